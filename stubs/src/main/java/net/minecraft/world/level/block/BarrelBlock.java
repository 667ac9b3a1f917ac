// Stand-in for Minecraft 1.20.1's BarrelBlock, not the real class: a barrel facing away from the
// player, with its block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Defines a barrel's FACING and OPEN states, placement facing and block entity; unlike the game's
 * BarrelBlock, it overrides no use, tick, rotate, mirror, render-shape or comparator methods.
 */
public class BarrelBlock extends BaseEntityBlock {
    /** FACING */
    public static final DirectionProperty f_49042_ = BlockStateProperties.f_61372_;
    /** OPEN */
    public static final BooleanProperty f_49043_ = BlockStateProperties.f_61446_;

    public BarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_49042_, Direction.NORTH).m_61124_(f_49043_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_49042_, f_49043_); }

    @Override public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(f_49042_, context.m_7820_().m_122424_()); }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }
}
