// Stand-in for Minecraft 1.20.1's BuiltInRegistries, not the real class: every registry, kept by
// its key; one is made the first time its key is asked for.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    /** BLOCK */
    public static final Registry<Block> f_256975_ = registry(Registries.BLOCK);
    /** ITEM */
    public static final Registry<Item> f_257033_ = registry(Registries.ITEM);

    @SuppressWarnings("unchecked")
    public static synchronized <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key.m_135782_(), k -> new MappedRegistry<>(key));
    }
}
