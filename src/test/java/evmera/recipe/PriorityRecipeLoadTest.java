package evmera.recipe;

import static org.junit.jupiter.api.Assertions.assertTrue;

import evmera.TestGame;

import net.minecraft.world.item.crafting.RecipeType;

import org.junit.jupiter.api.Test;

class PriorityRecipeLoadTest {
    @Test
    void theModsPriorityRecipeLoadsThroughItsSerializer() {
        assertTrue(TestGame.load().recipes.m_44013_(RecipeType.f_44107_).stream()
                .anyMatch(recipe -> recipe instanceof PriorityShapedRecipe && recipe.m_6423_().toString().equals("evmera:pine_door")));
    }
}
