// Stand-in for Minecraft 1.20.1's VineBlock, not the real class: a vine, with one flag per face
// it hangs on; none by default. A face holds while the block behind it is full on that side (or,
// for a side, while the vine above hangs on that side too); a vine with no face left goes. On
// random ticks it grows down (its spreading sideways and up is left out).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class VineBlock extends Block {
    /** UP */
    public static final BooleanProperty f_57833_ = BooleanProperty.m_61465_("up");
    /** NORTH */
    public static final BooleanProperty f_57834_ = BooleanProperty.m_61465_("north");
    /** EAST */
    public static final BooleanProperty f_57835_ = BooleanProperty.m_61465_("east");
    /** SOUTH */
    public static final BooleanProperty f_57836_ = BooleanProperty.m_61465_("south");
    /** WEST */
    public static final BooleanProperty f_57837_ = BooleanProperty.m_61465_("west");

    public VineBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_57833_, false).m_61124_(f_57834_, false).m_61124_(f_57835_, false)
                .m_61124_(f_57836_, false).m_61124_(f_57837_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_57833_, f_57834_, f_57835_, f_57836_, f_57837_);
    }

    private static BooleanProperty face(Direction face) {
        return switch (face) {
            case UP -> f_57833_;
            case NORTH -> f_57834_;
            case EAST -> f_57835_;
            case SOUTH -> f_57836_;
            case WEST -> f_57837_;
            default -> throw new IllegalArgumentException(face + " has no vine face");
        };
    }

    /** Placed on the first face, the way the player looks, that can hold it; added to a vine already there. */
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        BlockState there = context.m_43725_().m_8055_(context.m_8083_());
        boolean isVine = there.m_60713_(this);
        BlockState state = isVine ? there : m_49966_();
        for (Direction d : context.m_6232_()) {
            if (d == Direction.DOWN || isVine && there.m_61143_(face(d))) continue;
            if (canSupportAtFace(context.m_43725_(), context.m_8083_(), d)) return state.m_61124_(face(d), true);
        }
        return isVine ? state : null;
    }

    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return hasFaces(updatedState(state, level, pos)); }

    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == Direction.DOWN) return super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
        BlockState updated = updatedState(state, level, pos);
        return hasFaces(updated) ? updated : Blocks.f_50016_.m_49966_();
    }

    /** randomTick: one time in four, some of its side faces grow into the space below */
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.m_188503_(4) != 0 || pos.m_123342_() <= level.m_141937_()) return;
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        if (!belowState.m_60795_() && !belowState.m_60713_(this)) return;
        BlockState grown = belowState.m_60795_() ? m_49966_() : belowState;
        boolean side = false;
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (state.m_61143_(face(d)) && random.m_188499_()) grown = grown.m_61124_(face(d), true);
            side |= grown.m_61143_(face(d));
        }
        if (grown != belowState && side) level.m_7731_(below, grown, 2);
    }

    private BlockState updatedState(BlockState state, BlockGetter level, BlockPos pos) {
        if (state.m_61143_(f_57833_)) state = state.m_61124_(f_57833_, isAcceptableNeighbour(level, pos.m_7494_(), Direction.DOWN));
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (state.m_61143_(face(d))) state = state.m_61124_(face(d), canSupportAtFace(level, pos, d));
        }
        return state;
    }

    private boolean canSupportAtFace(BlockGetter level, BlockPos pos, Direction face) {
        if (face == Direction.DOWN) return false;
        if (isAcceptableNeighbour(level, pos.m_121945_(face), face)) return true;
        if (face.m_122434_() == Direction.Axis.Y) return false;
        BlockState above = level.m_8055_(pos.m_7494_());
        return above.m_60713_(this) && above.m_61143_(face(face));
    }

    /** isAcceptableNeighbour: the block is full on the side facing the vine */
    private static boolean isAcceptableNeighbour(BlockGetter level, BlockPos pos, Direction face) {
        return m_49918_(level.m_8055_(pos).m_60812_(level, pos), face.m_122424_());
    }

    private static boolean hasFaces(BlockState state) {
        for (Direction d : new Direction[] {Direction.UP, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            if (state.m_61143_(face(d))) return true;
        }
        return false;
    }
}
