// Stand-in for Minecraft 1.20.1's BoatModel, not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends ListModel<Boat> {
    public BoatModel(ModelPart root) { super(root); }

    /** createBodyModel */
    public static LayerDefinition m_246613_() { return new LayerDefinition("boat"); }
}
