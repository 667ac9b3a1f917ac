// Stand-in for Forge 47's ForgeHooks, not the real class: the furnace's fuel lookup. No vanilla
// fuel is known here, so an item burns only when a listener says so.
package net.minecraftforge.common;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

public class ForgeHooks {
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, 0, recipeType);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime();
    }
}
