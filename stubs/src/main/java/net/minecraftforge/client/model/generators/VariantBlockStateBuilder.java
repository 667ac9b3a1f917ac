// Stand-in for Forge 47's VariantBlockStateBuilder, not the real class: a blockstate file of
// "variants", each a partial state ("prop=value,...", names sorted) with its models. Every state
// of the block must be covered.
package net.minecraftforge.client.model.generators;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<PartialBlockstate, ConfiguredModel[]> models = new LinkedHashMap<>();
    private final Set<BlockState> coveredStates = new HashSet<>();

    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    public PartialBlockstate partialState() { return new PartialBlockstate(owner, this); }

    /**
     * This stub rejects only a partial state equal to one already set. Forge's builder also
     * refuses a partial state of another block and one that overlaps a state set earlier.
     */
    public VariantBlockStateBuilder setModels(PartialBlockstate state, ConfiguredModel... model) {
        if (models.containsKey(state)) throw new IllegalArgumentException("Cannot set models for PartialBlockstate that already has models: " + state);
        models.put(state, model);
        owner.m_49965_().m_61056_().stream().filter(state).forEach(coveredStates::add);
        return this;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.m_49965_().m_61056_()) {
            PartialBlockstate partial = partialState();
            for (Property<?> property : state.m_61147_()) partial.setStates.put(property, value(state, property));
            setModels(partial, mapper.apply(state));
        }
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparable<?> value(BlockState state, Property property) { return state.m_61143_(property); }

    JsonObject toJson() {
        List<BlockState> missing = owner.m_49965_().m_61056_().stream().filter(s -> !coveredStates.contains(s)).toList();
        if (!missing.isEmpty()) throw new IllegalStateException("Blockstate for block " + owner + " does not cover all states. Missing: " + missing);
        JsonObject variants = new JsonObject();
        models.forEach((state, list) -> {
            if (list.length == 1) {
                variants.add(state.toString(), list[0].toJson());
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : list) array.add(model.toJson());
                variants.add(state.toString(), array);
            }
        });
        JsonObject root = new JsonObject();
        root.add("variants", variants);
        return root;
    }

    public static class PartialBlockstate implements Predicate<BlockState> {
        private final Block owner;
        private final VariantBlockStateBuilder outerBuilder;
        private final SortedMap<Property<?>, Comparable<?>> setStates = new TreeMap<>(Comparator.comparing(Property::m_61708_));

        PartialBlockstate(Block owner, VariantBlockStateBuilder outerBuilder) {
            this.owner = owner;
            this.outerBuilder = outerBuilder;
        }

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
            if (!owner.m_49965_().m_61092_().contains(property)) throw new IllegalArgumentException("Property " + property + " not found on block " + owner);
            if (!property.m_6908_().contains(value)) throw new IllegalArgumentException(value + " is not a valid value for " + property);
            setStates.put(property, value);
            return this;
        }

        public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() { return ConfiguredModel.builder(outerBuilder, this); }

        public VariantBlockStateBuilder setModels(ConfiguredModel... models) { return outerBuilder.setModels(this, models); }

        @Override public boolean test(BlockState state) {
            return setStates.entrySet().stream().allMatch(e -> value(state, e.getKey()).equals(e.getValue()));
        }

        @Override public boolean equals(Object o) {
            return o instanceof PartialBlockstate p && p.owner == owner && p.setStates.equals(setStates);
        }

        @Override public int hashCode() { return setStates.hashCode(); }

        @Override public String toString() {
            return setStates.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + name(e.getKey(), e.getValue()))
                    .collect(Collectors.joining(","));
        }

        @SuppressWarnings("unchecked")
        private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) { return property.m_6940_((T) value); }
    }
}
