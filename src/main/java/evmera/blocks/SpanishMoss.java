/*
 * Defines a hanging moss block that forms vertical strands. Each block takes a DripstoneThickness
 * value from the moss directly above it, directly below it and two below it. Placement, neighbour
 * changes and breaking all go through updateThicknessAndAdjacent or updateThicknessOnBreak, which
 * call the pure state calculator updateThickness(BlockState, LevelAccessor, BlockPos) and write
 * back only states that changed. Growth, by random tick or bonemeal, starts only from a TIP block,
 * adds one new TIP below it and then runs the same recalculation. Breaking with shears in either
 * hand also clears the whole strand below the broken block.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Spanish Moss - a stalactite-style block that hangs from tree branches.
 * Grows downward with automatic thickness (tip, frustum, middle, base).
 * Can be broken with shears to harvest multiple segments.
 * Catches fire easily.
 */
public class SpanishMoss extends Block implements BonemealableBlock {
    
    /**
     * The only state property. updateThickness picks its value from the moss column, and TIP is
     * both the default and what placement returns.
     */
    public static final EnumProperty<DripstoneThickness> THICKNESS = BlockStateProperties.f_155998_;
    
    /**
     * Full 0 to 16 cube returned by m_5940_ and m_5909_. Collision comes from m_5939_ instead,
     * which returns an empty shape.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    
    /**
     * Chance per random tick for a TIP block to try growing, compared with random.m_188501_() in
     * m_213898_. Bonemeal growth skips this roll.
     */
    private static final float GROWTH_CHANCE = 0.0476F;
    
