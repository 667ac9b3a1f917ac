/*
 * Client-only mod-bus listener that sets up rendering for the mod's boats and chest block entity.
 * Both boat entity types use DWBoatRenderer, told apart by its boolean flag. Model layers are
 * registered for each Boat.Type under locations that the renderers must rebuild exactly in order
 * to find them.
 */
package evmera.registry;

import evmera.EvmeraMod;
import evmera.client.renderer.entity.DWBoatRenderer;
import evmera.client.renderer.entity.DWChestRenderer;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "evmera", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Only the two boat registrations are guarded. If either one throws IllegalStateException,
        // the error is logged and the chest renderer below is still registered. A failure on the
        // second call leaves the plain boat registered without the chest boat.
        try {
            event.registerEntityRenderer(
                    EvmeraModEntities.DW_BOAT.get(),
                    context -> new DWBoatRenderer(context, false)
            );

            event.registerEntityRenderer(
                    EvmeraModEntities.DW_CHEST_BOAT.get(),
                    context -> new DWBoatRenderer(context, true)
            );
        } catch (IllegalStateException e) {
            EvmeraMod.LOGGER.error("Failed to register entity renderers - entities not ready", e);
        }

        // This call is outside the try, so an exception from CHEST_ENTITY.get() propagates out of
        // the listener.
        event.registerBlockEntityRenderer(
                EvmeraBlockEntities.CHEST_ENTITY.get(),
                DWChestRenderer::new
        );
    }

    /**
     * Registers two layers for each type except palm. For example, five types with palm among them
     * give eight layer definitions.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Register layers for all Boat.Type values
        for (Boat.Type type : Boat.Type.values()) {
            // Layers live in the "evmera" namespace as "boat/<type>" and "chest_boat/<type>",
            // both with layer name "main". Lookups must build the same ModelLayerLocation or no
            // definition is found.
            String woodType = type.m_38429_();

            // Skip palm
            if ("palm".equals(woodType)) {
                continue;
            }

            // Register boat model layer
            event.registerLayerDefinition(
                    new ModelLayerLocation(new ResourceLocation("evmera", "boat/" + woodType), "main"),
                    () -> BoatModel.m_246613_()
            );

            // Register chest boat model layer
            event.registerLayerDefinition(
                    new ModelLayerLocation(new ResourceLocation("evmera", "chest_boat/" + woodType), "main"),
                    () -> ChestBoatModel.m_247175_()
            );
        }
    }
}
