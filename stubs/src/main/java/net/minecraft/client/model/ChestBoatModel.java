// Stand-in for Minecraft 1.20.1's ChestBoatModel, not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class ChestBoatModel extends BoatModel {
    public ChestBoatModel(ModelPart root) { super(root); }

    /** createBodyModel */
    public static LayerDefinition m_247175_() { return new LayerDefinition("chest_boat"); }
}
