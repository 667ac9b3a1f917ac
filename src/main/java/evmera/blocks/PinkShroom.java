/*
 * A DWMushroom built with fixed properties rather than ones taken from the caller.
 */
package evmera.blocks;

import evmera.blocks.dw_blocks.DWMushroom;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Small pink mushroom, with the properties the registry gives its mushrooms.
 */
public class PinkShroom extends DWMushroom {

    public PinkShroom() {
        // No collision, instant break and no occlusion, and destroyed when a piston pushes it. Map
        // colour and sound match HybiscusBlossom.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60910_()
                .m_60966_()
                .m_60918_(SoundType.f_56740_)
                .m_60955_()
                .m_278166_(PushReaction.DESTROY));
    }
}
