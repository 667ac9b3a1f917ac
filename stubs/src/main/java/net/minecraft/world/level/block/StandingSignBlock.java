// Stand-in for Minecraft 1.20.1's StandingSignBlock, not the real class: a sign on a post, turned
// in sixteenths toward the player who placed it.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class StandingSignBlock extends SignBlock {
    /** ROTATION */
    public static final IntegerProperty f_56987_ = BlockStateProperties.f_61390_;

    public StandingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties.m_60918_(type.soundType()), type);
        m_49959_(m_49966_().m_61124_(f_56987_, 0).m_61124_(f_56268_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56987_, f_56268_); }

    @Override public BlockState m_5573_(BlockPlaceContext context) {
        // Waterlogged stays false here even in water; the game's sign takes it from the fluid
        // where it is placed.
        return m_49966_().m_61124_(f_56987_, (int) Math.floor((context.m_7074_() + 180.0F) * 16.0F / 360.0F + 0.5) & 15);
    }
}
