// Stand-in for Minecraft 1.20.1's BarrelBlockEntity, not the real class: a barrel's 27 slots; the
// barrel shows OPEN while players have it open, checked again every 5 ticks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private int openCount;

    /** A vanilla barrel's block entity; the stand-in registers no vanilla block entity types. */
    public BarrelBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }

    @Override public int m_6643_() { return 27; }

    @Override protected NonNullList<ItemStack> m_7086_() { return items; }

    @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }

    @Override protected Component m_6820_() { return Component.m_237115_("container.barrel"); }

    @Override protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) { return ChestMenu.m_39237_(containerId, inventory, this); }

    @Override public void m_5856_(Player player) {
        if (openCount++ == 0) {
            setOpen(true);
            f_58857_.m_186460_(f_58858_, m_58900_().m_60734_(), 5);
        }
    }

    @Override public void m_5785_(Player player) {
        if (openCount > 0 && --openCount == 0) setOpen(false);
    }

    /** recheckOpen: counts the players in the level with this barrel's menu open, again in 5 ticks while any has */
    public void m_58619_() {
        if (f_58857_ == null || m_58901_()) return;
        openCount = 0;
        for (Entity entity : f_58857_.entities()) {
            if (entity instanceof Player player && player.f_36096_ instanceof ChestMenu menu && menu.m_39261_() == this) openCount++;
        }
        setOpen(openCount > 0);
        if (openCount > 0) f_58857_.m_186460_(f_58858_, m_58900_().m_60734_(), 5);
    }

    private void setOpen(boolean open) {
        BlockState state = f_58857_.m_8055_(f_58858_);
        if (state.m_61138_(BarrelBlock.f_49043_) && state.m_61143_(BarrelBlock.f_49043_) != open) {
            f_58857_.m_7731_(f_58858_, state.m_61124_(BarrelBlock.f_49043_, open), 3);
        }
    }
}
