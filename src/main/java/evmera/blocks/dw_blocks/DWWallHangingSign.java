/*
 * Wall-mounted hanging sign that keeps WallHangingSignBlock's placement and support rules and only
 * replaces the block entity it creates.
 */
package evmera.blocks.dw_blocks;

import evmera.blocks.entities.DWHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Makes a DWHangingSignBlockEntity, like the ceiling hanging signs.
 */
public class DWWallHangingSign extends WallHangingSignBlock {
    public DWWallHangingSign(BlockBehaviour.Properties properties, WoodType woodType) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed sign gets a new entity of the same class the ceiling variant creates, so
        // both kinds store and render their text alike.
        return new DWHangingSignBlockEntity(pos, state);
    }
}
