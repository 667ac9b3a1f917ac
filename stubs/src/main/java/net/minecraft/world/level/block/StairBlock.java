// Stand-in for Minecraft 1.20.1's StairBlock (with Forge's base-state supplier), not the real class:
// stairs with a facing, the right way up or upside down (the base state the stairs copy is not
// needed here).
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;

public class StairBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    /** HALF */
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;
    /** WATERLOGGED */
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;

    public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM).m_61124_(f_56844_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56841_, f_56842_, f_56844_); }
}
