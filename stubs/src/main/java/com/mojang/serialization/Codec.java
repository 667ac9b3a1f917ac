// Stand-in for Mojang's DataFixerUpper Codec, not the real library: decoding only, from gson's
// JsonElement, the one format the stand-in reads data in. Inside, a failed decode throws
// JsonParseException; parse turns any failure into an error result.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<Integer> INT = json -> number(json).getAsInt();
    Codec<Float> FLOAT = json -> number(json).getAsFloat();
    Codec<Double> DOUBLE = json -> number(json).getAsDouble();
    Codec<Boolean> BOOL = json -> {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()) return json.getAsBoolean();
        throw new JsonParseException("Not a boolean: " + json);
    };
    Codec<String> STRING = json -> {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) return json.getAsString();
        throw new JsonParseException("Not a string: " + json);
    };

    A decode(JsonElement json);

    default DataResult<A> parse(JsonElement json) {
        try {
            return DataResult.success(decode(json));
        } catch (RuntimeException e) {
            return DataResult.error(e::getMessage);
        }
    }

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            int value = INT.decode(json);
            if (value < min || value > max) throw new JsonParseException("Value " + value + " outside of range [" + min + ":" + max + "]");
            return value;
        };
    }

    static Codec<Float> floatRange(float min, float max) {
        return json -> {
            float value = FLOAT.decode(json);
            if (value < min || value > max) throw new JsonParseException("Value " + value + " outside of range [" + min + ":" + max + "]");
            return value;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            JsonElement value = object.get(name);
            if (value == null) throw new JsonParseException("No key " + name + " in " + object);
            return decode(value);
        };
    }

    /** An absent field, or one that fails to decode, is empty (1.20.1's lenient optional fields). */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> {
            JsonElement value = object.get(name);
            if (value == null || value.isJsonNull()) return Optional.empty();
            return parse(value).result();
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> optional = optionalFieldOf(name);
        return object -> optional.decode(object).orElse(defaultValue);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) throw new JsonParseException("Not a list: " + json);
            List<A> values = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> values.add(decode(element)));
            return List.copyOf(values);
        };
    }

    /**
     * The from function is ignored in this stub, which only decodes. DataFixerUpper's xmap uses it
     * to encode.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return json -> to.apply(decode(json));
    }

    /**
     * Reads the "type" field with this codec, then the value with the codec of that type: from the
     * same object when that codec is a record's, else from the "value" field.
     */
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        // The type function is unused here. DataFixerUpper uses it to find a value's type when
        // encoding.
        return json -> {
            JsonObject object = object(json);
            Codec<? extends E> valueCodec = codec.apply(fieldOf("type").decode(object));
            return valueCodec instanceof MapCodec.MapCodecCodec<? extends E> record
                    ? record.map().decode(object) : valueCodec.fieldOf("value").decode(object);
        };
    }

    static JsonObject object(JsonElement json) {
        if (!json.isJsonObject()) throw new JsonParseException("Not a JSON object: " + json);
        return json.getAsJsonObject();
    }

    private static JsonPrimitive number(JsonElement json) {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) throw new JsonParseException("Not a number: " + json);
        return json.getAsJsonPrimitive();
    }
}
