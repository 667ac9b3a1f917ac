/*
 * Bootstraps the mod. The constructor registers both configs, the biome modifiers and each
 * deferred registry on the mod event bus. It then adds three mod-bus lifecycle listeners and a
 * game-bus reload listener. Common setup runs LogsStripping.init. Client setup binds the sign
 * renderers, marks the ice variants translucent and copies the bundled leaf resource packs. The
 * data run adds the asset and loot providers. The registry objects fetched with get() in these
 * handlers exist only after their registries have fired, so that work waits for the setup events
 * instead of running in the constructor.
 */
package evmera;

import evmera.config.EvmeraConfig;
import evmera.config.VanillaBiomesFullConfig;
import evmera.datagen.EvmeraBlockStateProvider;
import evmera.datagen.EvmeraEnglishLanguageProvider;
import evmera.datagen.EvmeraItemModelProvider;
import evmera.datagen.EvmeraLootTableProvider;
import evmera.features.TreeDataManager;
import evmera.logs_stripping.LogsStripping;
import evmera.registry.EvmeraBlockEntities;
import evmera.registry.EvmeraFeatures;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModCreativeTab;
import evmera.registry.EvmeraModEntities;
import evmera.registry.EvmeraModItems;
import evmera.registry.EvmeraModParticleTypes;
import evmera.registry.EvmeraRecipes;
import evmera.registry.EvmeraTreeDecorators;
import evmera.registry.EvmeraTreePlacers;
import evmera.worldgen.biome.EvmeraBiomesModifiers;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("evmera")
public class EvmeraMod {
    /**
     * Shared logger; clientSetup passes it to ResourcePackCreator, so pack messages appear under
     * this class's name.
     */
    public static final Logger LOGGER = LogManager.getLogger(EvmeraMod.class);
    public static final String MODID = "evmera";
    
    public EvmeraMod() {
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Register configs including VanillaBiomesFullConfig
        EvmeraConfig.register();
        VanillaBiomesFullConfig.register();
        
        System.out.println("Registering biome modifiers...");
        EvmeraBiomesModifiers.register(modEventBus);
        
        // Each DeferredRegister only queues its entries here; they are created when Forge fires
        // the registry events, so calling get() on any of them before that would fail.
        EvmeraModBlocks.BLOCKS.register(modEventBus);
        EvmeraBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        EvmeraModEntities.ENTITIES.register(modEventBus);
        EvmeraModItems.ITEMS.register(modEventBus);
        EvmeraModCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);
        
        // Register particles
        EvmeraModParticleTypes.REGISTRY.register(modEventBus);

        // Register tree placers, decorators, and features
        EvmeraTreePlacers.TRUNK_PLACERS.register(modEventBus);
        EvmeraTreePlacers.FOLIAGE_PLACERS.register(modEventBus);
        EvmeraTreeDecorators.TREE_DECORATORS.register(modEventBus);
        EvmeraFeatures.FEATURES.register(modEventBus);

        EvmeraRecipes.register(modEventBus);
        // These three run on the mod bus; clientSetup fires only on a physical client, and
        // gatherData only during a data-generation run.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::gatherData);
        MinecraftForge.EVENT_BUS.addListener(this::onAddReloadListeners);
    }
    
    @SubscribeEvent
    public void onAddReloadListeners(AddReloadListenerEvent event) {
        // A new TreeDataManager is handed over on each reload, so tree data is rebuilt from the
        // current data packs instead of reusing the last instance.
        event.addListener(new TreeDataManager());
    }
    
    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread after the parallel setup phase, so the
        // renderer and render-layer maps are changed from one thread.
        event.enqueueWork(() -> {
            // Register sign renderers client-side
            net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(EvmeraBlockEntities.SIGN.get(), net.minecraft.client.renderer.blockentity.SignRenderer::new);
            net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(EvmeraBlockEntities.HANGING_SIGN.get(), net.minecraft.client.renderer.blockentity.HangingSignRenderer::new);
            
            // Register translucent blocks for ice variants
            registerTranslucentBlocks();
            // Copying the packs here keeps the disk work to clients; it logs its own failures
            // instead of throwing, so it cannot abort setup.
            ResourcePackCreator.createLeafResourcePack(LOGGER);
        });
    }
    
    /**
     * Forge's data run. The block state provider goes first: the item models parent on the block
     * models it writes.
     */
    private void gatherData(final GatherDataEvent event) {
        PackOutput output = event.getGenerator().getPackOutput();
        // Client-side providers are gated by includeClient and the loot provider by includeServer,
        // so a run limited to one side writes only that side's files.
        event.getGenerator().addProvider(event.includeClient(), new EvmeraBlockStateProvider(output, event.getExistingFileHelper()));
        event.getGenerator().addProvider(event.includeClient(), new EvmeraItemModelProvider(output, event.getExistingFileHelper()));
        event.getGenerator().addProvider(event.includeClient(), new EvmeraEnglishLanguageProvider(output, MODID));
        event.getGenerator().addProvider(event.includeServer(), new EvmeraLootTableProvider(output));
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Initialize axe stripping system during common setup
            LogsStripping.init();
        });
    }
    
    /**
     * Each line fetches the "ice" entry from one of six block maps and resolves it, so that key
     * must exist in all six and the blocks must already be registered; this holds because the
     * method runs inside clientSetup's queued work.
     */
    private void registerTranslucentBlocks() {
        // Register ice button, pressure plate, and sign variants as translucent
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
            EvmeraModBlocks.BUTTONS.get("ice").get(), 
            net.minecraft.client.renderer.RenderType.m_110466_() // Translucent render type
        );
        
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
            EvmeraModBlocks.PRESSURE_PLATES.get("ice").get(), 
            net.minecraft.client.renderer.RenderType.m_110466_() // Translucent render type
        );
        
        // Register ice signs as translucent
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
            EvmeraModBlocks.STANDING_SIGNS.get("ice").get(), 
            net.minecraft.client.renderer.RenderType.m_110466_() // Translucent render type
        );
        
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
            EvmeraModBlocks.WALL_SIGNS.get("ice").get(), 
            net.minecraft.client.renderer.RenderType.m_110466_() // Translucent render type
        );
        
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
            EvmeraModBlocks.HANGING_SIGNS.get("ice").get(), 
            net.minecraft.client.renderer.RenderType.m_110466_() // Translucent render type
        );
        
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
            EvmeraModBlocks.WALL_HANGING_SIGNS.get("ice").get(), 
            net.minecraft.client.renderer.RenderType.m_110466_() // Translucent render type
        );
    }
}
