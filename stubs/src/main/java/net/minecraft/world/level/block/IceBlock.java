// Stand-in for Minecraft 1.20.1's IceBlock, not the real class: ice melts into water on random ticks
// in bright block light, and leaves water when a player breaks it over a solid block or a liquid.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class IceBlock extends Block {
    public IceBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.m_45517_(LightLayer.BLOCK, pos) > 11 - state.m_60739_(level, pos)) {
            level.m_46597_(pos, Blocks.f_49990_.m_49966_());
        }
    }

    /** playerDestroy */
    @Override public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        super.m_6240_(level, player, pos, state, blockEntity, tool);
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_280296_() || below.m_278721_()) level.m_46597_(pos, Blocks.f_49990_.m_49966_());
    }
}
