// Stand-in for Minecraft 1.20.1's WallSignBlock, not the real class: a sign on the side of a block.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class WallSignBlock extends SignBlock {
    /** FACING */
    public static final DirectionProperty f_58064_ = HorizontalDirectionalBlock.f_54117_;

    public WallSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties.m_60918_(type.soundType()), type);
        m_49959_(m_49966_().m_61124_(f_58064_, Direction.NORTH).m_61124_(f_56268_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_58064_, f_56268_); }

    /** Facing away from the first solid block found the ways the player looks; none: not placed. */
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        for (Direction d : context.m_6232_()) {
            if (d.m_122434_().m_122479_() && context.m_43725_().m_8055_(context.m_8083_().m_121945_(d)).m_280296_()) {
                return m_49966_().m_61124_(f_58064_, d.m_122424_());
            }
        }
        return null;
    }
}
