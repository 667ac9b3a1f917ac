/*
 * Slab block that behaves as SlabBlock, with single, double and waterlogged states, and adds only
 * fixed Forge fire values so it can catch fire.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A wooden slab; burns like the planks.
 */
public class DWSlab extends SlabBlock {
    public DWSlab(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The value ignores state, position and face, so a double slab burns the same as a single one.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 5;
    }
}
