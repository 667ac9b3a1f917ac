package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Flower pot holding a big flower over two blocks: the pot is the LOWER half, the flower's top the
 * UPPER half above it. EventHandler places both halves; each half goes when the other is gone.
 */
public class DWPottedBigFlower extends FlowerPotBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    public DWPottedBigFlower(Block flower, BlockBehaviour.Properties properties) {
        // Not joined to the empty pot's plants, so only EventHandler pots a big flower, and only
        // with room above for the top half.
        super(() -> (FlowerPotBlock) Blocks.f_50276_, () -> flower, properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HALF);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // The other half sits above the LOWER half and below the UPPER one.
        if (direction == (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)
                && !(neighborState.m_60713_(this) && neighborState.m_61143_(HALF) != half)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * A click on the UPPER half acts on the pot below, so taking the flower always empties the
     * pot and the UPPER half then goes with it.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos belowPos = pos.m_7495_();
            return super.m_6227_(level.m_8055_(belowPos), level, belowPos, player, hand, hit);
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
}
