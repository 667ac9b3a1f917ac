// Stand-in for Minecraft 1.20.1's TrapDoorBlock, not the real class: a hatch in the upper or lower
// half of its space.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
    /** OPEN */
    public static final BooleanProperty f_57514_ = BlockStateProperties.f_61446_;
    /** HALF */
    public static final EnumProperty<Half> f_57515_ = BlockStateProperties.f_61402_;

    public TrapDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties.m_60918_(type.soundType()));
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_57514_, false).m_61124_(f_57515_, Half.BOTTOM));
    }

    /**
     * Only facing, open and half are declared here; the game's trapdoor adds powered and
     * waterlogged, and it toggles open on use, which this stub never does.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, f_57514_, f_57515_); }
}
