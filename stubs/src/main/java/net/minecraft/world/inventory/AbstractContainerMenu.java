// Stand-in for Minecraft 1.20.1's AbstractContainerMenu, not the real class: an open container
// screen's server side, a list of slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** containerId */
    public final int f_38840_;

    protected AbstractContainerMenu(int containerId) { this.f_38840_ = containerId; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** removed: the player closed it */
    public void m_6877_(Player player) {
    }
}
