/*
 * Coconut fruit block: a DWFruitBlock with FruitType.COCONUT whose getFruitItem supplies the
 * registered COCONUT item.
 */
package evmera.blocks;

import evmera.blocks.dw_blocks.DWFruitBlock;
import evmera.registry.EvmeraModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CoconutBlock extends DWFruitBlock {
    public CoconutBlock(BlockBehaviour.Properties properties) {
        super(properties, FruitType.COCONUT);
    }

    @Override
    protected Item getFruitItem() {
        // The item is looked up through the registry handle on each call.
        return EvmeraModItems.COCONUT.get();
    }
}
