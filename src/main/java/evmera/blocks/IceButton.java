package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Stays pressed 30 ticks and arrows can press it, like the other wooden buttons. It is rendered
 * translucent (EvmeraMod.registerTranslucentBlocks), so it does not occlude.
 */
public class IceButton extends ButtonBlock {
    public IceButton() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50251_).m_284180_(MapColor.f_283828_).m_60955_(),
                EvmeraModBlocks.EVMERA_BLOCK_SET, 30, true);
    }
}
