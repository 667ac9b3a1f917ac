/*
 * Chest block variant whose block entity is DWChestEntity and whose type supplier reads
 * EvmeraBlockEntities.CHEST_ENTITY. A ticker is provided only when level.f_46443_ is true, so the
 * shared ChestBlockEntity::m_155343_ tick runs on that side alone and the other side gets null.
 */
package evmera.blocks.dw_blocks;

import evmera.blocks.entities.DWChestEntity;
import evmera.registry.EvmeraBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DWChest extends ChestBlock {
    public DWChest(BlockBehaviour.Properties properties) {
        // The lambda defers reading the registered type until it is needed.
        super(properties, () -> EvmeraBlockEntities.CHEST_ENTITY.get());
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // Returns one item of this block for every state; the state and position are ignored.
        return new ItemStack(this);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DWChestEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ pairs the requested type with CHEST_ENTITY, so the ticker is tied to that
        // registered type.
        return level.f_46443_ ? m_152132_(type, EvmeraBlockEntities.CHEST_ENTITY.get(), ChestBlockEntity::m_155343_) : null;
    }
}
