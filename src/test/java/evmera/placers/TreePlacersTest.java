package evmera.placers;

import static evmera.TreeTestWorld.ORIGIN;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evmera.TreeTestWorld;
import evmera.registry.EvmeraTreePlacers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;

import org.junit.jupiter.api.Test;

class TreePlacersTest {
    /** Each foliage placer is tried in its own feature or in that of the trunk placer it belongs with. */
    private static final Map<String, String> FOLIAGE_FEATURES = Map.of("cypress_foliage_placer", "cypress_foliage_placer",
            "redwood_foliage_placer", "redwood_trunk_placer", "poplar_foliage_placer", "poplar_trunk_placer");

    @Test
    void everyRegisteredPlacerGrowsATreeOfLogsAndLeavesFromItsJson() {
        List<String> features = new ArrayList<>();
        EvmeraTreePlacers.TRUNK_PLACERS.getEntries().forEach(placer -> features.add(placer.getId().m_135815_()));
        EvmeraTreePlacers.FOLIAGE_PLACERS.getEntries().forEach(placer -> features.add(FOLIAGE_FEATURES.get(placer.getId().m_135815_())));
        for (String feature : features) {
            ServerLevel level = TreeTestWorld.level();
            assertTrue(TreeTestWorld.place(level, "evmera:placers/" + feature), feature);
            assertTrue(TreeTestWorld.count(level, Blocks.f_49999_) > 0, feature + " placed no logs");
            assertTrue(TreeTestWorld.count(level, Blocks.f_50050_) > 0, feature + " placed no leaves");
        }
    }

    /** The conifer placers lay leaf rings around their trunk; the rings must not replace the trunk's logs. */
    @Test
    void coniferTrunksKeepTheirLogsInsideTheirLeafLayers() {
        Map<String, Integer> baseHeights = Map.of("new_spruce_trunk_placer", 10, "fir_trunk_placer", 14, "redwood_trunk_placer", 20);
        baseHeights.forEach((feature, baseHeight) -> {
            ServerLevel level = TreeTestWorld.level();
            TreeTestWorld.place(level, "evmera:placers/" + feature);
            for (int y = 0; y < baseHeight; y++) {
                assertTrue(level.m_8055_(ORIGIN.m_6630_(y)).m_60713_(Blocks.f_49999_), feature + " trunk at height " + y);
            }
        });
    }

    @Test
    void thickTrunkIsTwoByTwoOnDirtAndFancyTrunkBranchesSideways() {
        ServerLevel thick = TreeTestWorld.level();
        TreeTestWorld.place(thick, "evmera:placers/thick_trunk_placer");
        for (BlockPos column : List.of(ORIGIN, ORIGIN.m_122029_(), ORIGIN.m_122019_(), ORIGIN.m_122019_().m_122029_())) {
            assertTrue(thick.m_8055_(column.m_6630_(5)).m_60713_(Blocks.f_49999_), "log in " + column);
            assertTrue(thick.m_8055_(column.m_7495_()).m_60713_(Blocks.f_50493_), "dirt under " + column);
        }

        ServerLevel fancy = TreeTestWorld.level();
        TreeTestWorld.place(fancy, "evmera:placers/fancy_trunk_placer");
        int branchLogs = 0;
        for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-6, 0, -6), ORIGIN.m_7918_(6, 12, 6))) {
            if (fancy.m_8055_(pos).m_60713_(Blocks.f_49999_) && fancy.m_8055_(pos).m_61143_(RotatedPillarBlock.f_55923_) != Direction.Axis.Y) {
                branchLogs++;
            }
        }
        assertTrue(branchLogs >= 2, "branch logs lie along the branch");
    }
}
