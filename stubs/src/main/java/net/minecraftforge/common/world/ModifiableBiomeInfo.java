// Stand-in for Forge 47's ModifiableBiomeInfo, not the real class: a biome's original info and,
// once the biome modifiers have run at world start, its modified info (climate and mob spawns are
// not kept).
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;

public class ModifiableBiomeInfo {
    private final BiomeInfo originalBiomeInfo;
    private BiomeInfo modifiedBiomeInfo;

    public ModifiableBiomeInfo(BiomeInfo originalBiomeInfo) { this.originalBiomeInfo = originalBiomeInfo; }

    /** The modified info once the modifiers have run, the original before. */
    public BiomeInfo get() { return modifiedBiomeInfo != null ? modifiedBiomeInfo : originalBiomeInfo; }

    public BiomeInfo getOriginalBiomeInfo() { return originalBiomeInfo; }

    /** Runs every modifier on this biome in each phase in turn, once per biome. */
    public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> biomeModifiers) {
        if (modifiedBiomeInfo != null) throw new IllegalStateException("Biome already modified: " + biome);
        BiomeInfo.Builder builder = BiomeInfo.Builder.copyOf(originalBiomeInfo);
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : biomeModifiers) modifier.modify(biome, phase, builder);
        }
        modifiedBiomeInfo = builder.build();
    }

    public record BiomeInfo(BiomeSpecialEffects effects, BiomeGenerationSettings generationSettings) {
        public static final class Builder {
            private final BiomeGenerationSettingsBuilder generationSettings;
            private final BiomeSpecialEffectsBuilder specialEffects;

            private Builder(BiomeGenerationSettingsBuilder generationSettings, BiomeSpecialEffectsBuilder specialEffects) {
                this.generationSettings = generationSettings;
                this.specialEffects = specialEffects;
            }

            public static Builder copyOf(BiomeInfo original) {
                return new Builder(new BiomeGenerationSettingsBuilder(original.generationSettings()), BiomeSpecialEffectsBuilder.copyOf(original.effects()));
            }

            public BiomeInfo build() { return new BiomeInfo(specialEffects.build(), generationSettings.build()); }

            public BiomeGenerationSettingsBuilder getGenerationSettings() { return generationSettings; }

            public BiomeSpecialEffectsBuilder getSpecialEffects() { return specialEffects; }
        }
    }
}