    public SpanishMoss() {
        super(BlockBehaviour.Properties.m_284310_()
            .m_278183_()
            .m_284180_(MapColor.f_283825_)
            .m_60918_(SoundType.f_56760_)
            .m_60966_()
            .m_60977_()
            .m_60955_()
            .m_278166_(PushReaction.DESTROY)
            .m_60924_((state, getter, pos) -> false)
            .m_60911_(0.6f));
        
        // Registers TIP as the default state, which matches the value updateThickness gives a lone
        // block.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(THICKNESS, DripstoneThickness.TIP));
    }
    
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // No collision - player can walk through it
        return Shapes.m_83040_();
    }
    
    @Override
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        // Can climb on Spanish Moss
        return true;
    }
    
    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        // Render water overlay effect when submerged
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
    
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
    
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(THICKNESS);
    }
    
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(THICKNESS, DripstoneThickness.TIP);
    }
    
    /**
     * Support rule: the block above must pass m_60783_ on its downward face, carry the
     * BlockTags.f_13035_ tag, or be another SpanishMoss. So a strand hangs either from a face or
     * from its own upper segment. Nothing below is checked.
     */
    @Override
    public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = worldIn.m_8055_(abovePos);
        return aboveState.m_60783_(worldIn, abovePos, Direction.DOWN) || 
               aboveState.m_204336_(BlockTags.f_13035_) ||
               aboveState.m_60734_() instanceof SpanishMoss;
    }
    
    /**
     * Returns the state for this position instead of writing it. When support is gone it returns
     * Blocks.f_50016_.m_49966_(); otherwise it returns the thickness recomputed from the current
     * neighbours.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (!state.m_60710_(world, currentPos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return updateThickness(state, world, currentPos);
    }
    
    /**
     * Refreshes this block and the moss directly above and below it, because adding a segment
     * changes both neighbours' thickness. Skipped when m_5776_ is true.
     */
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);
        if (!world.m_5776_()) {
            updateThicknessAndAdjacent(world, pos);
        }
    }
    
    /**
     * Same refresh on a neighbour change. A block that no longer passes m_60710_ is instead passed
     * to m_46961_(pos, true) and gets no thickness refresh.
     */
    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        super.m_6861_(state, world, pos, neighborBlock, fromPos, moving);
        
        if (!world.m_5776_()) {
            if (!state.m_60710_(world, pos)) {
                world.m_46961_(pos, true);
            } else {
                updateThicknessAndAdjacent(world, pos);
            }
        }
    }
    
    /**
     * Shears in either hand count, but the drops use the main-hand item. Example: breaking the top
     * of a four-block strand with shears counts 3 blocks below and runs the drop for the broken
     * state 3 times. super then handles the broken block itself, and the 3 blocks below are
     * removed without further drops.
     */
    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        // Check if using shears effectively to drop multiple vines
        boolean usingShears = player.m_21205_().m_41720_() instanceof ShearsItem
                           || player.m_21206_().m_41720_() instanceof ShearsItem;
        
        if (!world.m_5776_() && usingShears) {
            // Count connected vines below before destroying; a creative player gets no drops
            int vineCount = player.m_7500_() ? 0 : countConnectedVinesBelow(world, pos);
            
            // Drop one vine for each connected block
            for (int i = 0; i < vineCount; i++) {
                Block.m_49881_(state, world, pos, null, player, player.m_21205_());
            }
            
            // The shears branch returns right after this, so the thickness refresh at the end of
            // the method runs only for breaks without shears.
            super.m_5707_(world, pos, state, player);
            
            // Remove all connected vines below (without additional drops)
            breakConnectedVinesBelow(world, pos, false);
            return;
        }
        
        // For non-shears breaking, call super first
        super.m_5707_(world, pos, state, player);
        
        // The broken position itself is not recomputed; only the moss directly above and below it
        // is.
        if (!world.m_5776_() && !usingShears) {
            updateThicknessOnBreak(world, pos);
        }
    }
    
    /**
     * Counts how many connected Spanish Moss blocks are hanging below this position.
     * @return Number of connected vines below (not including this one)
     */
    private int countConnectedVinesBelow(Level world, BlockPos startPos) {
        int count = 0;
        // Walks down one block at a time until the first block that is not moss. The start
        // position is never counted, so a non-moss block directly below gives 0.
        BlockPos currentPos = startPos.m_7495_();
        
        BlockState currentState = world.m_8055_(currentPos);
        while (currentState.m_60734_() instanceof SpanishMoss) {
            count++;
            currentPos = currentPos.m_7495_();
            currentState = world.m_8055_(currentPos);
        }
        
        return count;
    }
    
    /**
     * Breaks all connected Spanish Moss blocks below this position.
     * @param dropItems If true, drops items for each broken vine; if false, just removes them
     */
    private void breakConnectedVinesBelow(Level world, BlockPos startPos, boolean dropItems) {
        // Removes blocks from the bottom up, so none is left unsupported and broken with its own
        // drop. Flag 3 notifies neighbours and sends each change to clients.
        BlockPos currentPos = startPos.m_7495_();
        
        BlockState currentState = world.m_8055_(currentPos);
        if (currentState.m_60734_() instanceof SpanishMoss) {
            // Each call handles one block and hands the rest of the strand to the next call before
            // removing its own, so the recursion goes one level deeper for each moss block below.
            breakConnectedVinesBelow(world, currentPos, dropItems);
            // Drop item if requested
            if (dropItems) {
                // With dropItems false, as passed from the shears branch, only the replacement
                // with air runs.
                Block.m_49892_(currentState, world, currentPos, null);
            }
            
            // Replace with air
            world.m_7731_(currentPos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
    
    private void updateThicknessOnBreak(Level world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        if (aboveState.m_60734_() instanceof SpanishMoss) {
            updateThickness(world, abovePos);
        }
        
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        if (belowState.m_60734_() instanceof SpanishMoss) {
            updateThickness(world, belowPos);
        }
    }
    
    /**
     * Refreshes a three-block window: this position, then the moss above and below it. Each
     * neighbour is read fresh from the world after the previous write.
     */
    private void updateThicknessAndAdjacent(Level world, BlockPos pos) {
        updateThickness(world, pos);
        
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        if (aboveState.m_60734_() instanceof SpanishMoss) {
            updateThickness(world, abovePos);
        }
        
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        if (belowState.m_60734_() instanceof SpanishMoss) {
            updateThickness(world, belowPos);
        }
    }
    
    /**
     * Reads the live state, skips anything that is not moss, and writes only when the recomputed
     * state differs. Block states are shared instances from the state definition, so != detects a
     * changed THICKNESS. Skipping unchanged states avoids a flag-3 write on every call.
     */
    private void updateThickness(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() instanceof SpanishMoss) {
            BlockState newState = updateThickness(state, world, pos);
            if (state != newState) {
                world.m_7731_(pos, newState, 3);
            }
        }
    }
    
    /**
     * Worked example for a strand at y=10 down to y=7. At y=10 there is no moss above but moss
     * below, so BASE. At y=9 there is moss above, below and two below, so MIDDLE. At y=8 the block
     * two below is not moss, so FRUSTUM. At y=7 nothing is below, so TIP. A lone block is TIP.
     */
    private BlockState updateThickness(BlockState state, LevelAccessor world, BlockPos pos) {
        BlockState aboveState = world.m_8055_(pos.m_7494_());
        BlockState belowState = world.m_8055_(pos.m_7495_());
        
        boolean hasMossAbove = aboveState.m_60734_() instanceof SpanishMoss;
        boolean hasMossBelow = belowState.m_60734_() instanceof SpanishMoss;
        
        DripstoneThickness newThickness;
        
        if (!hasMossAbove && !hasMossBelow) {
            newThickness = DripstoneThickness.TIP;
        } else if (!hasMossAbove && hasMossBelow) {
            newThickness = DripstoneThickness.BASE;
        } else if (hasMossAbove && !hasMossBelow) {
            newThickness = DripstoneThickness.TIP;
        } else {
            // m_6625_(2) reads two blocks below. This separates FRUSTUM, the segment directly
            // above the tip, from MIDDLE.
            BlockState twoBelow = world.m_8055_(pos.m_6625_(2));
            boolean hasMossTwoBelow = twoBelow.m_60734_() instanceof SpanishMoss;
            
            if (!hasMossTwoBelow) {
                newThickness = DripstoneThickness.FRUSTUM;
            } else {
                newThickness = DripstoneThickness.MIDDLE;
            }
        }
        
        return state.m_61124_(THICKNESS, newThickness);
    }
    
    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (world.f_46443_) return;
        
        // Only TIP blocks grow, so a strand extends only from its lowest segment. Each tick that
        // passes this check then makes one GROWTH_CHANCE roll.
        if (state.m_61143_(THICKNESS) != DripstoneThickness.TIP) return;
        
        if (random.m_188501_() < GROWTH_CHANCE) {
            attemptGrowDownward(world, pos, state, random);
        }
    }
    
    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // Bonemeal is accepted only on a TIP whose space below passes m_46859_ and canSurviveAt.
        // attemptGrowDownward repeats the same two checks before placing anything.
        return state.m_61143_(THICKNESS) == DripstoneThickness.TIP &&
               world.m_46859_(pos.m_7495_()) &&
               canSurviveAt(world, pos.m_7495_());
    }
    
    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }
    
    @Override
    public void m_214148_(ServerLevel world, RandomSource random, BlockPos pos, BlockState state) {
        attemptGrowDownward(world, pos, state, random);
    }
    
    /**
     * Example: BASE at y=10 over TIP at y=9. Growing from y=9 places a TIP at y=8 and sets y=9 to
     * FRUSTUM. y=10 is BASE, not FRUSTUM, so it is left alone. The final recalculation then keeps
     * y=10 BASE, y=9 FRUSTUM and y=8 TIP. Each call adds at most one block, and the tip is written
     * first so the recalculation sees it.
     */
    private void attemptGrowDownward(ServerLevel world, BlockPos pos, BlockState currentState, RandomSource random) {
        BlockPos growPos = pos.m_7495_();
        
        if (world.m_46859_(growPos) && canSurviveAt(world, growPos)) {
            BlockState newTipState = this.m_49966_().m_61124_(THICKNESS, DripstoneThickness.TIP);
            world.m_7731_(growPos, newTipState, 3);
            
            BlockState updatedCurrentState = currentState.m_61124_(THICKNESS, DripstoneThickness.FRUSTUM);
            world.m_7731_(pos, updatedCurrentState, 3);
            
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = world.m_8055_(abovePos);
            if (aboveState.m_60734_() instanceof SpanishMoss) {
                // A FRUSTUM above the old tip is now two blocks above the new tip, so it becomes
                // MIDDLE. updateThicknessAndAdjacent then recomputes the same values from the
                // column.
                if (aboveState.m_61143_(THICKNESS) == DripstoneThickness.FRUSTUM) {
                    world.m_7731_(abovePos, aboveState.m_61124_(THICKNESS, DripstoneThickness.MIDDLE), 3);
                }
            }
            
            // Recompute thickness of this block and its neighbours, including the new tip
            updateThicknessAndAdjacent(world, pos);
        }
    }
    
    /**
     * Stricter than m_7898_: only moss directly above counts, so growth can extend an existing
     * strand but cannot start one under another block.
     */
    private boolean canSurviveAt(LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        return aboveState.m_60734_() instanceof SpanishMoss;
    }
    
    /**
     * Constant for every state, position and face. The spread speed below is twice this value.
     */
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }
    
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }
}
