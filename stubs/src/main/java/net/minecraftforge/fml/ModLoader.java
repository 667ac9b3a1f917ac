// Stand-in for Forge's mod loader, not the real one: the host's part. It does what Forge does when
// it loads a mod into the game: finds each mod by its META-INF/mods.toml, constructs its @Mod class,
// puts its @Mod.EventBusSubscriber classes on their buses, loads the registered configs, fires the
// registry events, the client registration events, common and client setup with their enqueued
// work, the client resource load (particle sprites), and on world start AddReloadListenerEvent,
// the data reload and the biome modifiers. The stand-in runs as the game's client with its
// built-in server, so both sides' subscribers are put on the buses.
//   java ... net.minecraftforge.fml.ModLoader [GAMEDIR]   loads the mods and prints what was loaded
//   java ... net.minecraftforge.fml.ModLoader data OUT    Forge's data run: the providers write under OUT
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.DataReload;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** The registries in the order Forge fires their events: blocks, then items, then the rest. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.ENTITY_TYPE, Registries.PARTICLE_TYPE, Registries.RECIPE_SERIALIZER,
            Registries.FEATURE, Registries.f_256963_, Registries.f_256905_, Registries.TREE_DECORATOR_TYPE,
            ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, Registries.f_279569_);
    private static ModLoader loaded;

    public final Map<String, Object> mods = new LinkedHashMap<>();
    public final List<Path> configFiles = new ArrayList<>();
    public final RecipeManager recipes = new RecipeManager();
    public final BlockColors blockColors = new BlockColors();
    public final ItemColors itemColors = new ItemColors();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
    public final ParticleEngine particleEngine = new ParticleEngine();
    /** The biomes that the biome modifiers changed at the last world start. */
    public final List<ResourceLocation> biomesModified = new ArrayList<>();
    private final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

    private ModLoader() {
    }

    /** Loads the mods into the game once per run; a later call hands back the same load. */
    public static synchronized ModLoader load(Path gameDir) {
        if (loaded == null) {
            System.setProperty("fml.gameDir", gameDir.toString());
            ModLoader loader = new ModLoader();
            loader.constructMods();
            loader.configFiles.addAll(ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get()));
            loader.configFiles.addAll(ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, FMLPaths.CONFIGDIR.get()));
            REGISTRIES.forEach(key -> loader.modBus.post(new RegisterEvent(key)));
            loader.modBus.post(loader.layers);
            loader.modBus.post(loader.renderers);
            loader.modBus.post(new RegisterParticleProvidersEvent(loader.particleEngine));
            loader.modBus.post(new RegisterColorHandlersEvent.Block(loader.blockColors));
            loader.modBus.post(new RegisterColorHandlersEvent.Item(loader.itemColors, loader.blockColors));
            loader.setup(new FMLCommonSetupEvent());
            loader.setup(new FMLClientSetupEvent());
            loader.particleEngine.reload();
            loaded = loader;
            loader.reload();
        }
        return loaded;
    }

    private void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    /**
     * World start: AddReloadListenerEvent, then the data reload with the listeners the mods added (it builds the biomes
     * anew), then the biome modifiers.
     */
    public void reload() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        ResourceManager resources = new ClasspathResourceManager();
        DataReload.run(resources, event.getListeners());
        Map<ResourceLocation, JsonElement> recipeFiles = new LinkedHashMap<>();
        resources.m_214159_("recipes", id -> id.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            try (Reader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                recipeFiles.put(new ResourceLocation(file.m_135827_(), path.substring("recipes/".length(), path.length() - 5)),
                        JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        recipes.m_5787_(recipeFiles);
        applyBiomeModifiers();
    }

    /** As Forge at server start: every biome modifier runs on each biome, phase by phase, biome by biome. */
    private void applyBiomeModifiers() {
        List<BiomeModifier> modifiers = new ArrayList<>();
        BuiltInRegistries.registry(ForgeRegistries.Keys.BIOME_MODIFIERS).forEach(modifiers::add);
        biomesModified.clear();
        for (Holder.Reference<Biome> biome : BuiltInRegistries.registry(Registries.f_256952_).holders()) {
            ModifiableBiomeInfo info = biome.m_203334_().modifiableBiomeInfo();
            info.applyBiomeModifiers(biome, modifiers);
            ModifiableBiomeInfo.BiomeInfo original = info.getOriginalBiomeInfo(), modified = info.get();
            if (!original.effects().equals(modified.effects()) || !features(original).equals(features(modified))) {
                biomesModified.add(biome.key().m_135782_());
            }
        }
    }

    private static List<List<Holder<PlacedFeature>>> features(ModifiableBiomeInfo.BiomeInfo info) {
        return info.generationSettings().features().stream().map(HolderSet::contents).filter(step -> !step.isEmpty()).toList();
    }

    /** Finds the mods, constructs each and puts its subscribers on the buses, as FML's construct stage. */
    private void constructMods() {
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Config config = new TomlParser().parse(toml);
                List<Config> entries = config.get("mods");
                String spec = toml.toString();
                URI root = URI.create(spec.substring(0, spec.length() - "META-INF/mods.toml".length()));
                for (Config entry : entries) {
                    constructMod(entry.get("modId"), root);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void constructMod(String modId, URI root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (FileSystem jar = root.getScheme().equals("jar") ? FileSystems.newFileSystem(URI.create(root.toString().replaceAll("!/$", "")), Map.of()) : null;
                Stream<Path> files = Files.walk(jar != null ? jar.getPath("/") : Path.of(root))) {
            Path base = jar != null ? jar.getPath("/") : Path.of(root);
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = base.relativize(file).toString().replace('/', '.').replace(".class", "");
                try {
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // Classes left out of the mod's build are not there to load.
                }
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class in " + root));
        ModLoadingContext.get().setActiveNamespace(modId);
        try {
            mods.put(modId, modClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    /** Forge's data run: the mods are constructed and registered, then GatherDataEvent, then the providers run. */
    public static void runData(Path output) {
        ModLoader loader = new ModLoader();
        loader.constructMods();
        REGISTRIES.forEach(key -> loader.modBus.post(new RegisterEvent(key)));
        DataGenerator generator = new DataGenerator(output);
        loader.modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), true, true));
        generator.m_123917_();
    }

    /** What was loaded: the mods, config files, entries per registry, recipes, brewing recipes and the resource packs present. */
    public void print() {
        System.out.println("Mods: " + mods.keySet());
        configFiles.forEach(file -> System.out.println("Config: " + file));
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            long count = BuiltInRegistries.registry((ResourceKey) key).keySet().stream()
                    .filter(id -> mods.containsKey(((ResourceLocation) id).m_135827_())).count();
            System.out.println("Registry " + key.m_135782_() + ": " + count);
        }
        System.out.println("Recipes: " + recipes.count());
        System.out.println("Brewing recipes: " + BrewingRecipeRegistry.getRecipes().size());
        System.out.println("Biomes modified: " + biomesModified);
        try (Stream<Path> packs = Files.list(FMLPaths.GAMEDIR.get().resolve("resourcepacks"))) {
            packs.forEach(pack -> System.out.println("Resource pack: " + pack.getFileName()));
        } catch (IOException e) {
            System.out.println("Resource packs: none");
        }
    }

    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
            System.out.println("Data run written to " + Path.of(args[1]).toAbsolutePath());
        } else {
            load(Path.of(args.length > 0 ? args[0] : System.getProperty("fml.gameDir", "run"))).print();
        }
    }
}
