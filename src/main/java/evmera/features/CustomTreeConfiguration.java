/*
 * Declares the settings record for a tree feature, together with nested records for block
 * replacements, extra height, ground targets and ground decoration, each with its own codec. CODEC
 * combines them. Only structure_path is required; every other field falls back to an empty
 * Optional, an empty list, false or 32 when absent. Apart from getRandomHeight and matches, the
 * records only carry data.
 */
package evmera.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public record CustomTreeConfiguration(
        String structurePath,
        Optional<CustomTreeConfiguration.BlockReplacement> foliageReplacement,
        Optional<CustomTreeConfiguration.BlockReplacement> trunkReplacement,
        List<Block> excludedBlocks,
        boolean canReplaceLeavesInWorld,
        int maxTreeSize,
        Optional<CustomTreeConfiguration.AdditionalHeight> additionalHeight,
        List<CustomTreeConfiguration.GenerationBlock> generateOn,
        boolean replaceGroundBlocks,
        Optional<CustomTreeConfiguration.GroundDecoration> groundDecoration,
        List<TreeDecorator> decorators
) implements FeatureConfiguration {

    /**
     * The field order in group must match the record's component order, because apply passes the
     * decoded values positionally to the canonical constructor. excluded_blocks entries go through
     * the codec of BuiltInRegistries.f_256975_, which yields Block values.
     */
    public static final Codec<CustomTreeConfiguration> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.fieldOf("structure_path").forGetter(CustomTreeConfiguration::structurePath),
                    BlockReplacement.CODEC.optionalFieldOf("foliage_replacement").forGetter(CustomTreeConfiguration::foliageReplacement),
                    BlockReplacement.CODEC.optionalFieldOf("trunk_replacement").forGetter(CustomTreeConfiguration::trunkReplacement),
                    BuiltInRegistries.f_256975_.m_194605_().listOf().optionalFieldOf("excluded_blocks", List.of()).forGetter(CustomTreeConfiguration::excludedBlocks),
                    Codec.BOOL.optionalFieldOf("can_replace_leaves_in_world", false).forGetter(CustomTreeConfiguration::canReplaceLeavesInWorld),
                    Codec.INT.optionalFieldOf("max_tree_size", 32).forGetter(CustomTreeConfiguration::maxTreeSize),
                    AdditionalHeight.CODEC.optionalFieldOf("additional_height").forGetter(CustomTreeConfiguration::additionalHeight),
                    GenerationBlock.CODEC.listOf().optionalFieldOf("generate_on", List.of()).forGetter(CustomTreeConfiguration::generateOn),
                    Codec.BOOL.optionalFieldOf("replace_ground_blocks", false).forGetter(CustomTreeConfiguration::replaceGroundBlocks),
                    GroundDecoration.CODEC.optionalFieldOf("ground_decoration").forGetter(CustomTreeConfiguration::groundDecoration),
                    TreeDecorator.f_70021_.listOf().optionalFieldOf("decorators", List.of()).forGetter(CustomTreeConfiguration::decorators)
            ).apply(instance, CustomTreeConfiguration::new)
    );

    /**
     * Pairs a from provider with a to provider. Both keys are required whenever the surrounding
     * optional field is present.
     */
    public record BlockReplacement(BlockStateProvider from, BlockStateProvider to) {
        public static final Codec<BlockReplacement> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        BlockStateProvider.f_68747_.fieldOf("from").forGetter(BlockReplacement::from),
                        BlockStateProvider.f_68747_.fieldOf("to").forGetter(BlockReplacement::to)
                ).apply(instance, BlockReplacement::new)
        );
    }

    /**
     * Both bounds are required, and the codec enforces no order between them.
     */
    public record AdditionalHeight(int min, int max) {
        public static final Codec<AdditionalHeight> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.INT.fieldOf("min").forGetter(AdditionalHeight::min),
                        Codec.INT.fieldOf("max").forGetter(AdditionalHeight::max)
                ).apply(instance, AdditionalHeight::new)
        );

        /**
         * Adds min to a draw whose bound is max - min + 1, the size of the span counting both
         * ends: min 2 and max 5 pass a bound of 4. When max is less than min, the bound is zero or
         * negative.
         */
        public int getRandomHeight(RandomSource random) {
            return min + random.m_188503_(max - min + 1);
        }
    }

    /**
     * Pairs a block predicate with an optional replacement state; target is required, while
     * replacement may be absent.
     */
    public record GenerationBlock(
            BlockPredicate targetBlock,
            Optional<BlockState> replacementBlock
    ) {
        public static final Codec<GenerationBlock> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        BlockPredicate.f_190392_.fieldOf("target").forGetter(GenerationBlock::targetBlock),
                        BlockState.f_61039_.optionalFieldOf("replacement").forGetter(GenerationBlock::replacementBlock)
                ).apply(instance, GenerationBlock::new)
        );

        /**
         * Delegates to the predicate's test with the level and position, so all matching logic
         * lives in the decoded predicate.
         */
        public boolean matches(WorldGenLevel level, BlockPos pos) {
            return targetBlock.test(level, pos);
        }
    }

    public record GroundDecoration(
            BlockStateProvider blockProvider,
            int radius,
            double placementChance,
            boolean replaceSolidBlocks
    ) {
        /**
         * Only block_provider is required. radius defaults to 3, placement_chance to 0.5 and
         * replace_solid_blocks to false, and none of the numbers are range-checked.
         */
        public static final Codec<GroundDecoration> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        BlockStateProvider.f_68747_.fieldOf("block_provider").forGetter(GroundDecoration::blockProvider),
                        Codec.INT.optionalFieldOf("radius", 3).forGetter(GroundDecoration::radius),
                        Codec.DOUBLE.optionalFieldOf("placement_chance", 0.5).forGetter(GroundDecoration::placementChance),
                        Codec.BOOL.optionalFieldOf("replace_solid_blocks", false).forGetter(GroundDecoration::replaceSolidBlocks)
                ).apply(instance, GroundDecoration::new)
        );
    }
}
