/*
 * Grows trees from the mod's trunk and foliage placers in fresh test levels and checks their shape
 * block by block. Each test places a configured feature by id through TreeTestWorld, then scans
 * positions around ORIGIN. count() tallies a tag in one layer, counting only blocks at least a
 * given distance out from the centre column. The checks cover logs and leaves being placed,
 * conifer trunks and leaf values, trunk height against the placer's own draw, branch layers,
 * poplar layer widths, and the thick and fancy trunks.
 */
package evmera.placers;

import static evmera.TreeTestWorld.ORIGIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import evmera.TreeTestWorld;
import evmera.registry.EvmeraTreePlacers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

import org.junit.jupiter.api.Test;

class TreePlacersTest {
    /** Each foliage placer is tried in its own feature or in that of the trunk placer it belongs with. */
    private static final Map<String, String> FOLIAGE_FEATURES = Map.of("cypress_foliage_placer", "cypress_foliage_placer",
            "redwood_foliage_placer", "redwood_trunk_placer", "poplar_foliage_placer", "poplar_trunk_placer");

    @Test
    void everyRegisteredPlacerGrowsATreeOfLogsAndLeavesFromItsJson() {
        // Trunk placers are grown by features named after their own ids, and foliage placers by
        // the feature FOLIAGE_FEATURES gives. So redwood and poplar foliage grow in their trunk
        // placer's feature.
        List<String> features = new ArrayList<>();
        EvmeraTreePlacers.TRUNK_PLACERS.getEntries().forEach(placer -> features.add(placer.getId().m_135815_()));
        EvmeraTreePlacers.FOLIAGE_PLACERS.getEntries().forEach(placer -> features.add(FOLIAGE_FEATURES.get(placer.getId().m_135815_())));
        for (String feature : features) {
            // A fresh level for each feature, so the counts see only that tree.
            ServerLevel level = TreeTestWorld.level();
            assertTrue(TreeTestWorld.place(level, "evmera:placers/" + feature), feature);
            assertTrue(TreeTestWorld.count(level, Blocks.f_49999_) > 0, feature + " placed no logs");
            assertTrue(TreeTestWorld.count(level, Blocks.f_50050_) > 0, feature + " placed no leaves");
        }
    }

    /** The conifer placers lay leaf rings around their trunk; the rings must not replace the trunk's logs. */
    @Test
    void coniferTrunksKeepTheirLogsInsideTheirLeafLayers() {
        // The centre column must be logs from ORIGIN up to one below each value; for fir that
        // means heights 0 to 13.
        Map<String, Integer> baseHeights = Map.of("new_spruce_trunk_placer", 10, "fir_trunk_placer", 14, "redwood_trunk_placer", 20);
        baseHeights.forEach((feature, baseHeight) -> {
            ServerLevel level = TreeTestWorld.level();
            // The place result is not asserted here; a tree that did not grow fails on the log
            // check at height 0.
            TreeTestWorld.place(level, "evmera:placers/" + feature);
            for (int y = 0; y < baseHeight; y++) {
                assertTrue(level.m_8055_(ORIGIN.m_6630_(y)).m_60713_(Blocks.f_49999_), feature + " trunk at height " + y);
            }
        });
    }

