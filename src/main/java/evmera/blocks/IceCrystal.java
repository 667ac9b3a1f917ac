package evmera.blocks;

import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Crystal of ice. It has the ice's properties and behaves as ice: it melts near bright block
 * light and leaves water when broken over a block.
 */
public class IceCrystal extends IceBlock {

    public IceCrystal(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
