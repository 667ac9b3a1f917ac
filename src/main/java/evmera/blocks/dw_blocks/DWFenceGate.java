/*
 * Fence gate whose sounds come from the caller's wood type. It can catch fire through the two
 * Forge fire hooks below.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * A wooden fence gate; the wood type gives its sounds. Burns like the planks.
 */
public class DWFenceGate extends FenceGateBlock {
    public DWFenceGate(BlockBehaviour.Properties properties, WoodType woodType) {
        super(properties, woodType);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Chance to catch fire, the same for every state, position and face.
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // How readily fire spreads from it to nearby blocks; also fixed.
        return 5;
    }
}
