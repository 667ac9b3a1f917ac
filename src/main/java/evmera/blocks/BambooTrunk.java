/*
 * Defines a column block with a three-value LEAFY property (NON_LEAFY, LEAFY, BOTTOM), a narrow
 * centred outline and fixed fire values. m_7417_, m_6807_ and m_6861_ apply one rule through
 * calculateLeafyState: a trunk with no BambooTrunk directly beneath becomes BOTTOM, and any other
 * trunk keeps its stored value. m_6807_ also re-runs that rule for the trunks directly above and
 * below. m_6861_ additionally removes the block when the block beneath is neither a trunk nor
 * passes m_60815_. The static helpers let other code test a state's LEAFY value or step through
 * the value cycle.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BambooTrunk extends Block {
    /**
     * Each constant's string is returned by both m_7912_ and toString, so the two always agree.
     */
    public enum LeafyState implements StringRepresentable {
        NON_LEAFY("non_leafy"),
        LEAFY("leafy"),
        BOTTOM("bottom");
        
        private final String name;

        LeafyState(String name) {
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

    /**
     * Registered in m_7926_ under the name "leafy", and set to NON_LEAFY in the default state
     * built by the constructor.
     */
    public static final EnumProperty<LeafyState> LEAFY = EnumProperty.m_61587_("leafy", LeafyState.class);

    public BambooTrunk() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56754_)
                .m_60978_(2.0F)
                .m_60955_()
                .m_60924_((state, getter, pos) -> false));

        // New trunks start as NON_LEAFY, and they only turn BOTTOM once m_6807_ or a neighbour
        // update finds no trunk beneath them.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LEAFY, LeafyState.NON_LEAFY));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEAFY);
    }

    /**
     * Fixed answers that ignore all arguments: the fluid overlay is shown, m_7420_ is true and
     * m_7753_ is 0.
     */
    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * m_5909_ gives Shapes.m_83040_(). The outline below is a new centred 8 by 16 by 8 column
     * running 4 to 12 on x and z, rebuilt on each call.
     */
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(4, 0, 4, 12, 16, 12);
    }

    /**
     * Flammability and fire spread speed are both fixed at 5, whatever the face.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 5;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // The result is BOTTOM only when there is no trunk beneath and the stored value is not
        // already BOTTOM. Every other case, including m_5776_ true, returns state as given. So a
        // BOTTOM trunk stays BOTTOM even after a trunk appears beneath it.
        if (!world.m_5776_()) {
            LeafyState currentLeafy = state.m_61143_(LEAFY);
            // This reads the world at currentPos rather than using state, so the value kept for a
            // supported trunk is the one stored in the world.
            LeafyState newLeafyState = calculateLeafyState(world, currentPos);
            
            if (currentLeafy != newLeafyState && newLeafyState == LeafyState.BOTTOM) {
                return state.m_61124_(LEAFY, LeafyState.BOTTOM);
            }
        }
        return state;
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // The super call runs first, and the checks only when m_5776_ is false. For example, a
        // trunk placed on any non-trunk block gets BOTTOM from calculateLeafyState, so its
        // NON_LEAFY default is rewritten to BOTTOM with flag 3.
        super.m_6807_(state, world, pos, oldState, isMoving);
        
        if (!world.m_5776_()) {
            LeafyState currentLeafy = state.m_61143_(LEAFY);
            LeafyState newLeafyState = calculateLeafyState(world, pos);
            
            if (currentLeafy != newLeafyState && newLeafyState == LeafyState.BOTTOM) {
                world.m_7731_(pos, state.m_61124_(LEAFY, LeafyState.BOTTOM), 3);
            }
            
            // The same BOTTOM check is repeated for a trunk directly above and then one directly
            // below, each judged by the block beneath that neighbour.
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = world.m_8055_(abovePos);
            if (aboveState.m_60734_() instanceof BambooTrunk) {
                LeafyState aboveLeafy = aboveState.m_61143_(LEAFY);
                LeafyState aboveNewLeafy = calculateLeafyState(world, abovePos);
                
                if (aboveLeafy != aboveNewLeafy && aboveNewLeafy == LeafyState.BOTTOM) {
                    world.m_7731_(abovePos, aboveState.m_61124_(LEAFY, LeafyState.BOTTOM), 3);
                }
            }
            
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);
            if (belowState.m_60734_() instanceof BambooTrunk) {
                LeafyState belowLeafy = belowState.m_61143_(LEAFY);
                LeafyState belowNewLeafy = calculateLeafyState(world, belowPos);
                
                if (belowLeafy != belowNewLeafy && belowNewLeafy == LeafyState.BOTTOM) {
                    world.m_7731_(belowPos, belowState.m_61124_(LEAFY, LeafyState.BOTTOM), 3);
                }
            }
        }
    }

    /**
     * Returns BOTTOM when the block below pos is not a BambooTrunk; otherwise it returns the LEAFY
     * value already stored at pos. So it can propose BOTTOM as a change but never LEAFY or
     * NON_LEAFY. Callers pass only positions holding a trunk, because the stored value is read
     * from pos itself.
     */
    private LeafyState calculateLeafyState(LevelAccessor world, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        boolean hasBambooBelow = belowState.m_60734_() instanceof BambooTrunk;
        
        if (!hasBambooBelow) {
            return LeafyState.BOTTOM;
        } else {
            BlockState currentState = world.m_8055_(pos);
            return currentState.m_61143_(LEAFY);
        }
    }

    /**
     * isLeafy, isBottom and isNonLeafy each compare the LEAFY value of the given state with one
     * constant.
     */
    public static boolean isLeafy(BlockState state) {
        return state.m_61143_(LEAFY) == LeafyState.LEAFY;
    }

    public static boolean isBottom(BlockState state) {
        return state.m_61143_(LEAFY) == LeafyState.BOTTOM;
    }

    public static boolean isNonLeafy(BlockState state) {
        return state.m_61143_(LEAFY) == LeafyState.NON_LEAFY;
    }

    /**
     * Cycles NON_LEAFY to LEAFY, LEAFY to BOTTOM, and BOTTOM back to NON_LEAFY.
     */
    public static LeafyState getNextState(LeafyState current) {
        // The switch covers all three constants without a default, and applying it three times
        // brings any value back to itself.
        return switch (current) {
            case NON_LEAFY -> LeafyState.LEAFY;
            case LEAFY -> LeafyState.BOTTOM;
            case BOTTOM -> LeafyState.NON_LEAFY;
        };
    }

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);

        // Runs after the super call whenever a neighbour changes and m_5776_ is false. The BOTTOM
        // update and the support check are independent steps.
        if (!world.m_5776_()) {
            // Update leafy state based on neighbors
            LeafyState currentLeafy = blockstate.m_61143_(LEAFY);
            LeafyState newLeafyState = calculateLeafyState(world, pos);
            
            if (currentLeafy != newLeafyState && newLeafyState == LeafyState.BOTTOM) {
                world.m_7731_(pos, blockstate.m_61124_(LEAFY, LeafyState.BOTTOM), 3);
            }

            // Check if we should break due to lack of support
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);
            Block belowBlock = belowState.m_60734_();
            
            // Removal needs both conditions to hold. A trunk on another trunk always stays, and a
            // trunk on any other block stays only while belowState.m_60815_() is true.
            if (!(belowBlock instanceof BambooTrunk) && !belowState.m_60815_()) {
                // m_49892_ receives the state passed in and a null last argument, and then
                // m_46961_(pos, false) removes the block.
                Block.m_49892_(blockstate, world, pos, null);
                world.m_46961_(pos, false);
            }
        }
    }
}
