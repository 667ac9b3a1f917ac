// Stand-in for Minecraft 1.20.1's LightLayer, not the real enum: light from the sky or from blocks.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
