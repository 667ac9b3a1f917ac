// Stand-in for Minecraft 1.20.1's MappedRegistry, not the real class: a registry kept in
// insertion order, with the tags bound to its holders.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @Override public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    /** Drops every entry: the data-driven registries are filled anew on each reload. */
    public void clear() {
        byId.clear();
        byValue.clear();
        tags.clear();
    }

    @Override public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().m_135782_();
    }

    @Override public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.m_203334_();
    }

    @Override public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        // Matches on the location alone, so a key of another registry with the same location still
        // finds this holder; Minecraft keys by the whole ResourceKey and returns empty then.
        return Optional.ofNullable(byId.get(key.m_135782_()));
    }

    public Optional<Holder.Reference<T>> holder(T value) { return Optional.ofNullable(byValue.get(value)); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Collection<Holder.Reference<T>> holders() { return byId.values(); }

    public int size() { return byId.size(); }

    /** The members of a tag, empty when the tag is unknown. */
    public List<Holder<T>> tag(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

    /** Replaces every tag of this registry, as a data reload does. */
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        byId.values().forEach(h -> h.tags.clear());
        tags.clear();
        newTags.forEach((tag, members) -> {
            tags.put(tag, List.copyOf(members));
            for (Holder<T> member : members) {
                // A Direct holder is kept in the tag's list but not marked; Minecraft's bindTags
                // throws IllegalStateException for it.
                if (member instanceof Holder.Reference<T> ref) ref.tags.add(tag);
            }
        });
    }

    @Override public Iterator<T> iterator() {
        List<T> values = new ArrayList<>();
        byId.values().forEach(h -> values.add(h.m_203334_()));
        return values.iterator();
    }
}
