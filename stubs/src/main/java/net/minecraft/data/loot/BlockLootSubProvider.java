// Stand-in for Minecraft 1.20.1's BlockLootSubProvider (with Forge 47's getKnownBlocks), not the
// real class: the loot table of each known block, under <namespace>:blocks/<path>. Every known
// block must get a table, and no table may be made for an unknown one.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final Map<ResourceLocation, JsonObject> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
    }

    /** generate: fills the tables */
    protected abstract void m_245660_();

    @Override public void m_245126_(BiConsumer<ResourceLocation, JsonObject> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            JsonObject table = map.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + BuiltInRegistries.f_256975_.m_7981_(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.f_256975_; }

    /** dropSelf */
    protected void m_245724_(Block block) { m_246125_(block, block); }

    /** dropOther */
    protected void m_246125_(Block block, ItemLike drop) { map.put(block.m_60589_(), singleItemTable(drop)); }

    /** The table createSingleItemTable builds: one roll of the item, if the block survives an explosion (unless the item is explosion-resistant). */
    private JsonObject singleItemTable(ItemLike drop) {
        Item item = drop.m_5456_();
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", BuiltInRegistries.f_257033_.m_7981_(item).toString());
        JsonObject pool = new JsonObject();
        pool.addProperty("bonus_rolls", 0.0);
        if (!explosionResistant.contains(item)) {
            JsonObject condition = new JsonObject();
            condition.addProperty("condition", "minecraft:survives_explosion");
            JsonArray conditions = new JsonArray();
            conditions.add(condition);
            pool.add("conditions", conditions);
        }
        JsonArray entries = new JsonArray();
        entries.add(entry);
        pool.add("entries", entries);
        pool.addProperty("rolls", 1.0);
        JsonArray pools = new JsonArray();
        pools.add(pool);
        JsonObject table = new JsonObject();
        table.add("pools", pools);
        return table;
    }
}
