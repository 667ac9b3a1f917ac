/*
 * Tests hanging plants and fruit blocks in bare levels, where level() fills only two positions,
 * LEAVES and GROUND. The vine test places each vine under the block at LEAVES and applies bone
 * meal three times. It then random-ticks every block of the column until the bottom becomes the
 * blossom, or until five blocks hang for the flowerless moss. Finally it breaks the top block and
 * counts the vine items dropped. The jade vine test runs client animate ticks and inspects the
 * recorded particles. The fruit test picks fruit, applies bone meal, random-ticks the block, and
 * checks that light controls growth.
 */
package evmera.blocks;

import static evmera.blocks.Hand.click;
import static evmera.blocks.Hand.dropped;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evmera.TestGame;
import evmera.blocks.dw_blocks.DWFruitBlock;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;
import evmera.registry.EvmeraModParticleTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class HangingPlantsTest {
    static {
        TestGame.load();
    }

    private static final BlockPos LEAVES = new BlockPos(0, 70, 0);
    private static final BlockPos GROUND = new BlockPos(0, 60, 0);

    /**
     * The block set at LEAVES is the one vines and fruit hang from. GROUND gets a fixed block so
     * the test can try placing a vine on its top face.
     */
    private static ServerLevel level(Block above) {
        ServerLevel level = new ServerLevel();
        level.m_7731_(LEAVES, above.m_49966_(), 3);
        level.m_7731_(GROUND, Blocks.f_50069_.m_49966_(), 3);
        return level;
    }

    /** The blocks of the column hanging under the leaves, top down. */
    private static List<BlockState> column(ServerLevel level) {
        List<BlockState> column = new ArrayList<>();
        // Walks down from just below LEAVES and stops at the first state for which m_60795_ is
        // true. When nothing hangs there, the list is empty.
        for (BlockPos pos = LEAVES.m_7495_(); !level.m_8055_(pos).m_60795_(); pos = pos.m_7495_()) column.add(level.m_8055_(pos));
        return column;
    }

    /** The value of the block's one property (the vine's stage or thickness). */
    private static String part(BlockState state) {
        // Reads the first property the state lists, so the result only makes sense for blocks that
        // have a single property.
        return state.m_61143_(state.m_61147_().iterator().next()).toString().toLowerCase();
    }

    @Test
    void vinesHangUnderLeavesAndLogsGrowDownOnRandomTicksFlowerAtTheTipTakeBoneMealAndGiveTheirWholeColumnToShears() {
        // Spanish moss maps to Blocks.f_50016_, which the test uses as a "no blossom" marker. That
        // vine is expected to reach five segments instead of ending in a flower.
        Map<Block, Block> blossoms = Map.of(EvmeraModBlocks.HYBISCUS_VINE.get(), EvmeraModBlocks.HYBISCUS_BLOSSOM.get(),
                EvmeraModBlocks.NIGHT_BLOSSOM_VINE.get(), EvmeraModBlocks.NIGHT_BLOSSOM.get(),
                EvmeraModBlocks.EMBERFALL_VINE.get(), EvmeraModBlocks.EMBERFALL_FLOWER.get(),
                EvmeraModBlocks.SWAMP_MOONPUFF_VINE.get(), EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER.get(),
                EvmeraModBlocks.SPANISH_MOSS.get(), Blocks.f_50016_);
        blossoms.forEach((vine, blossom) -> {
            ServerLevel level = level(Blocks.f_50050_);
            // Clicking a vine onto the top face of GROUND must FAIL, because nothing sits above
            // the spot where it would go.
            assertEquals(InteractionResult.FAIL, click(level, vine, GROUND, Direction.UP), vine + " needs something above it");
            click(level, vine, LEAVES, Direction.DOWN);
            assertTrue(level.m_8055_(LEAVES.m_7495_()).m_60713_(vine), vine.toString());
            // Each bone meal is used on the current tip, the meal-th block below LEAVES, and adds
            // one segment. The column starts with one block and gains one per meal: 1, then 2, 3
            // and 4.
            for (int meal = 1; meal <= 3; meal++) click(level, Items.f_42499_, LEAVES.m_6625_(meal), Direction.DOWN);
            assertEquals(4, column(level).size(), vine + " took bone meal");

            boolean flowers = blossom != Blocks.f_50016_;
            // Runs at most 20000 rounds. Each round random-ticks every block of the current column
            // once, top down, and the loop stops as soon as the bottom is the blossom or, for the
            // moss, five blocks hang.
            for (int tick = 0; tick < 20000; tick++) {
                List<BlockState> column = column(level);
                if (flowers ? column.get(column.size() - 1).m_60713_(blossom) : column.size() >= 5) break;
                for (int y = 1; y <= column.size(); y++) level.randomTick(LEAVES.m_6625_(y));
            }
            List<BlockState> column = column(level);
            // With a blossom, the last block is the flower and is not counted as a vine. For
            // example, a five-block column ending in a blossom has four vines.
            int vines = column.size() - (flowers ? 1 : 0);
            assertTrue(column.get(column.size() - 1).m_60713_(flowers ? blossom : vine), vine + " ends in its blossom");
            assertTrue(column.subList(0, vines).stream().allMatch(s -> s.m_60713_(vine)));
            // The lowest vine block must have the "tip" part. That block is just above the
            // blossom, or it is the last block for the moss.
            assertEquals("tip", part(column.get(vines - 1)), vine + " tip");
            // The moss's five segments must read base, middle, middle, frustum, tip from the top
            // down.
            if (!flowers) assertEquals(List.of("base", "middle", "middle", "frustum", "tip"), column.stream().map(HangingPlantsTest::part).toList());

            // Breaking only the top segment must clear the whole column. The number of vine items
            // dropped must equal the number of vine segments, so the blossom adds none.
            level.playerDestroyBlock(LEAVES.m_7495_(), Hand.holding(level, Items.f_42574_));
            assertTrue(column(level).isEmpty(), vine + " column gone");
            assertEquals(vines, dropped(level, vine.m_5456_()), vine + " harvest");
        });
        // A fresh level with a different block at LEAVES checks that a vine also hangs beneath it;
        // the message calls that block a log.
        ServerLevel level = level(Blocks.f_49999_);
        click(level, EvmeraModBlocks.HYBISCUS_VINE.get(), LEAVES, Direction.DOWN);
        assertTrue(level.m_8055_(LEAVES.m_7495_()).m_60713_(EvmeraModBlocks.HYBISCUS_VINE.get()), "a vine hangs under a log too");
    }

    @Test
    void jadeVinesDropTheirParticlesOnClientTicks() {
        ClientLevel client = new ClientLevel();
        // The two jade vine variants are set three blocks apart, each with VineBlock.f_57833_ set
        // to true.
        client.m_7731_(LEAVES, EvmeraModBlocks.JADE_VINE.get().m_49966_().m_61124_(VineBlock.f_57833_, true), 3);
        client.m_7731_(LEAVES.m_7918_(3, 0, 0), EvmeraModBlocks.JADE_VINE_RED.get().m_49966_().m_61124_(VineBlock.f_57833_, true), 3);
        // Each block gets 200 animate ticks. The level's particles list collects everything
        // emitted, and every entry must be the single JADE_VINE type, the red variant included.
        for (int i = 0; i < 200; i++) {
            client.animateTick(LEAVES);
            client.animateTick(LEAVES.m_7918_(3, 0, 0));
        }
        assertFalse(client.particles.isEmpty());
        assertTrue(client.particles.stream().allMatch(p -> p == EvmeraModParticleTypes.JADE_VINE.get()));
    }

    @Test
    void fruitBlocksGrowOnRandomTicksInTheLightAndTakeBoneMealAndDropTheirFruitOnlyWhenRipe() {
        Map<Block, Item> fruits = Map.of(EvmeraModBlocks.PEAR_BLOCK.get(), EvmeraModItems.PEAR.get(),
                EvmeraModBlocks.POMEGRANATE_BLOCK.get(), EvmeraModItems.POMEGRANATE.get(),
                EvmeraModBlocks.COCONUT_BLOCK.get(), EvmeraModItems.COCONUT.get());
        fruits.forEach((block, fruit) -> {
            ServerLevel level = level(Blocks.f_50050_);
            BlockPos pos = LEAVES.m_7495_();
            click(level, block, LEAVES, Direction.DOWN);
            // The block is placed at STAGE 5. An empty-hand click then CONSUMEs, drops one fruit
            // and resets STAGE to 0.
            assertEquals(5, level.m_8055_(pos).m_61143_(DWFruitBlock.STAGE), block + " is placed ripe");
            assertEquals(InteractionResult.CONSUME, click(level, (Item) null, pos, Direction.DOWN));
            assertEquals(1, dropped(level, fruit));
            assertEquals(0, level.m_8055_(pos).m_61143_(DWFruitBlock.STAGE));
            // At stage 0 the same click PASSes and drops nothing, so the fruit count stays at one.
            assertEquals(InteractionResult.PASS, click(level, (Item) null, pos, Direction.DOWN), "unripe");
            assertEquals(1, dropped(level, fruit));

            // A single bone meal takes stage 0 to 1.
            click(level, Items.f_42499_, pos, Direction.DOWN);
            assertEquals(1, level.m_8055_(pos).m_61143_(DWFruitBlock.STAGE), "bone meal");
            // stages counts how many ticks ended in each stage. The loop stops at stage 5 or after
            // 1000 ticks, and every stage from 1 to 5 must appear at least once, so no stage is
            // skipped on the way up.
            int[] stages = new int[6];
            for (int tick = 0; tick < 1000 && level.m_8055_(pos).m_61143_(DWFruitBlock.STAGE) < 5; tick++) {
                level.randomTick(pos);
                stages[level.m_8055_(pos).m_61143_(DWFruitBlock.STAGE)]++;
            }
            assertTrue(Arrays.stream(stages, 1, 6).allMatch(n -> n > 0), block + " grew through every stage");
            // Picking the block once it is ripe again brings the fruit total to two.
            click(level, (Item) null, pos, Direction.DOWN);
            assertEquals(2, dropped(level, fruit));
        });

        ServerLevel dark = level(Blocks.f_50050_);
        BlockPos pos = LEAVES.m_7495_();
        // With light set to 0, a pear block at stage 0 must stay at 0 through 200 random ticks.
        dark.setLight(0);
        dark.m_7731_(pos, EvmeraModBlocks.PEAR_BLOCK.get().m_49966_().m_61124_(DWFruitBlock.STAGE, 0), 3);
        for (int tick = 0; tick < 200; tick++) dark.randomTick(pos);
        assertEquals(0, dark.m_8055_(pos).m_61143_(DWFruitBlock.STAGE), "no growth in the dark");
        // The glow_shroom potted sapling is set beside the block. Reaching any stage above 0
        // within 200 ticks is taken as growth from its light.
        dark.m_7731_(pos.m_122029_(), EvmeraModBlocks.POTTED_SAPLINGS.get("glow_shroom").get().m_49966_(), 3);
        for (int tick = 0; tick < 200; tick++) dark.randomTick(pos);
        assertTrue(dark.m_8055_(pos).m_61143_(DWFruitBlock.STAGE) > 0, "grows by the light of the glowing pot beside it");
    }
}
