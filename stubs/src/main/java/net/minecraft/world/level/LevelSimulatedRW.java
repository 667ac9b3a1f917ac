// Stand-in for Minecraft 1.20.1's LevelSimulatedRW, not the real interface.
package net.minecraft.world.level;

public interface LevelSimulatedRW extends LevelSimulatedReader, LevelWriter {
}
