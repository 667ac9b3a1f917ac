/*
 * A hanging sign block entity that keeps all of the parent's behavior but reports
 * EvmeraBlockEntities.HANGING_SIGN as its type, while the constructor passes only position and
 * state to the parent.
 */
package evmera.blocks.entities;

import evmera.registry.EvmeraBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DWHangingSignBlockEntity extends HangingSignBlockEntity {
    public DWHangingSignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return EvmeraBlockEntities.HANGING_SIGN.get();
    }
}
