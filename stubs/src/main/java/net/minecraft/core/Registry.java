// Stand-in for Minecraft 1.20.1's Registry, not the real interface: ids to values, both ways.
package net.minecraft.core;

import java.util.Optional;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    /** key */
    ResourceKey<? extends Registry<T>> m_123023_();

    /** getKey: the id of a value, null if it is not registered */
    ResourceLocation m_7981_(T value);

    /** get: the value of an id, null if unknown */
    T m_7745_(ResourceLocation id);

    /** getHolder */
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    /** byNameCodec: a registered value by its id */
    default Codec<T> m_194605_() {
        return json -> {
            ResourceLocation id = ResourceLocation.f_135803_.decode(json);
            T value = m_7745_(id);
            if (value == null) throw new JsonParseException("Unknown registry key in " + m_123023_() + ": " + id);
            return value;
        };
    }
}
