// Stand-in for Minecraft 1.20.1's ConfiguredFeature, not the real record: a feature with its
// settings, as data/<ns>/worldgen/configured_feature/*.json give them.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** {"type": feature id, "config": {...}} */
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC =
            Feature.REGISTRY.m_194605_().dispatch(ConfiguredFeature::feature, feature -> feature.configuredCodec().codec());

    /** place */
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.m_225028_(config, level, generator, random, origin);
    }
}
