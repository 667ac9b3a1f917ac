/*
 * A DWFruitBlock of FruitType.PEAR whose fruit item, given through getFruitItem, is the PEAR item
 * from EvmeraModItems.
 */
package evmera.blocks;

import evmera.blocks.dw_blocks.DWFruitBlock;
import evmera.registry.EvmeraModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PearBlock extends DWFruitBlock {
    public PearBlock(BlockBehaviour.Properties properties) {
        super(properties, FruitType.PEAR);
    }
    
    @Override
    protected Item getFruitItem() {
        return EvmeraModItems.PEAR.get();
    }
}
