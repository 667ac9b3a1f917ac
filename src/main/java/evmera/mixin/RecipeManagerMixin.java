/*
 * Lets PriorityShapedRecipe entries win the recipe lookup for crafting grids by running ahead of
 * RecipeManager.m_44015_. For a CraftingContainer, it scans every recipe of the requested type and
 * returns the first PriorityShapedRecipe that matches, which cancels the normal lookup. In every
 * other case, the normal lookup runs unchanged.
 */
package evmera.mixin;

import evmera.recipe.PriorityShapedRecipe;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RecipeManager.class)
public class RecipeManagerMixin {
	/**
	 * The manager's recipe table, grouped first by type and then by id, read directly here.
	 */
	@Shadow private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_;

	@SuppressWarnings("unchecked")
	@Inject(method = "m_44015_(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/Container;Lnet/minecraft/world/level/Level;)Ljava/util/Optional;", at = @At("HEAD"), cancellable = true)
	private <C extends Container, T extends Recipe<C>> void prioritizeEvmeraRecipesSingular(
			RecipeType<T> type, C inventory, Level level, CallbackInfoReturnable<Optional<T>> cir) {

		Map<ResourceLocation, Recipe<?>> byType = this.f_44007_.get(type);
		if (byType == null) return;

		if (inventory instanceof CraftingContainer cc) {
			// The scan follows the inner map's iteration order, so when two priority recipes match
			// the same grid, that order decides which one wins.
			for (Recipe<?> recipe : byType.values()) {
				try {
					T cast = (T) recipe; // если RecipeType совпал, то безопасно
					if (cast instanceof PriorityShapedRecipe pr && pr.m_5818_(cc, level)) {
						cir.setReturnValue(Optional.of(cast));
						return;
					}
				} catch (ClassCastException ignored) {
				}
			}
			// No priority recipe matched, so returning without a value lets the normal lookup run.
			return;
		}
	}
}
