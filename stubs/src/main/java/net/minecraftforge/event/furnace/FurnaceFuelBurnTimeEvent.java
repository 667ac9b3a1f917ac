// Stand-in for Forge 47's FurnaceFuelBurnTimeEvent, not the real class: asks how long a stack
// burns as furnace fuel; a listener that sets a burn time cancels it.
package net.minecraftforge.event.furnace;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Event;

public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    private final RecipeType<?> recipeType;
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, RecipeType<?> recipeType) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
        this.recipeType = recipeType;
    }

    @Override public boolean isCancelable() { return true; }

    public ItemStack getItemStack() { return itemStack; }

    public void setBurnTime(int burnTime) {
        if (burnTime >= 0) {
            this.burnTime = burnTime;
            setCanceled(true);
        }
    }

    public int getBurnTime() { return burnTime; }
}
