/*
 * A block that hangs from whatever is above it. canSurvive accepts a sturdy bottom face, any
 * leaves, or another block of this same kind, so several can stack into a hanging chain.
 * updateShape reacts only to changes above and turns the block to air once its support fails.
 * Removing the top of a chain therefore clears the blocks below it one after another.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

/**
 * Leaves, flowers or fruit hanging under a block. It stays while the block above is leaves, has a
 * sturdy bottom face, or is the same block, and goes once that support is gone.
 */
public class DWHangingLeaves extends Block {

    /**
     * Same properties as the flowering hanging leaves.
     */
    public DWHangingLeaves() {
        // No collision or occlusion, strength 0.2, destroyed by pistons, and a state predicate
        // that is false for every position.
        this(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_)
                .m_60978_(0.2F).m_60910_().m_60955_().m_278166_(PushReaction.DESTROY).m_60924_((state, getter, pos) -> false));
    }

    public DWHangingLeaves(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        // Any one of the three supports is enough.
        return aboveState.m_60783_(world, abovePos, Direction.DOWN) ||
                aboveState.m_204336_(BlockTags.f_13035_) ||
                aboveState.m_60713_(this);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Other directions are ignored, so a change beside or below never removes the block.
        if (direction == Direction.UP && !state.m_60710_(world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Flammability 60 and spread speed 30 make it burn much faster than DWFenceGate.
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }
}
