// Stand-in for Minecraft 1.20.1's LeavesBlock, not the real class: leaves with their distance to
// a log, persistence and waterlogging; by default far from logs, not persistent, dry. Leaves
// that are neither persistent nor within 6 blocks of a log decay on random ticks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LeavesBlock extends Block {
    /** DISTANCE */
    public static final IntegerProperty f_54418_ = IntegerProperty.m_61631_("distance", 1, 7);
    /** PERSISTENT */
    public static final BooleanProperty f_54419_ = BooleanProperty.m_61465_("persistent");
    /** WATERLOGGED */
    public static final BooleanProperty f_221367_ = BlockStateProperties.f_61362_;

    public LeavesBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(f_221367_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54418_, f_54419_, f_221367_); }

    /** getBlockSupportShape: none, so leaves hold up nothing by their faces */
    @Override public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }

    /** Placed by a player: persistent, and wet in water. */
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = m_49966_().m_61124_(f_54419_, true)
                .m_61124_(f_221367_, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
        return updateDistance(state, context.m_43725_(), context.m_8083_());
    }

    /** isRandomlyTicking: only leaves that decay */
    @Override public boolean m_6724_(BlockState state) { return state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_); }

    /** randomTick: decaying leaves drop their loot and go */
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_6724_(state)) {
            m_49950_(state, level, pos);
            level.m_7471_(pos, false);
        }
    }

    /** tick: the distance is worked out again */
    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, updateDistance(state, level, pos), 3);
    }

    /** updateShape: a changed neighbour asks for the distance to be worked out next tick */
    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(f_221367_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        int distance = distanceAt(neighbor) + 1;
        if (distance != 1 || state.m_61143_(f_54418_) != distance) level.m_186460_(pos, this, 1);
        return state;
    }

    @Override public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_221367_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 1; }

    private static BlockState updateDistance(BlockState state, LevelAccessor level, BlockPos pos) {
        int distance = 7;
        for (Direction d : Direction.values()) {
            distance = Math.min(distance, distanceAt(level.m_8055_(pos.m_121945_(d))) + 1);
            if (distance == 1) break;
        }
        return state.m_61124_(f_54418_, distance);
    }

    /** 0 for a log, the distance of leaves, 7 for anything else */
    private static int distanceAt(BlockState neighbor) {
        if (neighbor.m_204336_(BlockTags.f_13106_)) return 0;
        return neighbor.m_61138_(f_54418_) ? neighbor.m_61143_(f_54418_) : 7;
    }
}
