// Stand-in for Minecraft 1.20.1's BoatRenderer (with Forge's getModelWithLocation), not the real
// class: the texture and model a boat is drawn with.
package net.minecraft.client.renderer.entity;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final EntityRendererProvider.Context context;
    private final boolean chestBoat;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.context = context;
        this.chestBoat = chestBoat;
    }

    /** The vanilla texture and model of the boat's own type. */
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        Boat.Type type = boat.m_28554_();
        String folder = chestBoat ? "chest_boat/" : "boat/";
        ListModel<Boat> model = chestBoat ? new ChestBoatModel(context.m_174023_(ModelLayers.m_233550_(type)))
                : new BoatModel(context.m_174023_(ModelLayers.m_171289_(type)));
        return Pair.of(new ResourceLocation("textures/entity/" + folder + type.m_38429_() + ".png"), model);
    }

    @Override public ResourceLocation m_5478_(Boat boat) { return getModelWithLocation(boat).getFirst(); }
}
