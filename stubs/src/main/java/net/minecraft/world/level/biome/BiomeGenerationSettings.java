// Stand-in for Minecraft 1.20.1's BiomeGenerationSettings, not the real class: a biome's placed
// features, one set per decoration step in step order (carvers are not kept).
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record BiomeGenerationSettings(List<HolderSet<PlacedFeature>> features) {
}
