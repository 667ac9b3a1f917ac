package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Block;

/**
 * Hanging vine that grows down from its TIP as HybiscusVine does and now and then ends in a
 * SwampMoonpuff.
 */
public class SwampMoonpuffVine extends HybiscusVine {
    @Override
    protected Block blossom() {
        return EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER.get();
    }
}
