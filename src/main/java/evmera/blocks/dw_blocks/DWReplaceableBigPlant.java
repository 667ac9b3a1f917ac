/*
 * DWBigFlower variant whose properties pass through m_280170_ before the superclass, and whose
 * m_6864_ returns true for every state and placement context.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DWReplaceableBigPlant extends DWBigFlower {

    public DWReplaceableBigPlant(BlockBehaviour.Properties properties, String flowerType) {
        super(properties.m_280170_(), flowerType);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return true;
    }
}
