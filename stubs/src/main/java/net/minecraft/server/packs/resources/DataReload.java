// Stand-in only, no such class in the game: the data reload of world start and /reload, run in
// one thread and in order: the worldgen registries from data/<ns>/<registry>/*.json (configured
// features, placed features, biomes after the vanilla ones, Forge's biome modifiers), the block,
// fluid and biome tags, the loot tables, then the listeners given (those the host collects with
// AddReloadListenerEvent). A file that fails to read is logged and left out.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class DataReload {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void run(ResourceManager resources, List<PreparableReloadListener> listeners) {
        // The vanilla blocks, items and fluids are registered before data names them.
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(Items.f_41852_);
        Objects.requireNonNull(Fluids.f_76193_);
        List<PreparableReloadListener> all = new ArrayList<>();
        all.add(registry(Registries.f_256911_, "worldgen/configured_feature", ConfiguredFeature.DIRECT_CODEC, Map::of));
        all.add(registry(Registries.PLACED_FEATURE, "worldgen/placed_feature", PlacedFeature.DIRECT_CODEC, Biomes::placedFeatures));
        all.add(registry(Registries.f_256952_, "worldgen/biome", Biome.DIRECT_CODEC, Biomes::biomes));
        all.add(registry(ForgeRegistries.Keys.BIOME_MODIFIERS, "forge/biome_modifier", BiomeModifier.DIRECT_CODEC, Map::of));
        all.add(new TagManager());
        all.add(new LootDataManager());
        all.addAll(listeners);
        ProfilerFiller profiler = new ProfilerFiller() {};
        for (PreparableReloadListener listener : all) {
            listener.m_5540_(CompletableFuture::completedFuture, resources, profiler, profiler, Runnable::run, Runnable::run).join();
        }
    }

    /** A data-driven registry, emptied and filled anew: the vanilla entries, then the JSON files under data/<ns>/<directory>/. */
    private static <T> PreparableReloadListener registry(ResourceKey<Registry<T>> key, String directory, Codec<T> codec,
            Supplier<Map<ResourceLocation, T>> vanilla) {
        return new SimplePreparableReloadListener<Map<ResourceLocation, T>>() {
            @Override protected Map<ResourceLocation, T> m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {
                Map<ResourceLocation, T> entries = new LinkedHashMap<>(vanilla.get());
                resourceManager.m_214159_(directory, file -> file.m_135815_().endsWith(".json")).forEach((file, resource) -> {
                    String path = file.m_135815_();
                    ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(directory.length() + 1, path.length() - ".json".length()));
                    try (Reader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                        codec.parse(JsonParser.parseReader(reader))
                                .resultOrPartial(error -> LOGGER.error("Couldn't parse {} {}: {}", key.m_135782_(), id, error))
                                .ifPresent(value -> entries.put(id, value));
                    } catch (IOException | RuntimeException e) {
                        LOGGER.error("Couldn't read {} {}", key.m_135782_(), id, e);
                    }
                });
                return entries;
            }

            @Override protected void m_5787_(Map<ResourceLocation, T> entries, ResourceManager resourceManager, ProfilerFiller profiler) {
                MappedRegistry<T> registry = BuiltInRegistries.registry(key);
                registry.clear();
                entries.forEach(registry::register);
            }
        };
    }
}
