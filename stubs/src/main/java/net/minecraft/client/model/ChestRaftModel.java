// Stand-in for Minecraft 1.20.1's ChestRaftModel, not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class ChestRaftModel extends RaftModel {
    public ChestRaftModel(ModelPart root) { super(root); }
}
