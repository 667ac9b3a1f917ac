/*
 * Checks the mod's priority shaped crafting recipes: that they load as PriorityShapedRecipe, which
 * grids they match, and that the RecipeManager mixin's handler makes them win a lookup. grid()
 * fills a 3x3 crafting grid by slot numbers, and recipe() finds a loaded crafting recipe by id.
 * lookUp() calls the mixin's handler directly, with the manager's recipe map copied into the
 * mixin. It returns the callback, so the test can see whether the lookup was cancelled and with
 * what result.
 */
package evmera.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Optional;

import evmera.TestGame;
import evmera.mixin.RecipeManagerMixin;
import evmera.registry.EvmeraModBlocks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PriorityShapedRecipeTest {
    /** A crafting table's 3x3 grid with items in the given slots (row by row). */
    private static TransientCraftingContainer grid(ItemLike item, int... slots) {
        // The grid has no menu; slots run 0 to 8 row by row, so slot 4 is the centre.
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        for (int slot : slots) grid.m_6836_(slot, new ItemStack(item));
        return grid;
    }

    /** The mixin's handler, called as Mixin calls it at the head of RecipeManager.getRecipeFor. */
    private static CallbackInfoReturnable<Optional<CraftingRecipe>> lookUp(RecipeManager recipes, Container grid, Level level) throws Exception {
        RecipeManagerMixin mixin = new RecipeManagerMixin();
        // The manager's private recipe map is copied into the mixin's field of the same name, so
        // the handler, run here on a bare mixin object, sees the recipes the game loaded.
        Field byType = RecipeManager.class.getDeclaredField("f_44007_"), shadow = RecipeManagerMixin.class.getDeclaredField("f_44007_");
        byType.setAccessible(true);
        shadow.setAccessible(true);
        shadow.set(mixin, byType.get(recipes));
        Method handler = RecipeManagerMixin.class.getDeclaredMethod("prioritizeEvmeraRecipesSingular", RecipeType.class, Container.class,
                Level.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        // A cancellable callback named after the lookup method, as Mixin creates one for a head
        // injection.
        CallbackInfoReturnable<Optional<CraftingRecipe>> callback = new CallbackInfoReturnable<>("m_44015_", true);
        // The recipe type passed is the crafting type that recipe() also filters by.
        handler.invoke(mixin, RecipeType.f_44107_, grid, level, callback);
        return callback;
    }

    @Test
    void priorityRecipesLoadMatchOnlyTheModsItemsAndWinTheCraftingLookup() throws Exception {
        ModLoader game = TestGame.load();
        Level level = new ServerLevel();
        CraftingRecipe door = recipe(game, "pine_door"), corner = recipe(game, "priority_corner");
        assertInstanceOf(PriorityShapedRecipe.class, door);
        assertInstanceOf(PriorityShapedRecipe.class, corner);

        ItemLike planks = EvmeraModBlocks.PLANKS.get("pine").get();
        // Slots 0, 3, 4 form a corner at the top left. Slots 5, 7, 8 are that corner flipped left
        // to right at the lower right, and both must match.
        TransientCraftingContainer plain = grid(planks, 0, 3, 4), mirrored = grid(planks, 5, 7, 8);
        assertTrue(corner.m_5818_(plain, level));
        assertTrue(corner.m_5818_(mirrored, level));
        // Six planks in the left two columns, three rows high, make the door.
        assertTrue(door.m_5818_(grid(planks, 0, 1, 3, 4, 6, 7), level));
        TransientCraftingContainer foreign = grid(planks, 0, 3, 4);
        // A foreign item added in slot 8 stops the corner from matching.
        foreign.m_6836_(8, new ItemStack(Items.f_42398_));
        assertFalse(corner.m_5818_(foreign, level));

        // Without the mixin the plain shaped recipe listed first wins; the handler gives the priority one.
        assertEquals(recipe(game, "plain_corner"), game.recipes.m_44015_(RecipeType.f_44107_, mirrored, level).orElseThrow());
        // On the mirrored grid the handler cancels the lookup and returns the priority corner,
        // though the plain lookup gave plain_corner.
        CallbackInfoReturnable<Optional<CraftingRecipe>> won = lookUp(game.recipes, mirrored, level);
        assertTrue(won.isCancelled());
        assertEquals(Optional.of(corner), won.getReturnValue());
        // When no priority recipe matches, the handler neither cancels nor sets a return value, so
        // the normal lookup goes on.
        CallbackInfoReturnable<Optional<CraftingRecipe>> left = lookUp(game.recipes, foreign, level);
        assertFalse(left.isCancelled());
        assertNull(left.getReturnValue());
    }

    private static CraftingRecipe recipe(ModLoader game, String path) {
        ResourceLocation id = new ResourceLocation("evmera", path);
        // Searches every crafting recipe by id, and orElseThrow throws if none has it.
        return game.recipes.m_44013_(RecipeType.f_44107_).stream().filter(r -> r.m_6423_().equals(id)).findFirst().orElseThrow();
    }
}
