// Stand-in for Minecraft 1.20.1's ShapedRecipe, not the real class: a crafting pattern that fits
// anywhere in the grid, plain or mirrored, read from the vanilla "pattern"/"key"/"result" JSON.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack result;
    private final boolean showNotification;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
            NonNullList<Ingredient> recipeItems, ItemStack result, boolean showNotification) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
        this.showNotification = showNotification;
    }

    @Override public ResourceLocation m_6423_() { return id; }

    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }

    /** getGroup */
    public String m_6076_() { return group; }

    /** category */
    public CraftingBookCategory m_245232_() { return category; }

    @Override public ItemStack m_8043_(RegistryAccess registryAccess) { return result; }

    @Override public NonNullList<Ingredient> m_7527_() { return recipeItems; }

    /** showNotification */
    public boolean m_271738_() { return showNotification; }

    /** getWidth */
    public int m_44220_() { return width; }

    /** getHeight */
    public int m_44221_() { return height; }

    @Override public boolean m_5818_(CraftingContainer inv, Level level) {
        for (int x = 0; x <= inv.m_39347_() - width; x++) {
            for (int y = 0; y <= inv.m_39346_() - height; y++) {
                if (matches(inv, x, y, true) || matches(inv, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer inv, int offX, int offY, boolean mirrored) {
        for (int x = 0; x < inv.m_39347_(); x++) {
            for (int y = 0; y < inv.m_39346_(); y++) {
                int rx = x - offX;
                int ry = y - offY;
                Ingredient ingredient = Ingredient.f_43901_;
                if (rx >= 0 && ry >= 0 && rx < width && ry < height) {
                    ingredient = recipeItems.get(mirrored ? width - rx - 1 + ry * width : rx + ry * width);
                }
                if (!ingredient.test(inv.m_8020_(x + y * inv.m_39347_()))) return false;
            }
        }
        return true;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            CraftingBookCategory category = CraftingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : null);
            Map<String, Ingredient> key = keyFromJson(json.getAsJsonObject("key"));
            String[] pattern = shrink(patternFromJson(json.getAsJsonArray("pattern")));
            int width = pattern[0].length();
            int height = pattern.length;
            NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            Set<String> unused = new HashSet<>(key.keySet());
            unused.remove(" ");
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    String symbol = pattern[y].substring(x, x + 1);
                    Ingredient ingredient = key.get(symbol);
                    if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    unused.remove(symbol);
                    items.set(x + width * y, ingredient);
                }
            }
            if (!unused.isEmpty()) throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + unused);
            ItemStack result = itemStackFromJson(json.getAsJsonObject("result"));
            boolean showNotification = !json.has("show_notification") || json.get("show_notification").getAsBoolean();
            return new ShapedRecipe(id, group, category, width, height, items, result, showNotification);
        }

        private static Map<String, Ingredient> keyFromJson(JsonObject json) {
            Map<String, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> entry : json.entrySet()) {
                if (entry.getKey().length() != 1) throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
                if (" ".equals(entry.getKey())) throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                key.put(entry.getKey(), Ingredient.m_43917_(entry.getValue()));
            }
            key.put(" ", Ingredient.f_43901_);
            return key;
        }

        private static String[] patternFromJson(JsonArray json) {
            if (json.isEmpty()) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
            // The limit is fixed at 3 rows and 3 columns here; Forge keeps it in fields a mod can
            // raise.
            if (json.size() > 3) throw new JsonSyntaxException("Invalid pattern: too many rows, 3 is maximum");
            String[] rows = new String[json.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = json.get(i).getAsString();
                if (rows[i].length() > 3) throw new JsonSyntaxException("Invalid pattern: too many columns, 3 is maximum");
                if (i > 0 && rows[0].length() != rows[i].length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
            }
            return rows;
        }

        /** Drops the blank rows and columns around the pattern. */
        private static String[] shrink(String[] rows) {
            int first = Integer.MAX_VALUE, last = -1, top = -1, bottom = -1;
            for (int y = 0; y < rows.length; y++) {
                String row = rows[y];
                // Any whitespace counts as blank here, through isBlank and strip; the game trims
                // only the space character, so there a tab at an edge stays and must be a key
                // symbol.
                if (row.isBlank()) continue;
                first = Math.min(first, row.length() - row.stripLeading().length());
                last = Math.max(last, row.stripTrailing().length() - 1);
                if (top < 0) top = y;
                bottom = y;
            }
            if (top < 0) return new String[0];
            String[] shrunk = new String[bottom - top + 1];
            for (int y = top; y <= bottom; y++) shrunk[y - top] = rows[y].substring(first, last + 1);
            return shrunk;
        }

        /** itemStackFromJson: {"item": id, "count": n} */
        public static ItemStack itemStackFromJson(JsonObject json) {
            int count = json.has("count") ? json.get("count").getAsInt() : 1;
            if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
            // Only item and count are read; Forge's reader also takes an "nbt" member for the
            // result stack.
            return new ItemStack(Ingredient.itemFromId(json.get("item").getAsString()), count);
        }

        @Override public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int width = buf.m_130242_();
            int height = buf.m_130242_();
            String group = buf.m_130277_();
            CraftingBookCategory category = buf.m_130066_(CraftingBookCategory.class);
            NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.m_43940_(buf));
            ItemStack result = buf.m_130267_();
            return new ShapedRecipe(id, group, category, width, height, items, result, buf.readBoolean());
        }

        @Override public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.m_130130_(recipe.width);
            buf.m_130130_(recipe.height);
            buf.m_130070_(recipe.group);
            buf.m_130068_(recipe.category);
            for (Ingredient ingredient : recipe.recipeItems) ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
            buf.writeBoolean(recipe.showNotification);
        }
    }
}
