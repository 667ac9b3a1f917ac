package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * ticksToStayPressed is how long a press lasts; arrowsCanPress lets arrows press it, as on
 * wooden buttons.
 */
public class DWButton extends ButtonBlock {
    public DWButton(BlockBehaviour.Properties properties, BlockSetType blockSetType, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties, blockSetType, ticksToStayPressed, arrowsCanPress);
    }
}
