// Stand-in for Minecraft 1.20.1's ChestBlockEntity, not the real class: a chest's 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** A vanilla chest's block entity; the stand-in registers no vanilla block entity types. */
    public ChestBlockEntity(BlockPos pos, BlockState state) { this(null, pos, state); }

    @Override public int m_6643_() { return 27; }

    @Override protected NonNullList<ItemStack> m_7086_() { return items; }

    @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }

    @Override protected Component m_6820_() { return Component.m_237115_("container.chest"); }

    @Override protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) { return ChestMenu.m_39237_(containerId, inventory, this); }

    /** lidAnimateTick: the client's lid movement (the stand-in draws nothing) */
    public static void m_155343_(Level level, BlockPos pos, BlockState state, ChestBlockEntity blockEntity) {
    }
}
