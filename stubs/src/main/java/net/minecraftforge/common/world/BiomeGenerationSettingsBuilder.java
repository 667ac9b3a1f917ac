// Stand-in for Forge 47's BiomeGenerationSettingsBuilder, not the real class: a biome's placed
// features, one list per generation step.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder {
    private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

    public BiomeGenerationSettingsBuilder() {
        for (int i = 0; i < GenerationStep.Decoration.values().length; i++) features.add(new ArrayList<>());
    }

    /** The step's features, the list itself. */
    public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) { return features.get(step.ordinal()); }

    /** addFeature */
    public BiomeGenerationSettingsBuilder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        getFeatures(step).add(feature);
        return this;
    }
}
