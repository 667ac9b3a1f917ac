// Stand-in for Minecraft 1.20.1's LevelWriter, not the real interface.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    /** setBlock; flags: 1 updates neighbours, 2 sends to clients, 16 keeps neighbour shapes */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** destroyBlock: removes it, dropping its loot if asked */
    boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft);

    /** destroyBlock */
    default boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }

    /** destroyBlock */
    default boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { return m_7740_(pos, drop, breaker, 512); }

    /** addFreshEntity */
    boolean m_7967_(Entity entity);
}
