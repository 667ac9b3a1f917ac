package evmera.features;

import static evmera.TreeTestWorld.ORIGIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import evmera.TreeTestWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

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

    @Test
    void anUnknownTemplatePlacesNothing() {
        ServerLevel level = TreeTestWorld.level();
        assertFalse(TreeTestWorld.place(level, "evmera:custom_tree_missing"));
        assertEquals(0, TreeTestWorld.count(level, Blocks.f_49999_));
    }
}
