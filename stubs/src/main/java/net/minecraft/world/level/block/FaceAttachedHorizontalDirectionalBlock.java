// Stand-in for Minecraft 1.20.1's FaceAttachedHorizontalDirectionalBlock, not the real class: a
// block fixed to the floor, the ceiling or a wall, which goes when that support goes.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    /** FACE */
    public static final EnumProperty<AttachFace> f_53179_ = BlockStateProperties.f_61376_;

    protected FaceAttachedHorizontalDirectionalBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** getConnectedDirection: from the block toward what holds it, reversed */
    protected static Direction m_53200_(BlockState state) {
        return switch (state.m_61143_(f_53179_)) {
            case CEILING -> Direction.DOWN;
            case FLOOR -> Direction.UP;
            default -> state.m_61143_(f_54117_);
        };
    }

    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction toSupport = m_53200_(state).m_122424_();
        BlockPos support = pos.m_121945_(toSupport);
        return level.m_8055_(support).m_60783_(level, support, toSupport.m_122424_());
    }

    /** The first of the looking directions at which the block can hang. */
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        for (Direction d : context.m_6232_()) {
            BlockState state = d.m_122434_() == Direction.Axis.Y
                    ? m_49966_().m_61124_(f_53179_, d == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).m_61124_(f_54117_, context.m_8125_())
                    : m_49966_().m_61124_(f_53179_, AttachFace.WALL).m_61124_(f_54117_, d.m_122424_());
            if (state.m_60710_(context.m_43725_(), context.m_8083_())) return state;
        }
        return null;
    }

    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return m_53200_(state).m_122424_() == direction && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }
}
