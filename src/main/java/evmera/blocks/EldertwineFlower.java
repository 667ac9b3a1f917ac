package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Flower that an Eldertwine grows at its tip. It hangs only under an Eldertwine.
 */
public class EldertwineFlower extends Block {

    public EldertwineFlower() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        return world.m_8055_(pos.m_7494_()).m_60734_() instanceof Eldertwine;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        if (!state.m_60710_(world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }
}
