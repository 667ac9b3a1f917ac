// Stand-in for Minecraft 1.20.1's FeatureSize, not the real class: the room a tree needs around
// its trunk, in the "minecraft:two_layers_feature_size" form (one radius below limit, one above).
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public class FeatureSize {
    private static final Codec<FeatureSize> TWO_LAYERS = RecordCodecBuilder.create(instance -> instance.group(
            Codec.intRange(0, 81).fieldOf("limit").orElse(1).forGetter(s -> s.limit),
            Codec.intRange(0, 16).fieldOf("lower_size").orElse(0).forGetter(s -> s.lowerSize),
            Codec.intRange(0, 16).fieldOf("upper_size").orElse(1).forGetter(s -> s.upperSize)
    ).apply(instance, FeatureSize::new));
    public static final Codec<FeatureSize> CODEC = json -> {
        ResourceLocation type = ResourceLocation.f_135803_.decode(Codec.object(json).get("type"));
        if (!type.toString().equals("minecraft:two_layers_feature_size")) throw new JsonParseException("Unknown feature size type " + type);
        return TWO_LAYERS.decode(json);
    };

    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    public FeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    /** The free radius needed around the trunk at a height above the tree's base. */
    public int sizeAtHeight(int treeHeight, int y) { return y < limit ? lowerSize : upperSize; }
}
