// Stand-in for Minecraft 1.20.1's RecipeManager (Forge 47 form), not the real class: the recipes
// of data/<namespace>/recipes, kept by type, and the lookup the crafting grid makes.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger();
    static {
        // The game's bootstrap has registered the vanilla serializers before any recipe loads.
        RecipeSerializer.f_44076_.getClass();
    }
    /** recipes: by type, then by id */
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_ = Map.of();

    /** apply: the reload's parsed JSON files, by recipe id; a file that fails to parse is logged and skipped */
    public void m_5787_(Map<ResourceLocation, JsonElement> jsons) {
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new LinkedHashMap<>();
        jsons.forEach((id, json) -> {
            try {
                Recipe<?> recipe = m_44045_(id, json.getAsJsonObject());
                byType.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(id, recipe);
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
        f_44007_ = byType;
        LOGGER.info("Loaded {} recipes", byType.values().stream().mapToInt(Map::size).sum());
    }

    /** The number of recipes loaded. */
    public int count() { return f_44007_.values().stream().mapToInt(Map::size).sum(); }

    /** fromJson: the serializer named by "type" reads the recipe */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = BuiltInRegistries.registry(Registries.RECIPE_SERIALIZER).m_7745_(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    /** getRecipeFor: the first recipe of the type that matches the container */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return byType(type).values().stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }

    /** getAllRecipesFor */
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return List.copyOf(byType(type).values());
    }

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> Map<ResourceLocation, T> byType(RecipeType<T> type) {
        return (Map<ResourceLocation, T>) (Map<?, ?>) f_44007_.getOrDefault(type, Map.of());
    }
}
