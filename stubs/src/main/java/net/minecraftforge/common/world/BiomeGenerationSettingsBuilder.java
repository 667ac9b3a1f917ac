// Stand-in for Forge 47's BiomeGenerationSettingsBuilder, not the real class: a biome's placed
// features, one list per generation step, to be changed by the biome modifiers.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder {
    private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings original) {
        original.features().forEach(step -> features.add(new ArrayList<>(step.contents())));
    }

    /** The step's features, the list itself. */
    public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
        while (features.size() <= step.ordinal()) features.add(new ArrayList<>());
        return features.get(step.ordinal());
    }

    /** addFeature */
    public BiomeGenerationSettingsBuilder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        getFeatures(step).add(feature);
        return this;
    }

    public BiomeGenerationSettings build() {
        return new BiomeGenerationSettings(features.stream().map(HolderSet::m_205800_).toList());
    }
}
