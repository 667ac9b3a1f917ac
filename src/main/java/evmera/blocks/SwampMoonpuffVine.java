package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShearsItem;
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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Hanging vine that grows down from its TIP like HybiscusVine and now and then ends in a
 * SwampMoonpuff.
 */
public class SwampMoonpuffVine extends Block implements BonemealableBlock {
    public static final EnumProperty<HybiscusVine.VineState> VINE_STATE = EnumProperty.m_61587_("vine_state", HybiscusVine.VineState.class);

    private static final float GROWTH_CHANCE = 0.0476f;
    /**
     * On a successful growth, 10% place a SwampMoonpuff instead of a new vine segment.
     */
    private static final float BLOSSOM_CHANCE = 0.1f;

    public SwampMoonpuffVine() {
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
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(VINE_STATE, HybiscusVine.VineState.TIP));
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
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(VINE_STATE);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        return aboveState.m_60783_(world, abovePos, Direction.DOWN) ||
                aboveState.m_204336_(BlockTags.f_13035_) ||
                aboveState.m_60734_() instanceof SwampMoonpuffVine;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        if (!state.m_60710_(world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return updateVineState(state, world, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);
        if (!world.m_5776_()) {
            updateVineStructure(world, pos);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, world, pos, fromBlock, fromPos, isMoving);
        if (!state.m_60710_(world, pos)) {
            world.m_46961_(pos, true);
            return;
        }
        if (!world.m_5776_()) {
            updateVineStructure(world, pos);
        }
    }

    /**
     * With shears, one drop per vine hanging below, which are then removed without their own drops.
     */
    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        boolean isShears = player.m_21205_().m_41720_() instanceof ShearsItem ||
                player.m_21206_().m_41720_() instanceof ShearsItem;

        if (!world.m_5776_() && isShears) {
            int connectedVines = countConnectedVinesBelow(world, pos);
            for (int i = 0; i < connectedVines; i++) {
                Block.m_49881_(state, world, pos, null, player, player.m_21205_());
            }
            super.m_5707_(world, pos, state, player);
            breakConnectedVinesBelow(world, pos);
            return;
        }

        super.m_5707_(world, pos, state, player);
        if (!world.m_5776_() && !isShears) {
            updateVineState(world, pos.m_7494_());
            updateVineState(world, pos.m_7495_());
        }
    }

    private int countConnectedVinesBelow(Level world, BlockPos startPos) {
        int count = 0;
        BlockPos currentPos = startPos.m_7495_();
        while (world.m_8055_(currentPos).m_60734_() instanceof SwampMoonpuffVine) {
            count++;
            currentPos = currentPos.m_7495_();
        }
        return count;
    }

    /**
     * The lowest vine goes first, so none is left unsupported and broken with its own drop.
     */
    private void breakConnectedVinesBelow(Level world, BlockPos startPos) {
        BlockPos currentPos = startPos.m_7495_();
        if (world.m_8055_(currentPos).m_60734_() instanceof SwampMoonpuffVine) {
            breakConnectedVinesBelow(world, currentPos);
            world.m_46961_(currentPos, false);
        }
    }

    private void updateVineStructure(Level world, BlockPos pos) {
        updateVineState(world, pos);
        updateVineState(world, pos.m_7494_());
        updateVineState(world, pos.m_7495_());
    }

    private void updateVineState(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() instanceof SwampMoonpuffVine) {
            BlockState newState = updateVineState(state, world, pos);
            if (state != newState) {
                world.m_7731_(pos, newState, 3);
            }
        }
    }

    /**
     * As in HybiscusVine: TIP with no vine below, MIDDLE with one, BASE with two or more.
     */
    private BlockState updateVineState(BlockState state, LevelAccessor world, BlockPos pos) {
        boolean hasVineBelow = world.m_8055_(pos.m_7495_()).m_60734_() instanceof SwampMoonpuffVine;
        boolean hasVineTwoBelow = world.m_8055_(pos.m_6625_(2)).m_60734_() instanceof SwampMoonpuffVine;
        HybiscusVine.VineState newState = !hasVineBelow ? HybiscusVine.VineState.TIP
                : hasVineTwoBelow ? HybiscusVine.VineState.BASE : HybiscusVine.VineState.MIDDLE;
        return state.m_61124_(VINE_STATE, newState);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (random.m_188501_() < GROWTH_CHANCE && state.m_61143_(VINE_STATE) == HybiscusVine.VineState.TIP) {
            tryGrowDown(world, pos, random);
        }
    }

    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        return state.m_61143_(VINE_STATE) == HybiscusVine.VineState.TIP && world.m_46859_(pos.m_7495_());
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource random, BlockPos pos, BlockState state) {
        if (state.m_61143_(VINE_STATE) == HybiscusVine.VineState.TIP) {
            tryGrowDown(world, pos, random);
        }
    }

    /**
     * The space below must be empty; this vine itself then supports what grows there.
     */
    private void tryGrowDown(ServerLevel world, BlockPos pos, RandomSource random) {
        BlockPos targetPos = pos.m_7495_();
        if (world.m_46859_(targetPos)) {
            if (random.m_188501_() < BLOSSOM_CHANCE) {
                world.m_7731_(targetPos, EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER.get().m_49966_(), 3);
                updateVineState(world, pos);
            } else {
                world.m_7731_(targetPos, this.m_49966_(), 3);
                updateVineStructure(world, pos);
            }
        }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }
}
