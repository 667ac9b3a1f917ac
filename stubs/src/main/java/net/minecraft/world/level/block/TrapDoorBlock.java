// Stand-in for Minecraft 1.20.1's TrapDoorBlock, not the real class: a hatch in the upper or lower
// half of its space; a hand opens it when its block set allows.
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
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.BlockHitResult;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
    /** OPEN */
    public static final BooleanProperty f_57514_ = BlockStateProperties.f_61446_;
    /** HALF */
    public static final EnumProperty<Half> f_57515_ = BlockStateProperties.f_61402_;
    private final BlockSetType type;

    public TrapDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties.m_60918_(type.soundType()));
        this.type = type;
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_57514_, false).m_61124_(f_57515_, Half.BOTTOM));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, f_57514_, f_57515_); }

    /** Against a side it hangs on that side, in the clicked half; else it faces the player. */
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        if (!context.m_7058_() && face.m_122434_().m_122479_()) {
            boolean top = context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5;
            return m_49966_().m_61124_(f_54117_, face).m_61124_(f_57515_, top ? Half.TOP : Half.BOTTOM);
        }
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_()).m_61124_(f_57515_, face == Direction.UP ? Half.BOTTOM : Half.TOP);
    }

    /** use: opens or shuts it */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!type.canOpenByHand()) return InteractionResult.PASS;
        level.m_7731_(pos, state.m_61124_(f_57514_, !state.m_61143_(f_57514_)), 2);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
