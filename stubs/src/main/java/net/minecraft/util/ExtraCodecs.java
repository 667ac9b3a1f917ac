// Stand-in for Minecraft 1.20.1's ExtraCodecs, not the real class: the codec helpers the mod uses.
package net.minecraft.util;

import java.util.List;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public final class ExtraCodecs {
    /** nonEmptyList */
    public static <T> Codec<List<T>> m_144637_(Codec<List<T>> codec) {
        return json -> {
            List<T> list = codec.decode(json);
            if (list.isEmpty()) throw new JsonParseException("List must have contents");
            return list;
        };
    }
}
