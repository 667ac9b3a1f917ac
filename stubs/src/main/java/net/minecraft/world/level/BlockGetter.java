// Stand-in for Minecraft 1.20.1's BlockGetter, not the real interface: reads blocks by position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getFluidState */
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /** getBlockEntity */
    BlockEntity m_7702_(BlockPos pos);

    /** getMinBuildHeight */
    default int m_141937_() { return -64; }

    /** getMaxBuildHeight */
    default int m_151558_() { return 320; }
}
