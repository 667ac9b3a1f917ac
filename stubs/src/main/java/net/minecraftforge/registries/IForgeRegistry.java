// Stand-in for Forge 47's IForgeRegistry, not the real interface.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    /** The codec of a registered value by its id. */
    default Codec<V> getCodec() { return BuiltInRegistries.registry(getRegistryKey()).m_194605_(); }
}
