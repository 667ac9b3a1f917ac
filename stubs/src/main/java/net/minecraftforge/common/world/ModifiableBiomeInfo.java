// Stand-in for Forge 47's ModifiableBiomeInfo, not the real class: what a biome modifier may
// change of a biome, its features and its colours.
package net.minecraftforge.common.world;

public class ModifiableBiomeInfo {
    public static final class BiomeInfo {
        public static final class Builder {
            private final BiomeGenerationSettingsBuilder generationSettings;
            private final BiomeSpecialEffectsBuilder specialEffects;

            public Builder(BiomeGenerationSettingsBuilder generationSettings, BiomeSpecialEffectsBuilder specialEffects) {
                this.generationSettings = generationSettings;
                this.specialEffects = specialEffects;
            }

            public BiomeGenerationSettingsBuilder getGenerationSettings() { return generationSettings; }

            public BiomeSpecialEffectsBuilder getSpecialEffects() { return specialEffects; }
        }
    }
}
