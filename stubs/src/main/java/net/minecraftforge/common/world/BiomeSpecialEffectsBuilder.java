// Stand-in for Forge 47's BiomeSpecialEffectsBuilder, not the real class: a biome's colours, as
// packed RGB, to be changed by the biome modifiers.
package net.minecraftforge.common.world;

import java.util.Optional;

import net.minecraft.world.level.biome.BiomeSpecialEffects;

public class BiomeSpecialEffectsBuilder {
    private int fogColor;
    private int waterColor;
    private int waterFogColor;
    private int skyColor;
    private Optional<Integer> foliageColorOverride;
    private Optional<Integer> grassColorOverride;

    /**
     * Only the six colours are copied. Forge's builder also carries the biome's particles, sounds,
     * music and grass colour modifier over to build.
     */
    public static BiomeSpecialEffectsBuilder copyOf(BiomeSpecialEffects effects) {
        BiomeSpecialEffectsBuilder builder = new BiomeSpecialEffectsBuilder();
        builder.fogColor = effects.fogColor();
        builder.waterColor = effects.waterColor();
        builder.waterFogColor = effects.waterFogColor();
        builder.skyColor = effects.skyColor();
        builder.foliageColorOverride = effects.foliageColorOverride();
        builder.grassColorOverride = effects.grassColorOverride();
        return builder;
    }

    /** fogColor */
    public BiomeSpecialEffectsBuilder m_48019_(int color) { fogColor = color; return this; }

    /** waterColor */
    public BiomeSpecialEffectsBuilder m_48034_(int color) { waterColor = color; return this; }

    /** waterFogColor */
    public BiomeSpecialEffectsBuilder m_48037_(int color) { waterFogColor = color; return this; }

    /** skyColor */
    public BiomeSpecialEffectsBuilder m_48040_(int color) { skyColor = color; return this; }

    /** foliageColorOverride */
    public BiomeSpecialEffectsBuilder m_48043_(int color) { foliageColorOverride = Optional.of(color); return this; }

    /** grassColorOverride */
    public BiomeSpecialEffectsBuilder m_48045_(int color) { grassColorOverride = Optional.of(color); return this; }

    public BiomeSpecialEffects build() {
        return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor, foliageColorOverride, grassColorOverride);
    }
}
