/*
 * A DWFruitBlock of FruitType.POMEGRANATE whose fruit item, given through getFruitItem, is the
 * POMEGRANATE item from EvmeraModItems.
 */
package evmera.blocks;

import evmera.blocks.dw_blocks.DWFruitBlock;
import evmera.registry.EvmeraModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PomegranateBlock extends DWFruitBlock {
    public PomegranateBlock(BlockBehaviour.Properties properties) {
        super(properties, FruitType.POMEGRANATE);
    }
    
    @Override
    protected Item getFruitItem() {
        return EvmeraModItems.POMEGRANATE.get();
    }
}
