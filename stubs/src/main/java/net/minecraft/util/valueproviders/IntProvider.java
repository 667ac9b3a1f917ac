// Stand-in for Minecraft 1.20.1's IntProvider, not the real class: a whole number drawn between
// two bounds. Read as a plain number, {"type": "minecraft:constant", "value": n} or
// {"type": "minecraft:uniform", "value": {"min_inclusive": a, "max_inclusive": b}}.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public final class IntProvider {
    /** CODEC */
    public static final Codec<IntProvider> f_146531_ = json -> {
        if (json.isJsonPrimitive()) return new IntProvider(Codec.INT.decode(json), Codec.INT.decode(json), true);
        JsonObject object = Codec.object(json);
        String type = ResourceLocation.f_135803_.fieldOf("type").decode(object).toString();
        if (type.equals("minecraft:constant")) {
            int value = Codec.INT.fieldOf("value").decode(object);
            return new IntProvider(value, value, true);
        }
        if (!type.equals("minecraft:uniform")) throw new JsonParseException("Unknown int provider type " + type);
        JsonObject range = Codec.object(object.get("value"));
        IntProvider uniform = new IntProvider(Codec.INT.fieldOf("min_inclusive").decode(range), Codec.INT.fieldOf("max_inclusive").decode(range), false);
        if (uniform.max < uniform.min) throw new JsonParseException("Max must be at least min, min_inclusive: " + uniform.min + ", max_inclusive: " + uniform.max);
        return uniform;
    };

    private final int min;
    private final int max;
    private final boolean constant;

    private IntProvider(int min, int max, boolean constant) {
        this.min = min;
        this.max = max;
        this.constant = constant;
    }

    /** codec(min, max): an IntProvider whose every value lies in the bounds */
    public static Codec<IntProvider> m_146545_(int min, int max) {
        return json -> {
            IntProvider provider = f_146531_.decode(json);
            if (provider.min < min) throw new JsonParseException("Value provider too low: " + min + " [" + provider.min + "-" + provider.max + "]");
            if (provider.max > max) throw new JsonParseException("Value provider too high: " + max + " [" + provider.min + "-" + provider.max + "]");
            return provider;
        };
    }

    /** sample: a constant's value, drawing nothing, or a uniform draw between the bounds */
    public int m_214085_(RandomSource random) { return constant ? min : Mth.m_216287_(random, min, max); }
}
