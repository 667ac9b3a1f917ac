/*
 * Wall sign block that keeps WallSignBlock's facing and attachment rules and only replaces the
 * block entity it creates.
 */
package evmera.blocks.dw_blocks;

import evmera.blocks.entities.DWSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Makes a DWSignBlockEntity, like the standing signs.
 */
public class DWWallSign extends WallSignBlock {
    public DWWallSign(BlockBehaviour.Properties properties, WoodType woodType) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed sign gets a new entity of the same class the standing sign creates, so both
        // kinds share one way of storing text.
        return new DWSignBlockEntity(pos, state);
    }
}
