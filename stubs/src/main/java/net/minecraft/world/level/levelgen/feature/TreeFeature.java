// Stand-in for Minecraft 1.20.1's TreeFeature, not the real class: "minecraft:tree" places the
// trunk placer's trunk, then the foliage placer's leaves at each attachment the trunk returns,
// then the decorators, given the logs and leaves placed; last the leaves get their distance to
// the trunk.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    /** A tree may take a position that is empty, leaves, or a replaceable plant. */
    public static boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
        return level.m_7433_(pos, state -> state.m_60795_() || state.m_247087_() || state.m_204336_(BlockTags.f_13035_));
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        TreeConfiguration config = context.m_159778_();
        int height = config.trunkPlacer.m_226153_(random);
        int foliageHeight = config.foliagePlacer.m_214116_(random, height, config);
        int foliageRadius = config.foliagePlacer.foliageRadius(random, height - foliageHeight);
        if (origin.m_123342_() <= level.m_141937_() || origin.m_123342_() + height + 1 > level.m_151558_()
                || freeHeight(level, height, origin, config) < height) {
            return false;
        }
        // Flag 19: neighbours are told, and their shapes are left as they are.
        Set<BlockPos> logs = new HashSet<>();
        Set<BlockPos> leaves = new HashSet<>();
        BiConsumer<BlockPos, BlockState> trunkSetter = (pos, state) -> {
            logs.add(pos.m_7949_());
            level.m_7731_(pos, state, 19);
        };
        FoliagePlacer.FoliageSetter foliageSetter = (pos, state) -> {
            leaves.add(pos.m_7949_());
            level.m_7731_(pos, state, 19);
        };
        List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.m_213934_(level, trunkSetter, random, height, origin, config);
        for (FoliagePlacer.FoliageAttachment attachment : attachments) {
            config.foliagePlacer.createFoliage(level, foliageSetter, random, config, height, attachment, foliageHeight, foliageRadius);
        }
        if (logs.isEmpty() && leaves.isEmpty()) return false;
        TreeDecorator.Context decorations = new TreeDecorator.Context(level, (pos, state) -> level.m_7731_(pos, state, 19), random,
                logs, leaves, Set.of());
        config.decorators.forEach(decorator -> decorator.m_214187_(decorations));
        updateLeaves(level, logs);
        return true;
    }

    /**
     * updateLeaves: each leaf reached from the trunk's positions through leaves gets its distance,
     * 1 beside them up to 6; the trunk's own positions are where the count starts, left as they are.
     */
    private static void updateLeaves(WorldGenLevel level, Set<BlockPos> trunk) {
        Set<BlockPos> reached = new HashSet<>(trunk);
        List<BlockPos> layer = new ArrayList<>(trunk);
        for (int distance = 1; distance < 7 && !layer.isEmpty(); distance++) {
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos pos : layer) {
                for (Direction direction : Direction.values()) {
                    BlockPos side = pos.m_121945_(direction);
                    BlockState state = level.m_8055_(side);
                    if (state.m_61138_(LeavesBlock.f_54418_) && reached.add(side)) {
                        level.m_7731_(side, state.m_61124_(LeavesBlock.f_54418_, distance), 19);
                        next.add(side);
                    }
                }
            }
            layer = next;
        }
    }

    /**
     * The height the tree has room for: its own when every layer from the origin to one above its
     * height is free, each as wide as minimum_size asks (a vine is in the way unless ignore_vines),
     * else two below the first layer in the way. A tree grows only where it has room for its height.
     */
    private static int freeHeight(LevelSimulatedReader level, int height, BlockPos origin, TreeConfiguration config) {
        for (int y = 0; y <= height + 1; y++) {
            int radius = config.minimumSize.sizeAtHeight(height, y);
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if (!config.trunkPlacer.m_226184_(level, pos)
                            || !config.ignoreVines && level.m_7433_(pos, state -> state.m_60713_(Blocks.f_50191_))) {
                        return y - 2;
                    }
                }
            }
        }
        return height;
    }
}
