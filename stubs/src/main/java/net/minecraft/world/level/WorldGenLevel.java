// Stand-in for Minecraft 1.20.1's WorldGenLevel, not the real interface.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
