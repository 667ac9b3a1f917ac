// Stand-in for Minecraft 1.20.1's ModelLayers, not the real class: the vanilla boat layers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class ModelLayers {
    /** createBoatModelName */
    public static ModelLayerLocation m_171289_(Boat.Type type) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", "boat/" + type.m_38429_()), "main");
    }

    /** createChestBoatModelName */
    public static ModelLayerLocation m_233550_(Boat.Type type) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", "chest_boat/" + type.m_38429_()), "main");
    }
}
