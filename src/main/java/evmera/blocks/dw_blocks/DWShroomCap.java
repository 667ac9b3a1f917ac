package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Cap block of a giant shroom. It gives off lightLevel in every state, and hasEmissive makes it
 * render fully lit.
 */
public class DWShroomCap extends Block {
    public DWShroomCap(BlockBehaviour.Properties properties, int lightLevel, boolean hasEmissive, String type) {
        super(properties.m_60953_(state -> lightLevel).m_60991_((state, getter, pos) -> hasEmissive));
    }
}
