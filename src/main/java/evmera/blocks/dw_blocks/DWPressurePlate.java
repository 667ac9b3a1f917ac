/*
 * Pressure plate that adds nothing to PressurePlateBlock: sensitivity selects which entities press
 * it, and blockSetType supplies its press and release sounds.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DWPressurePlate extends PressurePlateBlock {
    public DWPressurePlate(PressurePlateBlock.Sensitivity sensitivity, BlockBehaviour.Properties properties, BlockSetType blockSetType) {
        super(sensitivity, properties, blockSetType);
    }
}
