package evmera.blocks;

import net.minecraft.world.level.block.Block;

/**
 * Hanging vine that grows down from its TIP as HybiscusVine does. It has no separate blossom: it
 * flowers at its TIP.
 */
public class PassionFlowerVine extends HybiscusVine {
    @Override
    protected Block blossom() {
        return null;
    }
}
