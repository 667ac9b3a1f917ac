// Stand-in for Minecraft 1.20.1's SimpleWaterloggedBlock, not the real interface: a block that can
// hold water (the stand-in has no buckets to fill or empty it).
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
