// Stand-in for Mojang's DataFixerUpper MapCodec, not the real library: decodes a value from the
// fields of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface MapCodec<A> {
    A decode(JsonObject object);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /** The value when decoding fails, as when the field is absent. */
    default MapCodec<A> orElse(A value) {
        return object -> {
            try {
                return decode(object);
            } catch (RuntimeException e) {
                return value;
            }
        };
    }

    default Codec<A> codec() { return new MapCodecCodec<>(this); }

    record MapCodecCodec<A>(MapCodec<A> map) implements Codec<A> {
        @Override public A decode(JsonElement json) { return map.decode(Codec.object(json)); }
    }
}
