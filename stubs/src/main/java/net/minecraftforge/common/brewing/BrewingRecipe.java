// Stand-in for Forge 47's BrewingRecipe, not the real class: input potion + ingredient -> output.
// Both sides are matched by their ingredient's test (a plain Ingredient looks at the item only).
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipe {
    private final Ingredient input;
    private final Ingredient ingredient;
    private final ItemStack output;

    public BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    public boolean isInput(ItemStack stack) { return input.test(stack); }

    public boolean isIngredient(ItemStack stack) { return ingredient.test(stack); }

    public ItemStack getOutput() { return output; }

    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        return isInput(input) && isIngredient(ingredient) ? output.m_41777_() : ItemStack.f_41583_;
    }
}
