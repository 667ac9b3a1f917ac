/*
 * Places test trees that each exercise one registered tree decorator and counts the blocks they
 * add. The first test walks every entry of the decorator registry and places
 * evmera:decorators/<id>. It then looks up the expected block by the same id in ADDS. The second
 * test places one variant and requires that it adds no gray bark shroom.
 */
package evmera.features.treedecorators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import evmera.TreeTestWorld;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraTreeDecorators;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class TreeDecoratorsTest {
    /** The block each decorator's test tree (evmera:decorators/<id>) adds; no other part of that tree places it. */
    private static final Map<String, Block> ADDS = Map.of("custom_ground_decorator", Blocks.f_50035_, "custom_trunk_vine", Blocks.f_50191_,
            "custom_leaves_vine", Blocks.f_50191_, "enhanced_attached_to_leaves", Blocks.f_50072_, "custom_attached_to_trunk", Blocks.f_50073_,
            "solid_alter_ground", Blocks.f_49994_);

    @Test
    void everyRegisteredDecoratorAddsItsBlocks() {
        for (RegistryObject<TreeDecoratorType<?>> decorator : EvmeraTreeDecorators.TREE_DECORATORS.getEntries()) {
            String id = decorator.getId().m_135815_();
            // A new level for each decorator keeps one tree's blocks out of the next count.
            ServerLevel level = TreeTestWorld.level();
            assertTrue(TreeTestWorld.place(level, "evmera:decorators/" + id), id);
            // Only a count above zero is required, and the id is the failure message.
            assertTrue(TreeTestWorld.count(level, ADDS.get(id)) > 0, id + " added nothing");
        }
    }

    /** A bark shroom faces only sideways: allowed only below the logs, it is not put under the arch's bar. */
    @Test
    void aBlockThatFacesSidewaysIsNotTurnedDown() {
        ServerLevel level = TreeTestWorld.level();
        assertTrue(TreeTestWorld.place(level, "evmera:decorators/custom_attached_to_trunk_below"));
        // The tree itself must place, yet none of this block may appear anywhere in the level.
        assertEquals(0, TreeTestWorld.count(level, EvmeraModBlocks.GRAY_BARK_SHROOM.get()));
    }
}
