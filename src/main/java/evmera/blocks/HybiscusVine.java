/*
 * Implements a hanging vine that grows downward one block at a time and tags each segment BASE,
 * MIDDLE or TIP through VINE_STATE. Placement, neighbour changes and non-shear breaks all lead to
 * updateVineState, which recomputes a segment's tag from the vines below it and writes it back
 * only when it changes. Only a TIP grows, either on a random tick with GROWTH_CHANCE or through
 * bone meal. It places a new TIP or, when blossom() is non-null, sometimes a blossom. Breaking
 * with shears drops one batch per vine below and removes that whole hanging column.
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

public class HybiscusVine extends Block implements BonemealableBlock {
    /**
     * Stored under the name vine_state, with the lowercase names from VineState as its values.
     */
    public static final EnumProperty<VineState> VINE_STATE = EnumProperty.m_61587_("vine_state", VineState.class);

    /**
     * Chance per random tick that a TIP tries to grow; 0.0476 is about one tick in 21.
     */
    private static final float GROWTH_CHANCE = 0.0476f;
    /**
     * Checked in tryGrowDown once there is room below: about one growth in ten places the blossom
     * instead of another vine.
     */
    private static final float BLOSSOM_CHANCE = 0.1f;

    private static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public HybiscusVine() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_284180_(MapColor.f_283915_)
                .m_60918_(SoundType.f_56760_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY)
                .m_60977_()
                .m_60924_((state, world, pos) -> false));
        // New vines default to TIP, the tag of a segment with nothing hanging below it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(VINE_STATE, VineState.TIP));
    }

    /**
     * The blossom this vine now and then ends in; null for a vine that flowers at its own TIP.
     */
    protected Block blossom() {
        return EvmeraModBlocks.HYBISCUS_BLOSSOM.get();
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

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
        // Every call that sets VINE_STATE depends on the property being added here.
        builder.m_61104_(VINE_STATE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(VINE_STATE, VineState.TIP);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        // A vine can stay only if the block above passes m_60783_ for its DOWN face, carries tag
        // BlockTags.f_13035_, or is another HybiscusVine, subclasses included.
        return aboveState.m_60783_(world, abovePos, Direction.DOWN) ||
                aboveState.m_204336_(BlockTags.f_13035_) ||
                aboveState.m_60734_() instanceof HybiscusVine;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // An unsupported vine is replaced by the default state of Blocks.f_50016_ instead of being
        // retagged.
        if (!state.m_60710_(world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return updateVineState(state, world, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);
        // Refreshes this vine and both its vertical neighbours, because a new segment changes the
        // tags of the vines above it.
        if (!world.m_5776_()) {
            updateVineStructure(world, pos);
        }
    }


    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(blockstate, world, pos, fromBlock, fromPos, isMoving);
        if (!blockstate.m_60710_(world, pos)) {
            // Here an unsupported vine is destroyed with its drop, passing true, rather than
            // replaced as in m_7417_.
            world.m_46961_(pos, true);
            return;
        }
        if (!world.m_5776_()) {
            updateVineStructure(world, pos);
        }
    }


    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        // Shears in either hand count.
        boolean isShears = player.m_21205_().m_41720_() instanceof ShearsItem ||
                player.m_21206_().m_41720_() instanceof ShearsItem;

        if (!world.m_5776_() && isShears) {
            // A creative player gets no drops, but the vines below still go.
            int connectedVines = player.m_7500_() ? 0 : countConnectedVinesBelow(world, pos);

            // Shearing drops one item per vine hanging below, then removes them without drops
            for(int i = 0; i < connectedVines; i++) {
                // Example: with three vines below, this loop drops this block's resources three
                // times at pos, using the main-hand item, before any of those vines are removed.
                Block.m_49881_(state, world, pos, null,
                        player, player.m_21205_());
            }

            // The parent handling runs before the column below is removed.
            super.m_5707_(world, pos, state, player);

            // false, because the drops were already given above, so the vines go without their
            // own.
            breakConnectedVinesBelow(world, pos, false);

            // Returns early so the retagging further down does not run after the column is gone.
            return;
        }

        super.m_5707_(world, pos, state, player);

        if (!world.m_5776_() && !isShears) {
            // Only the vines directly above and below the gap need new tags.
            updateVineStructureOnBreak(world, pos);
        }
    }

    private int countConnectedVinesBelow(Level world, BlockPos startPos) {
        int count = 0;
        BlockPos currentPos = startPos.m_7495_();
        BlockState currentState = world.m_8055_(currentPos);

        // Any HybiscusVine subclass counts. The walk stops at the first non-vine, so a gap ends
        // the column.
        while (currentState.m_60734_() instanceof HybiscusVine) {
            count++;
            currentPos = currentPos.m_7495_();
            currentState = world.m_8055_(currentPos);
        }

        return count;
    }

    /**
     * Removes the vines below from the lowest up, so that none is left unsupported (which would
     * break it with its own drop), and items drop only when dropItems is true.
     */
    private void breakConnectedVinesBelow(Level world, BlockPos startPos, boolean dropItems) {
        BlockPos currentPos = startPos.m_7495_();
        BlockState currentState = world.m_8055_(currentPos);

        if (currentState.m_60734_() instanceof HybiscusVine) {
            // Recursion depth equals the number of vines below, one call per segment.
            breakConnectedVinesBelow(world, currentPos, dropItems);
            if (dropItems) {
                Block.m_49892_(currentState, world, currentPos, null);
            }
            world.m_46961_(currentPos, false);
        }
    }

    private void updateVineStructureOnBreak(Level world, BlockPos brokenPos) {
        BlockPos abovePos = brokenPos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        if (aboveState.m_60734_() instanceof HybiscusVine) {
            updateVineState(world, abovePos);
        }

        BlockPos belowPos = brokenPos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        if (belowState.m_60734_() instanceof HybiscusVine) {
            updateVineState(world, belowPos);
        }
    }


    private void updateVineStructure(Level world, BlockPos pos) {
        // Neighbours are retagged too, because each tag depends on the vines up to two blocks
        // below.
        updateVineState(world, pos);
        updateVineState(world, pos.m_7494_());
        updateVineState(world, pos.m_7495_());
    }

    private void updateVineState(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() instanceof HybiscusVine) {
            BlockState newState = updateVineState(state, world, pos);
            // Block states are shared instances, so a reference comparison detects a changed tag
            // and skips a redundant write.
            if (state != newState) {
                world.m_7731_(pos, newState, 3);
            }
        }
    }

    private BlockState updateVineState(BlockState state, LevelAccessor world, BlockPos pos) {
        // Non-vine states come back unchanged, so callers can pass any position.
        if (!(state.m_60734_() instanceof HybiscusVine)) return state;

        BlockState aboveState = world.m_8055_(pos.m_7494_());
        BlockState belowState = world.m_8055_(pos.m_7495_());

        boolean hasVineAbove = aboveState.m_60734_() instanceof HybiscusVine ||
                aboveState.m_60734_() == blossom();
        boolean hasVineBelow = belowState.m_60734_() instanceof HybiscusVine;
        // Example for a column of four, top to bottom: the first two have vines one and two below
        // and become BASE. The third has only one below and becomes MIDDLE, and the lowest has
        // none and becomes TIP.
        boolean hasVineTwoBelow = world.m_8055_(pos.m_6625_(2)).m_60734_() instanceof HybiscusVine;

        VineState newState;
        // Whatever lies above, no vine below gives TIP. With a vine below, a second vine two below
        // gives BASE, otherwise MIDDLE.
        if (!hasVineAbove && !hasVineBelow) {
            newState = VineState.TIP;
        } else if (hasVineAbove && !hasVineBelow) {
            newState = VineState.TIP;
        } else if (!hasVineAbove && hasVineBelow) {
            newState = hasVineTwoBelow ? VineState.BASE : VineState.MIDDLE;
        } else {
            newState = hasVineTwoBelow ? VineState.BASE : VineState.MIDDLE;
        }

        return state.m_61124_(VINE_STATE, newState);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (world.m_5776_()) return;

        // Only TIP segments grow, so a column extends only from its lowest end.
        if (random.m_188501_() < GROWTH_CHANCE &&
                state.m_61143_(VINE_STATE) == VineState.TIP) {
            tryGrowDown(world, pos, state, random);
        }
    }

    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal applies only to a TIP whose position below passes m_46859_ and canSurviveAt.
        return state.m_61143_(VINE_STATE) == VineState.TIP &&
                world.m_46859_(pos.m_7495_()) &&
                canSurviveAt(world, pos.m_7495_());
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        // Every bone meal use on a valid target goes on to m_214148_, with no extra roll.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource random, BlockPos pos, BlockState state) {
        // Checks TIP again, because bone meal reaches this method directly.
        if (state.m_61143_(VINE_STATE) == VineState.TIP) {
            tryGrowDown(world, pos, state, random);
        }
    }

    private void tryGrowDown(ServerLevel world, BlockPos pos, BlockState currentState, RandomSource random) {
        BlockPos targetPos = pos.m_7495_();
        // canSurviveAt at the target sees this vine above it; the target must also pass m_46859_.
        if (world.m_46859_(targetPos) && canSurviveAt(world, targetPos)) {
            // A null blossom() skips this branch, so such a vine always grows another TIP.
            if (blossom() != null && random.m_188501_() < BLOSSOM_CHANCE) {
                world.m_7731_(targetPos,
                        blossom().m_49966_(),
                        3);
                // Only this vine is retagged. The blossom is not a HybiscusVine, so the vine keeps
                // TIP.
                updateVineState(world, pos);
            } else {
                BlockState newVine = this.m_49966_()
                        .m_61124_(VINE_STATE, VineState.TIP);
                world.m_7731_(targetPos, newVine, 3);
                // Retags this vine, the one above it and the new TIP below.
                updateVineStructure(world, pos);
            }
        }
    }

    private boolean canSurviveAt(LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        // Same rule as m_7898_, with a blossom above also accepted.
        return aboveState.m_60783_(world, abovePos, Direction.DOWN) ||
                aboveState.m_204336_(BlockTags.f_13035_) ||
                aboveState.m_60734_() instanceof HybiscusVine ||
                aboveState.m_60734_() == blossom();
    }


    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Flammability 30 and fire spread speed 60 apply to every face and state.
        return 30;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    /**
     * Tags for a vine segment; their strings are the values stored under VINE_STATE.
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
            // The serialized name identifies this value within the block state.
            return name;
        }

        @Override
        public String toString() {
            // toString returns the same name, so logs match the stored value.
            return name;
        }
    }
}
