// Stand-in for Minecraft 1.20.1's BiomeSpecialEffects, not the real class: a biome's colours, as
// packed RGB; foliage and grass only where the biome overrides its climate's colour.
package net.minecraft.world.level.biome;

import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor, Optional<Integer> foliageColorOverride,
        Optional<Integer> grassColorOverride) {
    /** A biome file's "effects"; its sounds, particles and grass colour modifier are not kept */
    public static final Codec<BiomeSpecialEffects> CODEC = json -> {
        JsonObject object = Codec.object(json);
        return new BiomeSpecialEffects(Codec.INT.fieldOf("fog_color").decode(object), Codec.INT.fieldOf("water_color").decode(object),
                Codec.INT.fieldOf("water_fog_color").decode(object), Codec.INT.fieldOf("sky_color").decode(object),
                Codec.INT.optionalFieldOf("foliage_color").decode(object), Codec.INT.optionalFieldOf("grass_color").decode(object));
    };
}
