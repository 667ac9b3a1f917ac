/*
 * A chest block entity that keeps its own 27-slot item list and shows it through a ChestMenu
 * titled by the container.chest key. m_7086_ and m_6520_ read and replace that list. m_142466_
 * rebuilds it and fills it from a tag, and m_183515_ writes it back. The type from
 * EvmeraBlockEntities.CHEST_ENTITY is given to the parent constructor and also returned by
 * m_58903_.
 */
package evmera.blocks.entities;

import evmera.registry.EvmeraBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DWChestEntity extends ChestBlockEntity {
    /**
     * Sized to match m_6643_. m_142466_ swaps in a new list of that size on every read.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public DWChestEntity(BlockPos pos, BlockState state) {
        super(EvmeraBlockEntities.CHEST_ENTITY.get(), pos, state);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return EvmeraBlockEntities.CHEST_ENTITY.get();
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.chest");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return ChestMenu.m_39237_(id, inventory, this);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A new list before reading leaves slots missing from the tag at ItemStack.f_41583_
        // instead of carrying over previous items.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        // The list is filled from the tag only when m_59631_ returns false.
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, this.items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Items go into the tag only when m_59634_ returns false, matching the condition used on
        // read.
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, this.items);
        }
    }
}
