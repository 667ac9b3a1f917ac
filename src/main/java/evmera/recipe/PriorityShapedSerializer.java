/*
 * Converts vanilla shaped-recipe data into PriorityShapedRecipe. JSON and network reads go through
 * one vanilla serializer, and the parsed fields are copied into the subclass so that loaded
 * recipes use its grid check. Writing needs no conversion because the subclass adds no fields, so
 * the packet format is the same as for a vanilla shaped recipe.
 */
package evmera.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class PriorityShapedSerializer implements RecipeSerializer<PriorityShapedRecipe> {
    private static final ShapedRecipe.Serializer VANILLA = new ShapedRecipe.Serializer();

    @Override
    public void m_6178_(FriendlyByteBuf buf, PriorityShapedRecipe recipe) {
        VANILLA.m_6178_(buf, recipe);
    }

    @Override
    public PriorityShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
        ShapedRecipe base = VANILLA.m_6729_(id, json);
        return new PriorityShapedRecipe(
                base.m_6423_(),
                base.m_6076_(),
                base.m_245232_(),
                base.m_44220_(),
                base.m_44221_(),
                base.m_7527_(),
                base.m_8043_(null),
                base.m_271738_()
        );
    }

    @Override
    public PriorityShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        // Reads with the same vanilla serializer that m_6178_ writes with, so the byte layout
        // matches on both ends.
        ShapedRecipe base = VANILLA.m_8005_(id, buf);
        return new PriorityShapedRecipe(
                base.m_6423_(),
                base.m_6076_(),
                base.m_245232_(),
                base.m_44220_(),
                base.m_44221_(),
                base.m_7527_(),
                base.m_8043_(null),
                base.m_271738_()
        );
    }
}