    /** The conifer placers set their leaves with the trunk (their foliage placer adds none); none is left to decay. */
    @Test
    void coniferLeavesAreNotLeftToDecay() {
        for (String tree : List.of("tree_fir", "tree_blue_spruce", "tree_redwood")) {
            ServerLevel level = TreeTestWorld.level();
            assertTrue(TreeTestWorld.place(level, "evmera:" + tree));
            int leaves = 0;
            // Scans 25 by 25 columns, 51 layers high, around ORIGIN.
            for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-12, 0, -12), ORIGIN.m_7918_(12, 50, 12))) {
                BlockState state = level.m_8055_(pos);
                // Only states that have this leaf property are counted, and each must hold a value
                // below 7.
                if (state.m_61138_(LeavesBlock.f_54418_)) {
                    leaves++;
                    assertTrue(state.m_61143_(LeavesBlock.f_54418_) < 7, tree + " leaves at " + pos);
                }
            }
            // At least one leaf is required, so a tree with no leaves cannot pass.
            assertTrue(leaves > 0, tree);
        }
    }

    /** A trunk is as tall as the room the tree feature checked: the trunk placer's first height from the feature's random. */
    @Test
    void trunksAreAsTallAsTheRoomTheTreeFeatureChecked() {
        for (String feature : List.of("poplar_trunk_placer", "flat_canopy_trunk_placer", "thick_canopy_trunk_placer", "canopy_trunk_placer",
                "multi_cherry_trunk_placer")) {
            ServerLevel level = TreeTestWorld.level();
            assertTrue(TreeTestWorld.place(level, "evmera:placers/" + feature));
            // The feature's configuration is read from the level's registry by the same id, to
            // reach its trunk placer.
            TreeConfiguration config = (TreeConfiguration) level.m_9598_().m_175515_(Registries.f_256911_)
                    .m_7745_(new ResourceLocation("evmera:placers/" + feature)).config();
            int logs = 0;
            while (level.m_8055_(ORIGIN.m_6630_(logs)).m_60713_(Blocks.f_49999_)) logs++;
            // A new random seeded 42 gives the expected height, and the log count must equal that
            // first draw from the placer.
            assertEquals(config.trunkPlacer.m_226153_(RandomSource.m_216335_(42L)), logs, feature);
        }
    }

    /** The blocks of the tag in layer y within 12 blocks of the centre column, from minDistance blocks out. */
    private static int count(ServerLevel level, int y, int minDistance, TagKey<Block> tag) {
        int count = 0;
        for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-12, y, -12), ORIGIN.m_7918_(12, y, 12))) {
            // Distance is the larger of |x| and |z| of the position itself, so a block at x 3, z
            // -1 is 3 out. With minDistance 0, every matching block in the layer counts.
            if (Math.max(Math.abs(pos.m_123341_()), Math.abs(pos.m_123343_())) >= minDistance && level.m_8055_(pos).m_204336_(tag)) count++;
        }
        return count;
    }

    /** Great oak and bald cypress branches start at the centre of their 3x3 trunk and grow out through its logs. */
    @Test
    void giantOakAndSwampTreeBranchesGrowOutOfTheTrunkOnMostBranchLayers() {
        // Height of the first branch layer of each tree.
        Map<String, Integer> branchStarts = Map.of("tree_great_oak_thick", 6, "tree_bald_cypress_thick_4", 5);
        branchStarts.forEach((feature, branchStart) -> {
            ServerLevel level = TreeTestWorld.level();
            TreeTestWorld.place(level, "evmera:" + feature);
            int top = branchStart, layersWithBranchLogs = 0;
            // Climbs the centre column from the branch start while it holds log-tagged blocks. A
            // layer counts when such blocks lie 2 or more out, which is beyond a 3x3 trunk.
            for (; level.m_8055_(ORIGIN.m_6630_(top)).m_204336_(BlockTags.f_13106_); top++) {
                if (count(level, top, 2, BlockTags.f_13106_) > 0) layersWithBranchLogs++;
            }
            // More than half of the layers must have branch logs: with 10 layers from the start, 6
            // are needed.
            assertTrue(layersWithBranchLogs * 2 > top - branchStart, feature + ": " + layersWithBranchLogs + " of " + (top - branchStart));
        });
    }

    /** A poplar's layers take their size codes: narrow at the bottom, widest in the middle, one leaf at the top. */
    @Test
    void poplarLeafLayersFollowTheirCodes() {
        ServerLevel level = TreeTestWorld.level();
        TreeTestWorld.place(level, "evmera:tree_poplar");
        List<Integer> layers = new ArrayList<>();
        // Only layers with leaves are kept, so the list holds the leaf count of each leafy layer
        // from the bottom up.
        for (int y = 0; y < 30; y++) {
            int leaves = count(level, y, 0, BlockTags.f_13035_);
            if (leaves > 0) layers.add(leaves);
        }
        int widest = layers.indexOf(Collections.max(layers));
        // The widest layer may be neither the first nor one of the last two. For counts 3, 5, 9,
        // 5, 1 it sits at index 2, which is below size minus 2 = 3.
        assertTrue(widest > 0 && widest < layers.size() - 2, layers.toString());
        assertEquals(1, layers.get(layers.size() - 1), layers.toString());
    }

    @Test
    void thickTrunkIsTwoByTwoOnDirtAndFancyTrunkBranchesSideways() {
        ServerLevel thick = TreeTestWorld.level();
        TreeTestWorld.place(thick, "evmera:placers/thick_trunk_placer");
        // The four columns of the 2x2 trunk at ORIGIN, each needing a log 5 up and, as the
        // messages say, dirt beneath.
        for (BlockPos column : List.of(ORIGIN, ORIGIN.m_122029_(), ORIGIN.m_122019_(), ORIGIN.m_122019_().m_122029_())) {
            assertTrue(thick.m_8055_(column.m_6630_(5)).m_60713_(Blocks.f_49999_), "log in " + column);
            assertTrue(thick.m_8055_(column.m_7495_()).m_60713_(Blocks.f_50493_), "dirt under " + column);
        }

        ServerLevel fancy = TreeTestWorld.level();
        TreeTestWorld.place(fancy, "evmera:placers/fancy_trunk_placer");
        int branchLogs = 0;
        for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-6, 0, -6), ORIGIN.m_7918_(6, 12, 6))) {
            // A log whose axis is not Y lies sideways, as the fancy trunk's branch logs do.
            if (fancy.m_8055_(pos).m_60713_(Blocks.f_49999_) && fancy.m_8055_(pos).m_61143_(RotatedPillarBlock.f_55923_) != Direction.Axis.Y) {
                branchLogs++;
            }
        }
        assertTrue(branchLogs >= 2, "branch logs lie along the branch");
    }
}
