package evmera.features;

import static evmera.TreeTestWorld.ORIGIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evmera.TreeTestWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.junit.jupiter.api.Test;

class CustomTreeFeatureTest {
    /**
     * The template trees/arch.nbt: red wool anchors at x 0 and 2, white wool between them, logs
     * rising from both to a bar at y 2, and three leaves on top; so the anchors lie one block to
     * either side of the origin, along x or z as the random rotation falls.
     */
    @Test
    void placesTheTemplateWithATrunkColumnUnderEachRedWoolAnchor() {
        ServerLevel level = TreeTestWorld.level();
        // Where an anchor may land the ground is a block lower, under a dead bush.
        for (Direction side : Direction.Plane.HORIZONTAL) {
            BlockPos hollow = ORIGIN.m_7495_().m_121945_(side);
            level.m_7731_(hollow.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
            level.m_7731_(hollow, Blocks.f_50036_.m_49966_(), 3);
        }
        assertTrue(TreeTestWorld.place(level, "evmera:custom_tree_arch"));

        List<Direction> columns = new ArrayList<>();
        for (Direction side : Direction.Plane.HORIZONTAL) {
            if (level.m_8055_(ORIGIN.m_7495_().m_121945_(side)).m_60713_(Blocks.f_49999_)) {
                assertTrue(level.m_8055_(ORIGIN.m_121945_(side)).m_60713_(Blocks.f_49999_));
                columns.add(side);
            }
        }
        assertEquals(2, columns.size());
        assertEquals(columns.get(0).m_122424_(), columns.get(1));
        assertTrue(level.m_46859_(ORIGIN), "white wool is never placed");
        assertEquals(0, TreeTestWorld.count(level, Blocks.f_50041_) + TreeTestWorld.count(level, Blocks.f_50108_));
        assertEquals(9, TreeTestWorld.count(level, Blocks.f_49999_));
        assertEquals(3, TreeTestWorld.count(level, Blocks.f_50050_));
    }

    /** Raised by four blocks, the arch's trunk decorators get the logs as placed: every mushroom they add is beside a log. */
    @Test
    void decoratorsOfARaisedTemplateTreeSeeOnlyItsPlacedTrunk() {
        ServerLevel level = TreeTestWorld.level();
        assertTrue(TreeTestWorld.place(level, "evmera:custom_tree_arch_raised"));
        int mushrooms = 0;
        for (BlockPos pos : BlockPos.m_121940_(ORIGIN.m_7918_(-4, 0, -4), ORIGIN.m_7918_(4, 16, 4))) {
            if (level.m_8055_(pos).m_60713_(Blocks.f_50073_)) {
                mushrooms++;
                boolean besideALog = false;
                for (Direction side : Direction.Plane.HORIZONTAL) besideALog |= level.m_8055_(pos.m_121945_(side)).m_60713_(Blocks.f_49999_);
                assertTrue(besideALog, "mushroom at " + pos);
            }
        }
        assertTrue(mushrooms > 0);
    }

    /** evmera:attached_to_log hangs a vine on a side of a log near the origin, holding on to the log. */
    @Test
    void attachedToLogHangsAVineOnANearbyLog() {
        ServerLevel level = TreeTestWorld.level();
        BlockPos log = ORIGIN.m_6630_(3);
        level.m_7731_(log, Blocks.f_49999_.m_49966_(), 3);
        assertTrue(TreeTestWorld.place(level, "evmera:attached_to_log"));
        Map<Direction, BooleanProperty> faceTowardTheLog = Map.of(Direction.NORTH, VineBlock.f_57836_, Direction.SOUTH, VineBlock.f_57834_,
                Direction.EAST, VineBlock.f_57837_, Direction.WEST, VineBlock.f_57835_);
        int vines = 0;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            BlockState state = level.m_8055_(log.m_121945_(side));
            if (state.m_60713_(Blocks.f_50191_)) {
                vines++;
                assertTrue(state.m_61143_(faceTowardTheLog.get(side)), "vine " + side + " of the log");
            }
        }
        assertEquals(1, vines);
    }

    @Test
    void anUnknownTemplatePlacesNothing() {
        ServerLevel level = TreeTestWorld.level();
        assertFalse(TreeTestWorld.place(level, "evmera:custom_tree_missing"));
        assertEquals(0, TreeTestWorld.count(level, Blocks.f_49999_));
    }
}
