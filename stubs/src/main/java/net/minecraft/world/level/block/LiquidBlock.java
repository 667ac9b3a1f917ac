// Stand-in for Minecraft 1.20.1's LiquidBlock, not the real class: the block of a fluid; level 0 is
// the source (the stand-in lets no fluid flow).
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    /** LEVEL */
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
    private final Supplier<? extends Fluid> fluid;

    public LiquidBlock(Supplier<? extends Fluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
        m_49959_(m_49966_().m_61124_(f_54688_, 0));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54688_); }

    @Override public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_54688_) == 0 ? fluid.get().m_76145_() : fluid.get().flowing();
    }
}
