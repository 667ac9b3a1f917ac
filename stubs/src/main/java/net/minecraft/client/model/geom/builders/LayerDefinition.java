// Stand-in for Minecraft 1.20.1's LayerDefinition, not the real class: the shape of a model layer,
// known by name.
package net.minecraft.client.model.geom.builders;

public record LayerDefinition(String name) {
}
