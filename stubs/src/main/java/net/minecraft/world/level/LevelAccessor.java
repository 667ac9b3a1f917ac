// Stand-in for Minecraft 1.20.1's LevelAccessor, not the real interface.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, LevelSimulatedRW {
    /** getRandom */
    RandomSource m_213780_();

    /** scheduleTick for a block */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick for a fluid */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
