// Stand-in for Minecraft 1.20.1's LootDataManager, not the real class: the loot tables of the data
// packs, data/<ns>/loot_tables/<path>.json as <ns>:<path>, read anew at each data reload. Where the
// game decodes a table into objects, the stand-in keeps its JSON and reads plainly, when a block's
// drops are asked for, the parts the mod's tables use: pools with their conditions, constant rolls
// and functions; item and alternatives entries (with weights); the conditions survives_explosion,
// match_tool (items, enchantments), any_of, block_state_property and table_bonus; the functions
// set_count (a constant) and explosion_decay. Nothing the stand-in breaks is in an explosion, so
// survives_explosion always holds and explosion_decay takes nothing. Anything else is refused.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LootDataManager extends SimplePreparableReloadListener<Map<ResourceLocation, JsonObject>> {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Held statically, so blockDrops reads whatever the last reload applied, from any caller; the
     * game keeps its loot tables in the LootDataManager instance instead.
     */
    private static Map<ResourceLocation, JsonObject> tables = Map.of();

    @Override protected Map<ResourceLocation, JsonObject> m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonObject> read = new HashMap<>();
        resourceManager.m_214159_("loot_tables", file -> file.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring("loot_tables/".length(), path.length() - ".json".length()));
            try (Reader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                read.put(id, JsonParser.parseReader(reader).getAsJsonObject());
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Couldn't read loot table {}", id, e);
            }
        });
        return read;
    }

    @Override protected void m_5787_(Map<ResourceLocation, JsonObject> read, ResourceManager resourceManager, ProfilerFiller profiler) {
        tables = read;
    }

    /** What a block's loot table (getLootTable) gives for the state broken with the tool (empty for none); nothing without a table. */
    public static List<ItemStack> blockDrops(BlockState state, ItemStack tool, RandomSource random) {
        List<ItemStack> drops = new ArrayList<>();
        JsonObject table = tables.get(state.m_60734_().m_60589_());
        if (table == null) return drops;
        Context context = new Context(state, tool, random);
        for (JsonElement element : array(table, "pools")) {
            JsonObject pool = element.getAsJsonObject();
            if (!all(pool, "conditions", context)) continue;
            // Only rolls is read here; bonus_rolls, which the game adds to the rolls after
            // multiplying it by the context's luck, is ignored.
            for (int roll = Math.round(number(pool.get("rolls"))); roll > 0; roll--) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement entry : array(pool, "entries")) expand(entry.getAsJsonObject(), context, items);
                if (items.isEmpty()) continue;
                JsonObject item = items.get(0);
                if (items.size() > 1) {
                    // Weights are used as written; the game adds quality times the luck to each
                    // weight, floors the result and clamps it at zero.
                    int pick = random.m_188503_(items.stream().mapToInt(LootDataManager::weight).sum());
                    for (JsonObject candidate : items) if ((pick -= weight(candidate)) < 0) { item = candidate; break; }
                }
                ItemStack stack = new ItemStack(item(item.get("name").getAsString()));
                for (JsonObject functions : List.of(item, pool, table)) stack = apply(functions, stack, context);
                if (!stack.m_41619_()) drops.add(stack);
            }
        }
        // Stacks come back whole, even past the item's maximum stack size; the game's
        // LootTable.getRandomItems splits such stacks.
        return drops;
    }

    private record Context(BlockState state, ItemStack tool, RandomSource random) {}

    /** An entry whose conditions hold adds its items: an item entry itself, alternatives the first child that does. */
    private static boolean expand(JsonObject entry, Context context, List<JsonObject> items) {
        if (!all(entry, "conditions", context)) return false;
        switch (type(entry, "type")) {
            case "item" -> items.add(entry);
            case "alternatives" -> {
                for (JsonElement child : array(entry, "children")) if (expand(child.getAsJsonObject(), context, items)) return true;
                return false;
            }
            default -> throw new IllegalArgumentException("Unsupported loot entry: " + entry);
        }
        return true;
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    private static boolean all(JsonObject json, String key, Context context) {
        for (JsonElement condition : array(json, key)) if (!test(condition.getAsJsonObject(), context)) return false;
        return true;
    }

    private static boolean test(JsonObject condition, Context context) {
        return switch (type(condition, "condition")) {
            case "survives_explosion" -> true;
            case "any_of" -> {
                for (JsonElement term : array(condition, "terms")) if (test(term.getAsJsonObject(), context)) yield true;
                yield false;
            }
            case "match_tool" -> toolMatches(condition.getAsJsonObject("predicate"), context.tool());
            case "block_state_property" -> {
                BlockState state = context.state();
                boolean matches = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).equals(new ResourceLocation(condition.get("block").getAsString()));
                JsonObject properties = condition.has("properties") ? condition.getAsJsonObject("properties") : new JsonObject();
                for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
                    Property<?> found = state.m_60734_().m_49965_().m_61081_(property.getKey());
                    matches &= found != null && valueName(state, found).equals(property.getValue().getAsString());
                }
                yield matches;
            }
            case "table_bonus" -> {
                JsonArray chances = condition.getAsJsonArray("chances");
                int level = enchantmentLevel(context.tool(), condition.get("enchantment").getAsString());
                yield context.random().m_188501_() < chances.get(Math.min(level, chances.size() - 1)).getAsFloat();
            }
            default -> throw new IllegalArgumentException("Unsupported loot condition: " + condition);
        };
    }

    /** An item predicate: the tool is one of the items, and has each enchantment at a level in range. */
    private static boolean toolMatches(JsonObject predicate, ItemStack tool) {
        boolean matches = true;
        for (Map.Entry<String, JsonElement> test : predicate.entrySet()) {
            switch (test.getKey()) {
                case "items" -> {
                    ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(tool.m_41720_());
                    boolean listed = false;
                    for (JsonElement item : test.getValue().getAsJsonArray()) listed |= new ResourceLocation(item.getAsString()).equals(id);
                    matches &= listed;
                }
                case "enchantments" -> {
                    for (JsonElement element : test.getValue().getAsJsonArray()) {
                        JsonObject enchantment = element.getAsJsonObject();
                        int level = enchantmentLevel(tool, enchantment.get("enchantment").getAsString());
                        JsonObject levels = enchantment.has("levels") ? enchantment.getAsJsonObject("levels") : new JsonObject();
                        matches &= level > 0 && (!levels.has("min") || level >= levels.get("min").getAsInt())
                                && (!levels.has("max") || level <= levels.get("max").getAsInt());
                    }
                }
                default -> throw new IllegalArgumentException("Unsupported item predicate: " + predicate);
            }
        }
        return matches;
    }

    /** The level of the enchantment on the stack, as the game keeps it: {Enchantments: [{id, lvl}]}; 0 without it. */
    private static int enchantmentLevel(ItemStack stack, String enchantment) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return 0;
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (new ResourceLocation(entry.m_128461_("id")).equals(new ResourceLocation(enchantment))) return entry.m_128451_("lvl");
        }
        return 0;
    }

    private static ItemStack apply(JsonObject json, ItemStack stack, Context context) {
        for (JsonElement element : array(json, "functions")) {
            JsonObject function = element.getAsJsonObject();
            if (!all(function, "conditions", context)) continue;
            switch (type(function, "function")) {
                case "set_count" -> {
                    int count = Math.round(number(function.get("count")));
                    stack.m_41764_(function.has("add") && function.get("add").getAsBoolean() ? stack.m_41613_() + count : count);
                }
                case "explosion_decay" -> { }
                default -> throw new IllegalArgumentException("Unsupported loot function: " + function);
            }
        }
        return stack;
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.m_6940_(state.m_61143_(property));
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("Unknown item in a loot table: " + id);
        return item;
    }

    /** A constant number; the stand-in reads no other number provider. */
    private static float number(JsonElement number) {
        if (!number.isJsonPrimitive()) throw new IllegalArgumentException("Unsupported number provider: " + number);
        return number.getAsFloat();
    }

    /** The type named under the key, without the minecraft namespace. */
    private static String type(JsonObject json, String key) {
        ResourceLocation type = new ResourceLocation(json.get(key).getAsString());
        return type.m_135827_().equals("minecraft") ? type.m_135815_() : type.toString();
    }

    private static JsonArray array(JsonObject json, String key) { return json.has(key) ? json.getAsJsonArray(key) : new JsonArray(); }
}
