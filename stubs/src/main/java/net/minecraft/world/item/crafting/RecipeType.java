// Stand-in for Minecraft 1.20.1's RecipeType, not the real interface: the kind of a recipe, by
// which the recipe manager groups recipes.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    /** CRAFTING */
    RecipeType<CraftingRecipe> f_44107_ = simple(new ResourceLocation("crafting"));

    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation name) {
        String id = name.toString();
        return new RecipeType<>() {
            @Override public String toString() { return id; }
        };
    }
}
