/*
 * Defines a waterloggable root block that stacks in vertical columns, where each block holds one
 * of four PART values with its own centred shape, widest at BASE and narrowest at TIP.
 * getPartForPlacement derives a block's part from the block above it, so corrections travel down a
 * column. m_5573_ sets the first value, m_7417_ returns a corrected state, and m_6807_ and m_6861_
 * rewrite the block and its neighbouring roots with m_7731_. A root survives only on a block whose
 * top face passes m_60783_ or on another root, and m_46961_ removes it otherwise.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BayouRoots extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<Part> PART = EnumProperty.m_61587_("part", Part.class);
    /**
     * This reuses the library's shared f_61362_ property, and m_5888_ and m_7417_ both read it.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Widths narrow in steps of 2 from BASE to TIP: 12, 10, 8 and 6 units, all centred. Only TIP
     * is shorter than the full 16, at 11 units tall.
     */
    private static final VoxelShape TIP_SHAPE = Block.m_49796_(5, 0, 5, 11, 11, 11);
    private static final VoxelShape FRUSTUM_SHAPE = Block.m_49796_(4, 0, 4, 12, 16, 12);
    private static final VoxelShape MIDDLE_SHAPE = Block.m_49796_(3, 0, 3, 13, 16, 13);
    private static final VoxelShape BASE_SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);

    public enum Part implements StringRepresentable {
        BASE("base"),
        MIDDLE("middle"),
        FRUSTUM("frustum"),
        TIP("tip");
        
        private final String name;

        Part(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name; 
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public BayouRoots(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is an unwaterlogged TIP, which is the part a root with nothing above it
        // always gets.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(PART, Part.TIP)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PART, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Part part = state.m_61143_(PART);
        return switch (part) {
            case TIP -> TIP_SHAPE;
            case FRUSTUM -> FRUSTUM_SHAPE;
            case MIDDLE -> MIDDLE_SHAPE;
            case BASE -> BASE_SHAPE;
        };
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        
        // This block is corrected before its neighbours, so when the root below recomputes, it
        // reads this block's updated part rather than the default TIP.
        if (!level.f_46443_) {
            Part correctPart = getPartForPlacement(level, pos);
            if (state.m_61143_(PART) != correctPart) {
                level.m_7731_(pos, state.m_61124_(PART, correctPart), 3);
            }
            
            // The root above is judged by its own upper neighbour, and the root below by this
            // block. Only those two are rewritten here, and further roots are reached through
            // later updates.
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);
            if (aboveState.m_60734_() instanceof BayouRoots) {
                Part aboveCorrectPart = getPartForPlacement(level, abovePos);
                if (aboveState.m_61143_(PART) != aboveCorrectPart) {
                    level.m_7731_(abovePos, aboveState.m_61124_(PART, aboveCorrectPart), 3);
                }
            }
            
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = level.m_8055_(belowPos);
            if (belowState.m_60734_() instanceof BayouRoots) {
                Part belowCorrectPart = getPartForPlacement(level, belowPos);
                if (belowState.m_61143_(PART) != belowCorrectPart) {
                    level.m_7731_(belowPos, belowState.m_61124_(PART, belowCorrectPart), 3);
                }
            }
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        
        FluidState fluidState = level.m_6425_(pos);
        // The block is waterlogged only when the fluid type at pos is exactly Fluids.f_76193_; any
        // other fluid leaves it false.
        boolean isWaterlogged = fluidState.m_76152_() == Fluids.f_76193_;
        Part part = getPartForPlacement(level, pos);

        return this.m_49966_()
            .m_61124_(PART, part)
            .m_61124_(WATERLOGGED, isWaterlogged);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, 
        BlockPos pos, BlockPos neighborPos) {
        
        // This scheduling runs first on every update of a waterlogged root, even when the block is
        // about to be removed below, with a delay taken from m_6718_.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, 
                Fluids.f_76193_.m_6718_(level));
        }

        // Support is rechecked only for updates from DOWN. m_46961_ runs only when level is a
        // Level, and the state is returned unchanged either way.
        if (direction == Direction.DOWN && !state.m_60710_(level, pos)) {
            if (level instanceof Level) {
                ((Level) level).m_46961_(pos, true);
            }
            return state;
        }

        // Any other update recomputes the part, and the new value is returned instead of written,
        // so no extra m_7731_ call happens here.
        Part newPart = getPartForPlacement(level, pos);
        if (state.m_61143_(PART) != newPart) {
            return state.m_61124_(PART, newPart);
        }

        return state;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_.m_76068_(false); otherwise the super result
        // is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, neighborBlock, fromPos, isMoving);
        
        if (!level.f_46443_) {
            // Survival comes first, and the early return means a removed root neither updates its
            // part nor touches the root below.
            if (!state.m_60710_(level, pos)) {
                level.m_46961_(pos, true);
                return;
            }
            
            Part newPart = getPartForPlacement(level, pos);
            if (state.m_61143_(PART) != newPart) {
                level.m_7731_(pos, state.m_61124_(PART, newPart), 3);
            }
            
            // The root below is either removed, when it fails m_60710_, or has its part recomputed
            // from this block's corrected part.
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = level.m_8055_(belowPos);
            if (belowState.m_60734_() instanceof BayouRoots) {
                if (!belowState.m_60710_(level, belowPos)) {
                    level.m_46961_(belowPos, true);
                } else {
                    Part belowNewPart = getPartForPlacement(level, belowPos);
                    if (belowState.m_61143_(PART) != belowNewPart) {
                        level.m_7731_(belowPos, belowState.m_61124_(PART, belowNewPart), 3);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);
        // Either condition is enough, so a root resting on another root survives without checking
        // that root's top face.
        return belowState.m_60783_(level, belowPos, Direction.UP) || 
            belowState.m_60734_() instanceof BayouRoots;
    }

    /**
     * The part is chosen from the block above plus whether a root lies below. Worked through a
     * five-root column from top to bottom: the top has no root above and becomes TIP, the next
     * FRUSTUM, then MIDDLE. The fourth sits under MIDDLE with a root below and stays MIDDLE, and
     * the bottom sits under MIDDLE with none below and becomes BASE.
     */
    private Part getPartForPlacement(LevelAccessor level, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = level.m_8055_(abovePos);
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);

        boolean hasAboveRoots = aboveState.m_60734_() instanceof BayouRoots;
        boolean hasBelowRoots = belowState.m_60734_() instanceof BayouRoots;

        if (!hasAboveRoots) {
            return Part.TIP;
        }

        // If m_61138_(PART) is false for the block above, that part is taken as TIP, which makes
        // this block FRUSTUM.
        Part abovePart = aboveState.m_61138_(PART) ? aboveState.m_61143_(PART) : Part.TIP;

        return switch (abovePart) {
            case TIP -> Part.FRUSTUM;
            case FRUSTUM -> Part.MIDDLE;
            // Only a root under MIDDLE with no root beneath becomes BASE. A root under one still
            // marked BASE becomes MIDDLE.
            case MIDDLE -> hasBelowRoots ? Part.MIDDLE : Part.BASE;
            case BASE -> Part.MIDDLE;
            default -> Part.TIP;
        };
    }
}
