/*
 * Trapdoor with no changes of its own: blockSetType gives TrapDoorBlock its sounds and whether a
 * hand can open it.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DWTrapdoor extends TrapDoorBlock {
    public DWTrapdoor(BlockBehaviour.Properties properties, BlockSetType blockSetType) {
        super(properties, blockSetType);
    }
}
