// Stand-in for Minecraft 1.20.1's EntityType, not the real class: a kind of entity and its factory.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
