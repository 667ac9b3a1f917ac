// Stand-in for Minecraft 1.20.1's Slot, not the real class: one container slot shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    /** container */
    public final Container f_40218_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
    }

    /** getItem */
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        f_40218_.m_6596_();
    }
}
