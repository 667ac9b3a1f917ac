/*
 * Defines a crafting recipe type whose grid check runs in two passes: a namespace filter over
 * every slot, then matchesAt at each placement of the pattern, first as written and then mirrored.
 * The pattern data comes from ShapedRecipe unchanged, and m_7707_ ties this type to the serializer
 * registered as EvmeraRecipes.PRIORITY_SHAPED.
 */
package evmera.recipe;

import evmera.registry.EvmeraRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * Shaped recipe that rejects the grid outright when any occupied slot holds an item from outside
 * the "evmera" namespace, then tries the pattern at every offset, plain and mirrored.
 */
public class PriorityShapedRecipe extends ShapedRecipe {
    public PriorityShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result, boolean showNotification) {
        super(id, group, category, width, height, ingredients, result, showNotification);
    }

    @Override
    public boolean m_5818_(CraftingContainer inv, Level level) {
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            // Empty slots pass. A non-empty stack is judged by the namespace of its item's
            // registry id, so one non-evmera item anywhere in the grid fails the whole check, even
            // in a cell the pattern would not cover.
            if (!stack.m_41619_() && !BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135827_().equals("evmera")) {
                return false;
            }
        }
        // Offsets run from 0 to grid size minus pattern size, inclusive. For example, a 2x2
        // pattern in a 3x3 grid gives offsets 0..1 on each axis: 4 placements and up to 8 tests. A
        // pattern larger than the grid never enters the loop, so the result is false.
        for (int i = 0; i <= inv.m_39347_() - this.m_44220_(); i++) {
            for (int j = 0; j <= inv.m_39346_() - this.m_44221_(); j++) {
                if (this.matchesAt(inv, i, j, false)) {
                    return true;
                }
                if (this.matchesAt(inv, i, j, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingContainer inv, int offX, int offY, boolean mirrored) {
        for (int x = 0; x < inv.m_39347_(); x++) {
            for (int y = 0; y < inv.m_39346_(); y++) {
                int rx = x - offX;
                int ry = y - offY;
                // Every grid cell is tested, not only the covered ones: cells outside the placed
                // pattern are tested against f_43901_ and must satisfy it.
                Ingredient ingredient = Ingredient.f_43901_;
                if (rx >= 0 && ry >= 0 && rx < this.m_44220_() && ry < this.m_44221_()) {
                    // Mirroring flips columns only. With pattern width 3, rx = 0 reads column 2
                    // and rx = 2 reads column 0, and the row offset ry * width stays the same.
                    int idx = mirrored ? (this.m_44220_() - rx - 1) + ry * this.m_44220_() : rx + ry * this.m_44220_();
                    ingredient = this.m_7527_().get(idx);
                }
                // The grid is indexed row by row with m_39347_ as the row length, matching how the
                // offsets above split x and y.
                if (!ingredient.test(inv.m_8020_(x + y * inv.m_39347_()))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return EvmeraRecipes.PRIORITY_SHAPED.get();
    }
}
