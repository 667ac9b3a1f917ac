// Stand-in for Minecraft 1.20.1's ListModel, not the real class: an entity model made of parts;
// the stand-in keeps the baked root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class ListModel<E extends Entity> {
    private final ModelPart root;

    protected ListModel(ModelPart root) { this.root = root; }
}
