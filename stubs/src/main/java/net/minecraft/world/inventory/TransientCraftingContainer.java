// Stand-in for Minecraft 1.20.1's TransientCraftingContainer, not the real class: the slots of
// a crafting grid, row by row.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;

    /**
     * The menu argument is ignored here, unlike Minecraft, where setting a slot calls the menu's
     * slotsChanged.
     */
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
        this.width = width;
        this.height = height;
    }

    @Override public int m_6643_() { return items.size(); }

    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    @Override public int m_39347_() { return width; }

    @Override public int m_39346_() { return height; }
}
