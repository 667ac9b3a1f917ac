/*
 * Small plant block that places and survives like a BushBlock but reports a mushroom-sized outline
 * instead of a full cube.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Small mushroom plant with the vanilla mushroom's outline.
 */
public class DWMushroom extends BushBlock {
    /**
     * Corners are in sixteenths of a block: x and z from 5 to 11 give a centred 6 by 6 footprint,
     * and y from 0 to 6 gives a height of six pixels.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);

    public DWMushroom(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
