/*
 * Exercises the mod's plant blocks on small test levels: each test builds a fresh level, places
 * ground and plant blocks, drives player clicks through Hand, and checks the resulting block
 * states, drops and interaction results. TestGame.load() runs in the static initialiser, so it has
 * finished before any test reads the EvmeraModBlocks or EvmeraModItems maps. The cases cover
 * potting flowers and big flowers, where flowers and lilies may stand, tool use and night light on
 * ground blocks, tufa particles under water, and plants that break when their support goes.
 */
package evmera.blocks;

import static evmera.blocks.Hand.click;
import static evmera.blocks.Hand.dropped;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evmera.TestGame;
import evmera.blocks.dw_blocks.DWGiantStem;
import evmera.blocks.dw_blocks.DWPottedBigFlower;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.Test;

class PlantsTest {
    static {
        TestGame.load();
    }

    /** Grass at y 63 (GRASS) beside stone (STONE); the tests place on top of them. */
    private static final BlockPos GRASS = new BlockPos(0, 63, 0), STONE = new BlockPos(4, 63, 0);

    /**
     * Every call returns a new level holding just the grass at (0,63,0) and the stone at (4,63,0),
     * so each test starts from the same layout whatever earlier tests placed.
     */
    private static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(GRASS, Blocks.f_50440_.m_49966_(), 3);
        level.m_7731_(STONE, Blocks.f_50069_.m_49966_(), 3);
        return level;
    }

    /**
     * Reduces the state at pos to its Block, so assertSame can compare it with the single
     * registered instance.
     */
    private static Block block(Level level, BlockPos pos) { return level.m_8055_(pos).m_60734_(); }

    @Test
    void emptyPotsTakeFlowersAndSaplingsAndAListedBigFlowerFillsATwoBlockPot() {
        ServerLevel level = level();
        // The pot sits on top of the grass, at y 64.
        BlockPos pot = GRASS.m_7494_();
        level.m_7731_(pot, Blocks.f_50276_.m_49966_(), 3);
        Player player = Hand.holding(level, EvmeraModBlocks.FLOWERS.get("daisy").get());
        // The first click puts the held daisy into the empty pot; the second click on the potted
        // daisy empties it again.
        click(player, pot, Direction.UP);
        assertSame(EvmeraModBlocks.POTTED_FLOWERS.get("daisy").get(), block(level, pot));
        click(player, pot, Direction.UP);
        assertSame(Blocks.f_50276_, block(level, pot), "the daisy goes back to the hand");
        assertTrue(player.m_21205_().m_150930_(EvmeraModBlocks.FLOWERS.get("daisy").get().m_5456_()));
        // The level overload of click is given the sapling, so saplings are shown to take the same
        // empty pot as flowers.
        click(level, EvmeraModBlocks.SAPLINGS.get("aspen").get(), pot, Direction.UP);
        assertSame(EvmeraModBlocks.POTTED_SAPLINGS.get("aspen").get(), block(level, pot));

        level.m_7731_(pot, Blocks.f_50276_.m_49966_(), 3);
        // Two aloes are held so that one use leaves a count of 1, which tells a used big flower
        // from an untouched stack.
        player = Hand.holding(level, new ItemStack(EvmeraModBlocks.DOUBLE_PLANTS.get("aloe").get(), 2));
        assertEquals(InteractionResult.SUCCESS, click(player, pot, Direction.UP));
        Block potted = EvmeraModBlocks.POTTED_BIG_FLOWERS.get("aloe").get();
        assertEquals(potted.m_49966_(), level.m_8055_(pot));
        // A listed big flower fills two blocks: the potted lower half at the pot and the UPPER
        // half state directly above it.
        assertEquals(potted.m_49966_().m_61124_(DWPottedBigFlower.HALF, DoubleBlockHalf.UPPER), level.m_8055_(pot.m_7494_()));
        assertEquals(1, player.m_21205_().m_41613_(), "the big flower is used");
        // An empty hand on the upper half, not the pot, must still clear both halves.
        click(Hand.holding(level, (Item) null), pot.m_7494_(), Direction.UP);
        assertSame(Blocks.f_50276_, block(level, pot), "taken from the top half, the flower leaves the pot");
        assertTrue(level.m_8055_(pot.m_7494_()).m_60795_());

        // Stone now fills the block above the pot, so the two-block form has no room; the click
        // returns CONSUME yet changes nothing, and the count stays at 1.
        level.m_7731_(pot.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(InteractionResult.CONSUME, click(player, pot, Direction.UP));
        assertSame(Blocks.f_50276_, block(level, pot), "no room above: the big flower stays in hand");
        assertEquals(1, player.m_21205_().m_41613_());
        // The space above is cleared first, so the dahlia check below cannot fail for lack of
        // room.
        level.m_7731_(pot.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        // Dahlia is also a double plant, but it ends up in the one-block POTTED_FLOWERS form and
        // leaves the block above empty.
        click(level, EvmeraModBlocks.DOUBLE_PLANTS.get("dahlia").get(), pot, Direction.UP);
        assertSame(EvmeraModBlocks.POTTED_FLOWERS.get("dahlia").get(), block(level, pot), "a big flower not listed takes the plain pot");
        assertTrue(level.m_8055_(pot.m_7494_()).m_60795_());
    }

    @Test
    void flowersStandOnTheGroundAndLiliesOnWaterWhereGiantPadsHoldAPlayer() {
        ServerLevel level = level();
        Block daisy = EvmeraModBlocks.FLOWERS.get("daisy").get(), clover = EvmeraModBlocks.FLOWERS.get("clover").get();
        // The clover stands on the grass; clicking the top face of that clover with a daisy then
        // replaces it instead of stacking the daisy above.
        click(level, clover, GRASS, Direction.UP);
        click(level, daisy, GRASS.m_7494_(), Direction.UP);
        assertSame(daisy, block(level, GRASS.m_7494_()), "the clover gives way to the daisy");

        // One ground at (0,63,8) is turned into water, and the stone is the control where no pad
        // may appear.
        for (BlockPos ground : List.of(new BlockPos(0, 63, 8), STONE)) {
            if (ground != STONE) level.m_7731_(ground, Blocks.f_49990_.m_49966_(), 3);
            // The block above each ground is cleared, so the pad check only reflects the ground
            // itself.
            level.m_7731_(ground.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
            Player player = Hand.holding(level, EvmeraModItems.GIANT_LILYPAD.get());
            // The player is centred two blocks above the ground with pitch 90, looking straight
            // down, and the item is then used from the hand rather than clicked onto a face, so
            // the pad lands wherever that look leads.
            player.m_6034_(ground.m_123341_() + 0.5, ground.m_123342_() + 2, ground.m_123343_() + 0.5);
            player.m_146926_(90.0F);
            player.m_21205_().m_41682_(level, player, InteractionHand.MAIN_HAND);
            BlockState lily = level.m_8055_(ground.m_7494_());
            // The pad must appear over water and must be absent over stone; the ground's
            // coordinates label a failure.
            assertEquals(ground != STONE, lily.m_60713_(EvmeraModBlocks.WATER_LILIES.get("giant_lilypad").get()), ground.toString());
            if (ground == STONE) continue;
            // The pad's collision shape for this player is not empty, while the other shape
            // checked next is empty.
            assertFalse(lily.m_60742_(level, ground.m_7494_(), CollisionContext.m_82750_(player)).m_83281_(), "a player stands on a giant pad");
            assertTrue(lily.m_60812_(level, ground.m_7494_()).m_83281_());
        }
    }

    @Test
    void groundBlocksTakeTheirToolsAndTheBogGlimmerLightsAtNight() {
        ServerLevel level = level();
        BlockPos top = GRASS.m_7494_();
        Block leaves = EvmeraModBlocks.AUTUMNAL_FALLEN_LEAVES.get();
        // Fallen leaves go on top of the grass at y 64.
        click(level, leaves, GRASS, Direction.UP);
        // An empty hand does nothing to the leaves, which sets them apart from the shovel click
        // that follows.
        assertEquals(InteractionResult.PASS, click(level, (Item) null, top, Direction.UP));
        Player player = Hand.holding(level, Items.f_42384_);
        click(player, top, Direction.UP);
        assertTrue(level.m_8055_(top).m_60795_());
        assertEquals(1, dropped(level, leaves.m_5456_()), "scooped by the shovel");
        // The shovel takes exactly one point of damage for the scoop.
        assertEquals(1, player.m_21205_().m_41773_());

        // Each soil is set again before each tool, since the shovel has already turned it into a
        // path by the time the hoe is tried.
        for (Block soil : List.of(EvmeraModBlocks.CLAY_DIRT.get(), EvmeraModBlocks.RUBY_MAPLE_PODZOL.get())) {
            level.m_7731_(GRASS, soil.m_49966_(), 3);
            click(level, Items.f_42384_, GRASS, Direction.UP);
            assertSame(Blocks.f_152481_, block(level, GRASS), soil + " flattens to a path");
            level.m_7731_(GRASS, soil.m_49966_(), 3);
            click(level, Items.f_42387_, GRASS, Direction.UP);
            assertSame(Blocks.f_50093_, block(level, GRASS), soil + " tills to farmland");
        }

        Block glimmer = EvmeraModBlocks.BOG_GLIMMER.get();
        // The glimmer cannot be placed on the stone, but it can on the grass.
        assertEquals(InteractionResult.FAIL, click(level, glimmer, STONE, Direction.UP));
        click(level, glimmer, GRASS, Direction.UP);
        // At time 12600, just past the 12542 named in the message, the random tick sets the light
        // level to 12.
        level.setDayTime(12600);
        level.randomTick(top);
        assertEquals(12, level.m_8055_(top).m_60791_(), "lit at night, once the sky darkens by 4 (from 12542)");
        // At 23500 the next random tick brings the light back to 0, so the state follows the time
        // both ways rather than staying lit once turned on.
        level.setDayTime(23500);
        level.randomTick(top);
        assertEquals(0, level.m_8055_(top).m_60791_());
    }

    @Test
    void calciteTufaBubblesOnClientTicksOnlyUnderWater() {
        // The same setup runs with water above the tufa and without it; the expected results
        // simply follow the flag.
        for (boolean water : List.of(true, false)) {
            ClientLevel level = new ClientLevel();
            level.m_7731_(GRASS, EvmeraModBlocks.CALCITE_TUFA.get().m_49966_(), 3);
            // With water on, three water blocks are stacked on the tufa at y 64 to 66.
            if (water) for (int y = 1; y <= 3; y++) level.m_7731_(GRASS.m_6630_(y), Blocks.f_49990_.m_49966_(), 3);
            // A hundred animation ticks give any chance-based particle many tries, so a result
            // with no particles is not just bad luck.
            for (int i = 0; i < 100; i++) level.animateTick(GRASS);
            assertEquals(water, level.particles.contains(ParticleTypes.f_123795_));
            // Without water no particle of any type may be spawned, not just none of the expected
            // type.
            assertEquals(water, !level.particles.isEmpty());
        }
    }

    @Test
    void barkShroomsRootsTrunksAndGiantStemsHoldOnlyOnTheirSupport() {
        ServerLevel level = level();
        // The log stands on the stone at (4,64,0), and the shroom's place is the block east of it.
        BlockPos log = STONE.m_7494_(), shroom = log.m_122029_();
        Block shiitake = EvmeraModBlocks.SHIITAKE.get();
        level.m_7731_(log, EvmeraModBlocks.LOGS.get("aspen").get().m_49966_(), 3);
        // Clicking the east face of the stone leaves the shroom with nothing behind it, so the
        // placement fails.
        assertEquals(InteractionResult.FAIL, click(level, shiitake, STONE, Direction.EAST), "no log behind");
        click(level, shiitake, log, Direction.EAST);
        assertSame(shiitake, block(level, shroom));
        // Removing the log must remove the shroom as well and drop exactly one shroom item.
        level.m_7731_(log, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_8055_(shroom).m_60795_(), "the shroom pops with its log");
        assertEquals(1, dropped(level, shiitake.m_5456_()));

        Block roots = EvmeraModBlocks.BAYOU_ROOTS.get();
        // The block west of the stone has only air below, so roots fail there.
        assertEquals(InteractionResult.FAIL, click(level, roots, STONE, Direction.WEST), "roots need ground below");
        // The grass is swapped first for the leaves block, then for dirt, to show that only the
        // soil makes the difference.
        level.m_7731_(GRASS, Blocks.f_50050_.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, click(level, roots, GRASS, Direction.UP), "leaves hold no roots");
        level.m_7731_(GRASS, Blocks.f_50493_.m_49966_(), 3);
        click(level, roots, GRASS, Direction.UP);
        assertSame(roots, block(level, GRASS.m_7494_()), "dirt does");
        level.m_7731_(GRASS.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        // Four clicks, each on the top face of the block below, stack roots from y 64 to 67; the
        // parts are then read from the bottom up as base, middle, frustum, tip.
        for (int y = 0; y < 4; y++) click(level, roots, STONE.m_6630_(y), Direction.UP);
        for (int y = 1; y <= 4; y++) {
            assertEquals(List.of("base", "middle", "frustum", "tip").get(y - 1), level.m_8055_(STONE.m_6630_(y)).m_61143_(evmera.blocks.BayouRoots.PART).toString());
        }

        Block trunk = EvmeraModBlocks.BAMBOO_TRUNK.get();
        // Two trunks are stacked on the dirt at y 64 and 65; the lower one reads bottom and the
        // one above non_leafy.
        click(level, trunk, GRASS, Direction.UP);
        click(level, trunk, GRASS.m_7494_(), Direction.UP);
        assertEquals("bottom", level.m_8055_(GRASS.m_7494_()).m_61143_(BambooTrunk.LEAFY).toString());
        assertEquals("non_leafy", level.m_8055_(GRASS.m_6630_(2)).m_61143_(BambooTrunk.LEAFY).toString());
        // Breaking the lower trunk as a player also breaks the trunk above, giving two trunk drops
        // in all.
        level.playerDestroyBlock(GRASS.m_7494_(), Hand.holding(level, (Item) null));
        assertTrue(level.m_8055_(GRASS.m_6630_(2)).m_60795_(), "the trunk above breaks");
        assertEquals(2, dropped(level, trunk.m_5456_()));

        Block stem = EvmeraModBlocks.GIANT_BELLFLOWER_STEM.get();
        List<DWGiantStem.GiantStemPart> parts = List.of(DWGiantStem.GiantStemPart.BASE, DWGiantStem.GiantStemPart.STEM, DWGiantStem.GiantStemPart.LEAFY_STEM);
        // The stem is built directly with base, stem and leafy stem parts at y 64 to 66, then the
        // flower head at y 67.
        for (int y = 1; y <= 3; y++) level.m_7731_(GRASS.m_6630_(y), stem.m_49966_().m_61124_(DWGiantStem.PART, parts.get(y - 1)), 3);
        level.m_7731_(GRASS.m_6630_(4), EvmeraModBlocks.GIANT_BELLFLOWER.get().m_49966_(), 3);
        // Breaking the middle piece at y 65 clears everything above it but keeps the base at y 64.
        level.playerDestroyBlock(GRASS.m_6630_(2), Hand.holding(level, (Item) null));
        assertSame(stem, block(level, GRASS.m_7494_()), "the base stays");
        for (int y = 2; y <= 4; y++) assertTrue(level.m_8055_(GRASS.m_6630_(y)).m_60795_(), "gone above, at " + y);
        // Only a lower bound is checked for stem drops, while the head must drop exactly one set
        // of petals.
        assertTrue(dropped(level, EvmeraModItems.PLANT_STEM.get()) >= 1);
        assertEquals(1, dropped(level, EvmeraModItems.GIANT_BELLFLOWER_PETALS.get()));
        // Turning the ground below the remaining base into stone removes the base too.
        level.m_7731_(GRASS, Blocks.f_50069_.m_49966_(), 3);
        assertTrue(level.m_8055_(GRASS.m_7494_()).m_60795_(), "the base needs dirt below");
    }
}
