/*
 * Ceiling hanging sign block that keeps CeilingHangingSignBlock's placement, shape and editing
 * behaviour and only swaps the block entity it creates, so the sign's text is held by a
 * DWHangingSignBlockEntity.
 */
package evmera.blocks.dw_blocks;

import evmera.blocks.entities.DWHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Makes a DWHangingSignBlockEntity, whose type takes every hanging and wall hanging sign.
 */
public class DWHangingSign extends CeilingHangingSignBlock {
    public DWHangingSign(BlockBehaviour.Properties properties, WoodType woodType) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity is made for each placed sign, bound to this position and state.
        return new DWHangingSignBlockEntity(pos, state);
    }
}
