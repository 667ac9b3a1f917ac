// Stand-in for Minecraft 1.20.1's MobCategory, not the real enum.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
