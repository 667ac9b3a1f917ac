/*
 * A hanging vine block that grows downward from whatever supports it and records its place in the
 * column in VINE_STATE. That state is recomputed from the blocks directly above, below and two
 * below whenever a vine is placed, a neighbour changes, a vine is broken or the vine grows, and it
 * is written back only when it differs. Only TIP vines grow, on a random tick at GROWTH_CHANCE or
 * through bone meal, adding either a new TIP vine or, at BLOSSOM_CHANCE, a NIGHT_BLOSSOM block
 * beneath. Breaking a vine with shears removes every vine below it from the bottom up, and outside
 * creative it gives one extra drop per vine removed below.
 */
package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NightBlossomVine extends Block implements BonemealableBlock {
    /**
     * The vine's place in its column, set by updateVineState: any vine with no vine below is TIP,
     * the others are BASE or MIDDLE.
     */
    public static final EnumProperty<VineState> VINE_STATE = EnumProperty.m_61587_("vine_state", VineState.class);
    /**
     * Compared with a random float on each random tick of a TIP vine, so about one such tick in 21
     * tries to grow.
     */
    private static final float GROWTH_CHANCE = 0.0476F;
    /**
     * Share of growth attempts that place a blossom rather than another vine, about one in ten.
     */
    private static final float BLOSSOM_CHANCE = 0.1F;
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public NightBlossomVine() {
        super(BlockBehaviour.Properties.m_284310_()
            .m_278183_()
            .m_284180_(MapColor.f_283915_)
            .m_60918_(SoundType.f_56760_)
            .m_60966_()
            .m_60910_()
            .m_60955_()
            .m_278166_(PushReaction.DESTROY)
            .m_60977_()
            .m_60924_((state, reader, pos) -> false));
        
        // TIP is the default, matching the state used for placement and for new growth.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(VINE_STATE, VineState.TIP));
    }
    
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
        builder.m_61104_(VINE_STATE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement always yields TIP; m_6807_ then recomputes it and its neighbours once the
        // block is in the world.
        return this.m_49966_().m_61124_(VINE_STATE, VineState.TIP);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Support comes from the block above: it passes the face check on its downward side,
        // carries the BlockTags.f_13035_ tag, or is another vine. A NightBlossom above does not
        // count here, unlike in canSurviveAt.
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        return aboveState.m_60783_(world, abovePos, Direction.DOWN) ||
               aboveState.m_204336_(BlockTags.f_13035_) ||
               aboveState.m_60734_() instanceof NightBlossomVine;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, 
            LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // A vine that fails its survival check becomes the default state of Blocks.f_50016_;
        // otherwise only its VINE_STATE is refreshed from the current neighbours.
        if (!state.m_60710_(world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }

        return updateVineState(state, world, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);

        // Structure updates run only when m_5776_ is false, as in every other caller of them here.
        if (!world.m_5776_()) {
            updateVineStructure(world, pos);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, 
            BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, world, pos, neighborBlock, fromPos, isMoving);
        
        if (!state.m_60710_(world, pos)) {
            // The true argument breaks the unsupported vine with drops; the return skips the
            // refresh, since the block is gone.
            world.m_46961_(pos, true);
            return;
        }

        if (!world.m_5776_()) {
            updateVineStructure(world, pos);
        }
    }

    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        // Shears in either hand take the shearing path.
        boolean usingShears = player.m_21205_().m_41720_() instanceof ShearsItem || 
                             player.m_21206_().m_41720_() instanceof ShearsItem;
        
        if (!world.m_5776_() && usingShears) {
            // Counted before anything below is removed, since removal would end the walk early. A
            // creative player gets no drops, but the vines below still go.
            int vineCount = player.m_7500_() ? 0 : countConnectedVinesBelow(world, pos);
            
            // Each pass drops this vine's own loot, using the main-hand item as the tool, so two
            // vines below give two extra drops.
            for (int i = 0; i < vineCount; i++) {
                Block.m_49881_(state, world, pos, null, player, player.m_21205_());
            }
            
            super.m_5707_(world, pos, state, player);
            // Passes false: the vines below are removed without drops, theirs having been given above.
            breakConnectedVinesBelow(world, pos, false);
        } else {
            super.m_5707_(world, pos, state, player);
            
            // On the client, breaking with shears does nothing beyond the call to super.
            if (!world.m_5776_() && !usingShears) {
                updateVineStructureOnBreak(world, pos);
            }
        }
    }

    /**
     * Counts only the unbroken run of vines directly beneath startPos, excluding it; for example
     * two vines then stone give 2, and a blossom also ends the run.
     */
    private int countConnectedVinesBelow(Level world, BlockPos startPos) {
        int count = 0;
        BlockPos currentPos = startPos.m_7495_();
        BlockState currentState = world.m_8055_(currentPos);
        
        while (currentState.m_60734_() instanceof NightBlossomVine) {
            count++;
            currentPos = currentPos.m_7495_();
            currentState = world.m_8055_(currentPos);
        }
        
        return count;
    }

    /**
     * Recursion goes one call deeper per vine below, so a very long column means a deep call
     * stack.
     */
    private void breakConnectedVinesBelow(Level world, BlockPos startPos, boolean withDrops) {
        BlockPos currentPos = startPos.m_7495_();
        BlockState currentState = world.m_8055_(currentPos);
        
        // The lowest vine goes first, so none is left unsupported and broken with its own drop.
        if (currentState.m_60734_() instanceof NightBlossomVine) {
            breakConnectedVinesBelow(world, currentPos, withDrops);
            if (withDrops) {
                Block.m_49892_(currentState, world, currentPos, null);
            }
            world.m_46961_(currentPos, false);
        }
    }

    /**
     * Refreshes the vine directly above and the one directly below, each only if it is a vine.
     */
    private void updateVineStructureOnBreak(Level world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        
        if (aboveState.m_60734_() instanceof NightBlossomVine) {
            updateVineState(world, abovePos);
        }
        
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        
        if (belowState.m_60734_() instanceof NightBlossomVine) {
            updateVineState(world, belowPos);
        }
    }

    /**
     * Refreshes pos and both vertical neighbours; each one is rewritten only if its state changes.
     */
    private void updateVineStructure(Level world, BlockPos pos) {
        updateVineState(world, pos);
        updateVineState(world, pos.m_7494_());
        updateVineState(world, pos.m_7495_());
    }

    private void updateVineState(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() instanceof NightBlossomVine) {
            BlockState newState = updateVineState(state, world, pos);
            // An identity check is enough because changing a property yields a shared state
            // instance; skipping equal states avoids a needless write and the neighbour updates it
            // sends.
            if (state != newState) {
                world.m_7731_(pos, newState, 3);
            }
        }
    }

    /**
     * Returns a non-vine state unchanged. Otherwise the lower end of a run of vines is TIP, a vine
     * with vines both above and below is MIDDLE, and a top vine is MIDDLE with one vine below and
     * BASE with at least two.
     */
    private BlockState updateVineState(BlockState state, LevelAccessor world, BlockPos pos) {
        if (!(state.m_60734_() instanceof NightBlossomVine)) {
            return state;
        }

        BlockState aboveState = world.m_8055_(pos.m_7494_());
        BlockState belowState = world.m_8055_(pos.m_7495_());
        
        // A blossom above counts as vine for this block, but a blossom below never does, so a vine
        // over a blossom stays TIP.
        boolean hasVineAbove = aboveState.m_60734_() instanceof NightBlossomVine || 
                              aboveState.m_60734_() instanceof NightBlossom;
        boolean hasVineBelow = belowState.m_60734_() instanceof NightBlossomVine;
        boolean hasVineTwoBelow = world.m_8055_(pos.m_6625_(2)).m_60734_() instanceof NightBlossomVine;

        VineState newVineState;
        
        if (!hasVineAbove && !hasVineBelow) {
            newVineState = VineState.TIP;
        } else if (hasVineAbove && !hasVineBelow) {
            newVineState = VineState.TIP;
        } else if (!hasVineAbove && hasVineBelow) {
            // A two-vine column reads MIDDLE then TIP; a three-vine column reads BASE, MIDDLE,
            // TIP.
            newVineState = hasVineTwoBelow ? VineState.BASE : VineState.MIDDLE;
        } else {
            newVineState = VineState.MIDDLE;
        }

        return state.m_61124_(VINE_STATE, newVineState);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (world.m_5776_()) return;
        
        if (random.m_188501_() < GROWTH_CHANCE) {
            VineState vineState = state.m_61143_(VINE_STATE);
            
            // Vines in any state other than TIP ignore the roll and never grow.
            if (vineState == VineState.TIP) {
                tryGrowDown(world, pos, state, random);
            }
        }
    }

    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal applies only to a TIP vine whose space below passes m_46859_ and would support
        // a vine.
        return state.m_61143_(VINE_STATE) == VineState.TIP &&
               world.m_46859_(pos.m_7495_()) &&
               canSurviveAt(world, pos.m_7495_());
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        // Always true, so every application that passes the target check goes on to grow.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource random, BlockPos pos, BlockState state) {
        if (state.m_61143_(VINE_STATE) == VineState.TIP) {
            tryGrowDown(world, pos, state, random);
        }
    }

    private void tryGrowDown(ServerLevel world, BlockPos pos, BlockState currentState, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        
        // Checked again because the random-tick path reaches here without the bone-meal target
        // check.
        if (!world.m_46859_(belowPos) || !canSurviveAt(world, belowPos)) {
            return;
        }
        
        if (random.m_188501_() < BLOSSOM_CHANCE) {
            world.m_7731_(belowPos, EvmeraModBlocks.NIGHT_BLOSSOM.get().m_49966_(), 3);
            // Only this vine is refreshed; with a blossom below it, it stays TIP.
            updateVineState(world, pos);
        } else {
            world.m_7731_(belowPos, this.m_49966_().m_61124_(VINE_STATE, VineState.TIP), 3);
            // The old tip now has a vine below and an empty space two below, so it becomes MIDDLE,
            // and a top vine above it with two vines now beneath becomes BASE.
            updateVineStructure(world, pos);
        }
    }
    
    /**
     * Same rule as m_7898_, except that a NightBlossom above also gives support, so growth can
     * also be tested below a blossom.
     */
    private boolean canSurviveAt(LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        return aboveState.m_60783_(world, abovePos, Direction.DOWN) ||
               aboveState.m_204336_(BlockTags.f_13035_) ||
               aboveState.m_60734_() instanceof NightBlossomVine ||
               aboveState.m_60734_() instanceof NightBlossom;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    /**
     * Values of VINE_STATE; their lowercase names are what m_7912_ and toString return.
     */
    public enum VineState implements StringRepresentable {
        BASE("base"),
        MIDDLE("middle"),
        TIP("tip");

        private final String name;

        VineState(String name) {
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
}
