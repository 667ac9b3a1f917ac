// Stand-in for Minecraft 1.20.1's LevelSimulatedReader, not the real interface: the reads that
// tree placement may make while generating.
package net.minecraft.world.level;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface LevelSimulatedReader {
    /** isStateAtPosition */
    boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate);

    /** isFluidAtPosition */
    boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate);
}
