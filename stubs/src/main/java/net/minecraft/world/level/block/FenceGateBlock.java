// Stand-in for Minecraft 1.20.1's FenceGateBlock, not the real class: a gate facing the way the
// player looked, opened and shut by hand; its wood gives its sound.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;

public class FenceGateBlock extends HorizontalDirectionalBlock {
    /** OPEN */
    public static final BooleanProperty f_53341_ = BlockStateProperties.f_61446_;

    public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties.m_60918_(type.soundType()));
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_53341_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, f_53341_); }

    @Override public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(f_54117_, context.m_8125_()); }

    /** use: opens or shuts it */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        level.m_7731_(pos, state.m_61124_(f_53341_, !state.m_61143_(f_53341_)), 10);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
