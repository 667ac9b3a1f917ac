// Stand-in for Minecraft 1.20.1's Ingredient, not the real class: what a recipe slot accepts, by
// item or item tag. test looks at the item alone, not the stack's NBT or count.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY: matches the empty slot only */
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<Supplier<List<ItemStack>>> values;

    protected Ingredient(List<Supplier<List<ItemStack>>> values) { this.values = values; }

    /** of(items) */
    public static Ingredient m_43929_(ItemLike... items) {
        return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    /** of(stacks) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        List<Supplier<List<ItemStack>>> values = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (!stack.m_41619_()) values.add(() -> List.of(stack));
        }
        return values.isEmpty() ? f_43901_ : new Ingredient(values);
    }

    /** getItems */
    public ItemStack[] m_43908_() {
        // Worked out afresh at every call, so a tag entry reads the registry's tag again each
        // time; the game's Ingredient keeps the stacks it first works out.
        return values.stream().flatMap(v -> v.get().stream()).toArray(ItemStack[]::new);
    }

    /** isEmpty */
    public boolean m_43947_() { return values.isEmpty(); }

    @Override public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (ItemStack accepted : m_43908_()) {
            if (accepted.m_41720_() == stack.m_41720_()) return true;
        }
        return false;
    }

    /** fromJson: {"item": id}, {"tag": id} or an array of those */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Supplier<List<ItemStack>>> values = new ArrayList<>();
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            json.getAsJsonArray().forEach(e -> values.add(valueFromJson(e.getAsJsonObject())));
        } else {
            values.add(valueFromJson(json.getAsJsonObject()));
        }
        return new Ingredient(values);
    }

    private static Supplier<List<ItemStack>> valueFromJson(JsonObject json) {
        if (json.has("item") && json.has("tag")) throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) {
            ItemStack stack = new ItemStack(itemFromId(json.get("item").getAsString()));
            return () -> List.of(stack);
        }
        if (json.has("tag")) {
            TagKey<Item> tag = TagKey.m_203882_(Registries.ITEM, new ResourceLocation(json.get("tag").getAsString()));
            return () -> BuiltInRegistries.registry(Registries.ITEM).tag(tag).stream()
                    .map(Holder::m_203334_).map(ItemStack::new).toList();
        }
        throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
    }

    static Item itemFromId(String id) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        if (item == Items.f_41852_) throw new JsonSyntaxException("Invalid item: " + id);
        return item;
    }

    /** toNetwork: the accepted stacks */
    public void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] items = m_43908_();
        buf.m_130130_(items.length);
        for (ItemStack stack : items) buf.m_130055_(stack);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] stacks = new ItemStack[buf.m_130242_()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buf.m_130267_();
        return m_43927_(stacks);
    }
}
