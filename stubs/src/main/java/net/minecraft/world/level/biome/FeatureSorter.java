// Stand-in for Minecraft 1.20.1's FeatureSorter, not the real class: the placed features of one
// decoration step in their global order.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class FeatureSorter {
    public record StepFeatureData(List<PlacedFeature> features, ToIntFunction<PlacedFeature> indexMapping) {
    }
}
