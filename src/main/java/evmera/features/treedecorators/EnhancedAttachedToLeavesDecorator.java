/*
 * Attaches extra blocks or a configured feature beside tree leaves during tree decoration. The
 * codec-built configuration drives m_214187_, which walks the leaf positions in random order and
 * draws a direction and a probability roll for each leaf. Before placing, it calls
 * hasRequiredEmptyBlocks along that direction. A placement goes through the block provider when
 * one is set, otherwise through placeFeature, which looks the feature up in the level's
 * registries. Each placement marks a box of positions in a per-call set, so later leaves cannot
 * attach inside it.
 */
package evmera.features.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreeDecorators;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class EnhancedAttachedToLeavesDecorator extends TreeDecorator {
    /**
     * Probability and directions are required, the radii default to 2 and required_empty_blocks to
     * 1, and values outside the ranges shown are rejected on decode. The directions list goes
     * through ExtraCodecs.m_144637_, so an empty list is rejected.
     */
    public static final Codec<EnhancedAttachedToLeavesDecorator> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.floatRange(0.0f, 1.0f)
                    .fieldOf("probability")
                    .forGetter(d -> d.probability),
            Codec.intRange(0, 16)
                    .optionalFieldOf("exclusion_radius_xz", 2)
                    .forGetter(d -> d.exclusionRadiusXZ),
            Codec.intRange(0, 16)
                    .optionalFieldOf("exclusion_radius_y", 2)
                    .forGetter(d -> d.exclusionRadiusY),
            BlockStateProvider.f_68747_
                    .optionalFieldOf("block_provider")
                    .forGetter(d -> d.blockProvider),
            ResourceKey.m_195966_(Registries.f_256911_)
                    .optionalFieldOf("feature")
                    .forGetter(d -> d.featureKey),
            Codec.intRange(1, 16)
                    .optionalFieldOf("required_empty_blocks", 1)
                    .forGetter(d -> d.requiredEmptyBlocks),
            ExtraCodecs.m_144637_(Direction.f_175356_.listOf())
                    .fieldOf("directions")
                    .forGetter(d -> d.directions)
    ).apply(instance, EnhancedAttachedToLeavesDecorator::new));

    private final float probability;
    private final int exclusionRadiusXZ;
    private final int exclusionRadiusY;
    /**
     * At least one of these two is present, which the constructor enforces.
     */
    private final Optional<BlockStateProvider> blockProvider;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> featureKey;
    /**
     * Counts consecutive positions outward from the leaf, starting with the attach position
     * itself, that must pass the context check.
     */
    private final int requiredEmptyBlocks;
    private final List<Direction> directions;

    public EnhancedAttachedToLeavesDecorator(
            float pProbability,
            int pExclusionRadiusXZ,
            int pExclusionRadiusY,
            Optional<BlockStateProvider> pBlockProvider,
            Optional<ResourceKey<ConfiguredFeature<?, ?>>> pFeatureKey,
            int pRequiredEmptyBlocks,
            List<Direction> pDirections
    ) {
        this.probability = pProbability;
        this.exclusionRadiusXZ = pExclusionRadiusXZ;
        this.exclusionRadiusY = pExclusionRadiusY;
        this.blockProvider = pBlockProvider;
        this.featureKey = pFeatureKey;
        this.requiredEmptyBlocks = pRequiredEmptyBlocks;
        this.directions = pDirections;

        // Without either source, m_214187_ would have nothing to place at any leaf.
        if (pBlockProvider.isEmpty() && pFeatureKey.isEmpty()) {
            throw new IllegalArgumentException("Either block_provider or feature must be provided");
        }
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return EvmeraTreeDecorators.ENHANCED_ATTACHED_TO_LEAVES.get();
    }

    @Override
    public void m_214187_(@Nonnull TreeDecorator.Context context) {
        // A new set is created on every call, so exclusion spaces attachments on one tree only,
        // never across trees.
        Set<BlockPos> occupiedPositions = new HashSet<>();
        RandomSource random = context.m_226067_();
        // The cast requires the context's level to be a WorldGenLevel; placeFeature needs it for
        // registry access and the chunk generator.
        WorldGenLevel level = (WorldGenLevel) context.m_226058_();

        // Leaves are visited in an order drawn from the random source, so which attachment claims
        // an overlapping area depends on the seed.
        for (BlockPos leafPos : Util.m_214611_(context.m_226069_(), random)) {
            // The direction is drawn before the roll, so every leaf uses up a direction draw and a
            // roll even when it is skipped.
            Direction direction = Util.m_214621_(directions, random);
            // m_188501_ yields a float in [0, 1), so a probability of 1 never skips and 0 always
            // does; with 0.25, roughly one leaf in four goes on.
            if (random.m_188501_() >= probability) {
                continue;
            }

            BlockPos attachPos = leafPos.m_121945_(direction);
            // Only the attach position itself is tested against the boxes of earlier placements.
            if (occupiedPositions.contains(attachPos)) {
                continue;
            }

            if (!hasRequiredEmptyBlocks(context, leafPos, direction)) {
                continue;
            }

            // When both sources are configured, the block provider wins and the feature is never
            // placed.
            if (blockProvider.isPresent()) {
                BlockState blockState = blockProvider.get().m_213972_(random, attachPos);
                // Block placement goes through the context, while the feature branch writes
                // straight to the level.
                context.m_226061_(attachPos, blockState);
            } else if (featureKey.isPresent()) {
                placeFeature(level, attachPos, featureKey.get(), random);
            }

            // The box extends the radius on each side, inclusive: radii of 2 and 2 give 5 by 5 by
            // 5 = 125 positions, and radii of 0 exclude only the attach position.
            BlockPos minExclusion = attachPos.m_7918_(-exclusionRadiusXZ, -exclusionRadiusY, -exclusionRadiusXZ);
            BlockPos maxExclusion = attachPos.m_7918_(exclusionRadiusXZ, exclusionRadiusY, exclusionRadiusXZ);

            for (BlockPos exclusionPos : BlockPos.m_121940_(minExclusion, maxExclusion)) {
                // BlockPos.m_121940_ reuses one mutable position across iterations, so m_7949_
                // makes an immutable copy before it is stored; without the copy, the set would
                // keep references to a single changing object.
                occupiedPositions.add(exclusionPos.m_7949_());
            }
        }
    }

    /**
     * Checks positions 1 to requiredEmptyBlocks along the direction and stops at the first
     * failure; for a leaf at y 70 with DOWN and a count of 3, it tests y 69, 68 and 67.
     */
    private boolean hasRequiredEmptyBlocks(TreeDecorator.Context context, BlockPos startPos, Direction direction) {
        for (int i = 1; i <= requiredEmptyBlocks; i++) {
            BlockPos checkPos = startPos.m_5484_(direction, i);
            if (!context.m_226059_(checkPos)) {
                return false;
            }
        }
        return true;
    }

    private void placeFeature(WorldGenLevel level, BlockPos pos, ResourceKey<ConfiguredFeature<?, ?>> featureKey, RandomSource random) {
        try {
            // Resolves the key through the level's registry access; a missing registry or an
            // unregistered key leaves holder empty, and nothing is placed.
            Optional<Holder.Reference<ConfiguredFeature<?, ?>>> holder = level.m_9598_()
                    .m_6632_(Registries.f_256911_)
                    .flatMap(registry -> registry.m_203636_(featureKey));

            if (holder.isPresent()) {
                holder.get().m_203334_().m_224953_(
                        level,
                        level.m_6018_().m_7726_().m_8481_(),
                        random,
                        pos
                );
            }
        } catch (Exception e) {
            // Any failure in lookup or placement is printed to standard error and swallowed, so
            // the remaining leaves are still decorated.
            System.err.println("Failed to place feature at " + pos + ": " + e.getMessage());
        }
    }
}
