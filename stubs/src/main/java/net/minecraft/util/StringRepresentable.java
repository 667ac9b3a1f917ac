// Stand-in for Minecraft 1.20.1's StringRepresentable, not the real interface.
package net.minecraft.util;

import java.util.function.Supplier;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public interface StringRepresentable {
    /** getSerializedName */
    String m_7912_();

    /** fromEnum: a constant by its serialized name */
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return json -> {
            String name = Codec.STRING.decode(json);
            for (E value : values.get()) if (value.m_7912_().equals(name)) return value;
            throw new JsonParseException("Unknown element name: " + name);
        };
    }
}
