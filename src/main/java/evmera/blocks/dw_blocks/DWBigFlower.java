package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Two-block flower with a lower and an upper half, like the vanilla tall flowers. Bone meal drops
 * a copy of it.
 */
public class DWBigFlower extends TallFlowerBlock {
    public DWBigFlower(BlockBehaviour.Properties properties, String flowerType) {
        super(properties);
    }
}
