// Stand-in for Minecraft 1.20.1's ModelPart, not the real class: a baked model, known by its layer.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
