// Stand-in for Minecraft 1.20.1's ContainerHelper, not the real class: writing slot lists to a tag
// and back. The stand-in's tag is kept simple: "Items" holds one compound per filled slot, under
// the slot number, with the item's "id" and its "Count".
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** saveAllItems */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag slots = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString());
            entry.m_128359_("Count", Integer.toString(stack.m_41613_()));
            slots.m_128365_(Integer.toString(i), entry);
        }
        tag.m_128365_("Items", slots);
        return tag;
    }

    /** loadAllItems */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        if (!(tag.m_128423_("Items") instanceof CompoundTag slots)) return;
        for (int i = 0; i < items.size(); i++) {
            if (slots.m_128423_(Integer.toString(i)) instanceof CompoundTag entry) {
                items.set(i, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(entry.m_128461_("id"))),
                        Integer.parseInt(entry.m_128461_("Count"))));
            }
        }
    }
}
