// Stand-in for Forge 47's StrictNBTIngredient, not the real class: accepts a stack of one item
// whose tag equals the given stack's.
package net.minecraftforge.common.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StrictNBTIngredient extends Ingredient {
    private final ItemStack stack;

    protected StrictNBTIngredient(ItemStack stack) {
        super(List.of(() -> List.of(stack)));
        this.stack = stack;
    }

    public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }

    @Override public boolean test(ItemStack input) { return input != null && ItemStack.m_150942_(stack, input); }
}
