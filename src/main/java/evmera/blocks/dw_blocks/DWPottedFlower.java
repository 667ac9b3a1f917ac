/*
 * Flower pot block whose potted content is fixed when it is constructed; all other pot behaviour
 * comes unchanged from FlowerPotBlock.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Flower pot holding content, registered as "potted_<name>".
 */
public class DWPottedFlower extends FlowerPotBlock {
    public DWPottedFlower(Block content, BlockBehaviour.Properties properties, String name) {
        super(content, properties);
    }
}
