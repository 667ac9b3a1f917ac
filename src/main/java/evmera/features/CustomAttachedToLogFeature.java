/*
 * Scans a cube around the origin for positions in BlockTags.f_13106_ and, for each one that wins a
 * probability roll, sets one provided block in a neighbouring cell. m_142674_ drives it: findLogs
 * gathers the candidates, and then both the candidates and the facings tried for each one are
 * shuffled with java.util.Random seeded from the context's random source.
 * applyDirectionalProperties orients each state or rejects that facing with null. Config, decoded
 * by CODEC, supplies the provider, the chance, the search radius and the facings.
 */
package evmera.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class CustomAttachedToLogFeature extends Feature<CustomAttachedToLogFeature.Config> {

    /**
     * probability must lie in 0 through 1, and search_range in 1 through 64 with a default of 12.
     * The default allowed_facings holds only the four horizontal directions, so nothing is tried
     * above or below a log unless those directions are listed.
     */
    public static final Codec<CustomAttachedToLogFeature.Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockStateProvider.f_68747_.fieldOf("block_provider")
                    .forGetter(c -> c.blockProvider),
            Codec.floatRange(0.0f, 1.0f).fieldOf("probability")
                    .forGetter(c -> c.probability),
            Codec.intRange(1, 64).optionalFieldOf("search_range", 12)
                    .forGetter(c -> c.searchRange),
            Direction.f_175356_.listOf().optionalFieldOf("allowed_facings",
                    List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST))
                    .forGetter(c -> c.allowedFacings)
    ).apply(instance, CustomAttachedToLogFeature.Config::new));

    public CustomAttachedToLogFeature(Codec<CustomAttachedToLogFeature.Config> codec) {
        super(codec);
    }

    /**
     * Returns true only if at least one block was set. An empty search returns false before any
     * random value is drawn.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<CustomAttachedToLogFeature.Config> context) {
        var level = context.m_159774_();
        var origin = context.m_159777_();
        var random = context.m_225041_();
        var config = context.m_159778_();

        List<BlockPos> logs = findLogs(level, origin, config.searchRange);
        if (logs.isEmpty()) return false;

        boolean placedAny = false;

        List<BlockPos> shuffledLogs = new ArrayList<>(logs);
        // Shuffling a copy means logs near the low corner of the scan get no priority over the
        // rest.
        Collections.shuffle(shuffledLogs, new Random(random.m_188505_()));

        for (BlockPos logPos : shuffledLogs) {
            // A log proceeds only when the draw is below probability: with 0.3, a draw of 0.25
            // continues and a draw of 0.3 skips the log.
            if (random.m_188501_() >= config.probability) continue;

            // Try the allowed facings in random order until one succeeds
            List<Direction> shuffledDirections = new ArrayList<>(config.allowedFacings);
            // Each passing log draws a fresh seed. An empty allowedFacings leaves the inner loop
            // idle, so that log places nothing.
            Collections.shuffle(shuffledDirections, new Random(random.m_188505_()));

            for (Direction direction : shuffledDirections) {
                BlockPos attachPos = logPos.m_121945_(direction);
                if (!level.m_8055_(attachPos).m_60795_()) continue;

                BlockState blockState = config.blockProvider.m_213972_(random, attachPos);

                // Apply directional properties based on direction
                blockState = applyDirectionalProperties(blockState, direction);
                // null means the provided state cannot face this way, which counts like a blocked
                // cell, so the next facing is tried.
                if (blockState == null) continue;

                // The break below caps each log at one placed block, even when several facings are
                // free.
                level.m_7731_(attachPos, blockState, 3);
                placedAny = true;
                break;
            }
        }

        return placedAny;
    }

    /**
     * Checks every cell of the cube of side 2 * searchRange + 1 centred on origin, origin
     * included. Range 12 means 25 * 25 * 25 = 15,625 lookups, and range 64 means 129 * 129 * 129 =
     * 2,146,689.
     */
    private List<BlockPos> findLogs(WorldGenLevel level, BlockPos origin, int searchRange) {
        List<BlockPos> logs = new ArrayList<>();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int dx = -searchRange; dx <= searchRange; dx++) {
            for (int dy = -searchRange; dy <= searchRange; dy++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    mutablePos.m_122178_(
                            origin.m_123341_() + dx,
                            origin.m_123342_() + dy,
                            origin.m_123343_() + dz
                    );

                    if (level.m_8055_(mutablePos).m_204336_(BlockTags.f_13106_)) {
                        // mutablePos is one object reset on each pass, so the list stores what
                        // m_7949_ returns rather than mutablePos itself.
                        logs.add(mutablePos.m_7949_());
                    }
                }
            }
        }

        return logs;
    }

    /**
     * Checks f_61372_, then f_61374_, then VineBlock, and the first match wins; any other state
     * returns unchanged. Because f_61372_ comes first, a state carrying it never reaches the
     * horizontal-only or vine branches.
     */
    private BlockState applyDirectionalProperties(BlockState blockState, Direction direction) {
        // Handle blocks with a facing property
        if (blockState.m_61138_(BlockStateProperties.f_61372_)) {
            return blockState.m_61124_(BlockStateProperties.f_61372_, direction);
        }

        // Handle blocks with a horizontal facing property
        if (blockState.m_61138_(BlockStateProperties.f_61374_)) {
            // This property only supports horizontal directions.
            if (direction.m_122434_().m_122479_()) {
                return blockState.m_61124_(BlockStateProperties.f_61374_, direction);
            } else {
                // Cannot place on top/bottom, so we fail this attempt.
                return null;
            }
        }

        // Handle vines, which attach to surfaces
        if (blockState.m_60734_() instanceof VineBlock) {
            // Clearing all five flags first drops whatever the provider set, so exactly one flag
            // ends up true for the four sides and DOWN.
            blockState = blockState
                    .m_61124_(VineBlock.f_57833_, false)
                    .m_61124_(VineBlock.f_57834_, false)
                    .m_61124_(VineBlock.f_57836_, false)
                    .m_61124_(VineBlock.f_57835_, false)
                    .m_61124_(VineBlock.f_57837_, false);

            // Set the appropriate attachment property
            switch (direction) {
                case DOWN -> blockState = blockState.m_61124_(VineBlock.f_57833_, true);
                case UP -> {
                    // Vines are not placed on top of a log, which they cannot hang from
                    return null;
                }
                case NORTH -> blockState = blockState.m_61124_(VineBlock.f_57836_, true);
                case SOUTH -> blockState = blockState.m_61124_(VineBlock.f_57834_, true);
                case EAST -> blockState = blockState.m_61124_(VineBlock.f_57837_, true);
                case WEST -> blockState = blockState.m_61124_(VineBlock.f_57835_, true);
            }
            return blockState;
        }

        // For blocks without directional properties, return as-is
        return blockState;
    }

    /**
     * allowedFacings is stored as passed, so a duplicated facing is tried twice for one log.
     */
    public static class Config implements FeatureConfiguration {

        public final BlockStateProvider blockProvider;
        public final float probability;
        public final int searchRange;
        public final List<Direction> allowedFacings;

        public Config(
                BlockStateProvider blockProvider,
                float probability,
                int searchRange,
                List<Direction> allowedFacings
        ) {
            this.blockProvider = blockProvider;
            this.probability = probability;
            this.searchRange = searchRange;
            this.allowedFacings = allowedFacings;
        }
    }
}
