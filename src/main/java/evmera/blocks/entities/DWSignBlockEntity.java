/*
 * A sign block entity that keeps the parent's behavior but reports EvmeraBlockEntities.SIGN as its
 * type; the constructor passes only position and state upward.
 */
package evmera.blocks.entities;

import evmera.registry.EvmeraBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DWSignBlockEntity extends SignBlockEntity {
    public DWSignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return EvmeraBlockEntities.SIGN.get();
    }
}
