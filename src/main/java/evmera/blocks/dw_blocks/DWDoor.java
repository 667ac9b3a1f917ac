/*
 * Door whose caller-given block set type decides its open and close sounds and whether a hand can
 * open it.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DWDoor extends DoorBlock {
    public DWDoor(BlockBehaviour.Properties properties, BlockSetType blockSetType) {
        super(properties, blockSetType);
    }
}
