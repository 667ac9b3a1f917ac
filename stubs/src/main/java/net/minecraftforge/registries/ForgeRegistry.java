// Stand-in for Forge 47's ForgeRegistry, not the real class: Forge's view of a vanilla registry.
package net.minecraftforge.registries;

import java.util.Iterator;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    /**
     * Each call reads the built-in vanilla registry directly, unlike Forge, whose ForgeRegistry
     * keeps its own entries.
     */
    MappedRegistry<V> vanilla() { return BuiltInRegistries.registry(key); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override public ResourceLocation getKey(V value) { return vanilla().m_7981_(value); }

    @Override public V getValue(ResourceLocation id) { return vanilla().m_7745_(id); }

    @Override public boolean containsKey(ResourceLocation id) { return vanilla().containsKey(id); }

    @Override public Iterator<V> iterator() { return vanilla().iterator(); }
}
