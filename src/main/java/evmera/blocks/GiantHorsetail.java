/*
 * Gives a plain block a thin stalk outline: a box from pixel 4 to 12 on X and Z and the full 16 in
 * height, so it is 8 of 16 pixels wide and centred.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Stalk segment of a giant horsetail, a centred column 8 wide like BambooTrunk.
 */
public class GiantHorsetail extends Block {
    /**
     * Built once and shared by every state, since the shape never changes.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 16, 12);

    public GiantHorsetail(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
