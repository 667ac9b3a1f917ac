/*
 * Checks the mod's wood families through the registry maps keyed by wood name: placing logs and
 * woods and how they burn, axe stripping, which sign blocks and sign block entities come out of
 * sign items, and the 27-slot storage of barrels and chests, including a save and load of its
 * contents. Each case takes a fresh level from level() that holds one stone block, and places
 * against that stone's faces with Hand.click. TestGame.load() runs in the static initialiser,
 * before any test reads the registries.
 */
package evmera.blocks;

import static evmera.blocks.Hand.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evmera.TestGame;
import evmera.blocks.entities.DWHangingSignBlockEntity;
import evmera.blocks.entities.DWSignBlockEntity;
import evmera.registry.EvmeraBlockEntities;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class WoodBlocksTest {
    static {
        TestGame.load();
    }

    /**
     * The only block in each new level; every placement in this file clicks one of its faces.
     */
    private static final BlockPos STONE = new BlockPos(0, 64, 0);

    private static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(STONE, Blocks.f_50069_.m_49966_(), 3);
        return level;
    }

    /**
     * Looks up the registered block for a wood name; a name missing from the map makes set.get
     * return null, and the test throws there.
     */
    private static Block block(Map<String, RegistryObject<Block>> set, String wood) { return set.get(wood).get(); }

    @Test
    void logsAndWoodsArePlacedAndOnlyTheAshLogDoesNotBurn() {
        // Aspen and redwood must both give a flammable log with flammability 5.
        for (String wood : List.of("aspen", "redwood")) {
            ServerLevel level = level();
            // The log goes on the stone's east face and the wood on its top.
            click(level, block(EvmeraModBlocks.LOGS, wood), STONE, Direction.EAST);
            click(level, block(EvmeraModBlocks.WOOD, wood), STONE, Direction.UP);
            BlockState log = level.m_8055_(STONE.m_122029_()), woodBlock = level.m_8055_(STONE.m_7494_());
            assertTrue(log.m_60713_(block(EvmeraModBlocks.LOGS, wood)) && woodBlock.m_60713_(block(EvmeraModBlocks.WOOD, wood)), wood);
            assertTrue(log.m_60734_().isFlammable(log, level, STONE.m_122029_(), Direction.UP));
            assertEquals(5, log.m_60734_().getFlammability(log, level, STONE.m_122029_(), Direction.UP));
        }
        // Ash is checked on its default state without placing it; the test expects it not to burn
        // and to have a fire spread speed of 0.
        BlockState ash = block(EvmeraModBlocks.LOGS, "ash").m_49966_();
        assertFalse(ash.m_60734_().isFlammable(ash, level(), STONE, Direction.UP));
        assertEquals(0, ash.m_60734_().getFireSpreadSpeed(ash, level(), STONE, Direction.UP));
        // Ash has a log alone; rose and infused twilight a log and a wood but no planks.
        assertFalse(EvmeraModBlocks.WOOD.containsKey("ash") || EvmeraModBlocks.PLANKS.containsKey("rose")
                || EvmeraModBlocks.PLANKS.containsKey("infused_twilight"));
        // The ice wood is expected to use its own log, planks and door classes.
        assertInstanceOf(IceLog.class, block(EvmeraModBlocks.LOGS, "ice"));
        assertInstanceOf(IcePlanks.class, block(EvmeraModBlocks.PLANKS, "ice"));
        assertInstanceOf(IceDoor.class, block(EvmeraModBlocks.DOORS, "ice"));
    }

    @Test
    void anAxeStripsLogsAndWoodsIntoTheirStrippedFormsButLeavesAnUnmappedLog() {
        // Six pairs map each block to what an axe must turn it into: rose turns into vanilla
        // blocks, and infused_twilight into the stripped forms registered under twilight. Map.of
        // gives no iteration order, but each pair builds its own level, so the order does not
        // matter.
        Map<Block, Block> stripped = Map.of(
                block(EvmeraModBlocks.LOGS, "aspen"), block(EvmeraModBlocks.STRIPPED_LOGS, "aspen"),
                block(EvmeraModBlocks.WOOD, "redwood"), block(EvmeraModBlocks.STRIPPED_WOOD, "redwood"),
                block(EvmeraModBlocks.LOGS, "rose"), Blocks.f_271326_,
                block(EvmeraModBlocks.WOOD, "rose"), Blocks.f_271145_,
                block(EvmeraModBlocks.LOGS, "infused_twilight"), block(EvmeraModBlocks.STRIPPED_LOGS, "twilight"),
                block(EvmeraModBlocks.WOOD, "infused_twilight"), block(EvmeraModBlocks.STRIPPED_WOOD, "twilight"));
        stripped.forEach((log, strippedLog) -> {
            ServerLevel level = level();
            // Placing on the stone's south face gives the log a Z axis, which must survive the
            // stripping.
            click(level, log, STONE, Direction.SOUTH);
            Player player = Hand.holding(level, Items.f_42386_);
            // A successful strip returns CONSUME and costs the axe one point of durability.
            assertEquals(InteractionResult.CONSUME, click(player, STONE.m_122019_(), Direction.UP));
            BlockState state = level.m_8055_(STONE.m_122019_());
            assertSame(strippedLog, state.m_60734_(), log.toString());
            assertEquals(Direction.Axis.Z, state.m_61143_(RotatedPillarBlock.f_55923_), "the axis is kept");
            assertEquals(1, player.m_21205_().m_41773_(), "the axe wears");
        });

        // Ash is not in the map above: the axe must return PASS, leave the log as it is, and take
        // no damage.
        ServerLevel level = level();
        level.m_7731_(STONE.m_7494_(), block(EvmeraModBlocks.LOGS, "ash").m_49966_(), 3);
        Player player = Hand.holding(level, Items.f_42386_);
        assertEquals(InteractionResult.PASS, click(player, STONE.m_7494_(), Direction.UP));
        assertTrue(level.m_8055_(STONE.m_7494_()).m_60713_(block(EvmeraModBlocks.LOGS, "ash")));
        assertEquals(0, player.m_21205_().m_41773_());
    }

    @Test
    void signsAndHangingSignsMakeTheModsSignBlockEntities() {
        // Aspen and ice are run through the same sign checks.
        for (String wood : List.of("aspen", "ice")) {
            ServerLevel level = level();
            // The signs go on top of the stone and on its north face, and the hanging signs below
            // it and on its west face, giving the standing, wall, hanging and wall hanging blocks
            // in turn.
            click(level, EvmeraModItems.SIGNS.get(wood).get(), STONE, Direction.UP);
            click(level, EvmeraModItems.SIGNS.get(wood).get(), STONE, Direction.NORTH);
            click(level, EvmeraModItems.HANGING_SIGNS.get(wood).get(), STONE, Direction.DOWN);
            click(level, EvmeraModItems.HANGING_SIGNS.get(wood).get(), STONE, Direction.WEST);
            assertSame(block(EvmeraModBlocks.STANDING_SIGNS, wood), level.m_8055_(STONE.m_7494_()).m_60734_());
            assertSame(block(EvmeraModBlocks.WALL_SIGNS, wood), level.m_8055_(STONE.m_122012_()).m_60734_());
            assertSame(block(EvmeraModBlocks.HANGING_SIGNS, wood), level.m_8055_(STONE.m_7495_()).m_60734_());
            assertSame(block(EvmeraModBlocks.WALL_HANGING_SIGNS, wood), level.m_8055_(STONE.m_122024_()).m_60734_());
            for (BlockPos sign : List.of(STONE.m_7494_(), STONE.m_122012_())) {
                // Each sign position must hold the mod's sign block entity, and the mod's SIGN
                // type must accept that entity's block state.
                BlockEntity entity = level.m_7702_(sign);
                assertInstanceOf(DWSignBlockEntity.class, entity, wood);
                assertTrue(EvmeraBlockEntities.SIGN.get().m_155262_(entity.m_58900_()));
            }
            // The two hanging positions are checked the same way against the mod's hanging sign
            // entity class and the HANGING_SIGN type.
            for (BlockPos sign : List.of(STONE.m_7495_(), STONE.m_122024_())) {
                BlockEntity entity = level.m_7702_(sign);
                assertInstanceOf(DWHangingSignBlockEntity.class, entity, wood);
                assertTrue(EvmeraBlockEntities.HANGING_SIGN.get().m_155262_(entity.m_58900_()));
            }
        }
    }

    @Test
    void barrelsAndChestsOpenA27SlotMenuThatKeepsWhatIsPutInAndABarrelFacesAsThePlayerLooks() {
        // Barrels and chests go through the same steps using their palm variants.
        for (Map<String, RegistryObject<Block>> set : List.of(EvmeraModBlocks.BARRELS, EvmeraModBlocks.CHESTS)) {
            ServerLevel level = level();
            BlockPos pos = STONE.m_7494_();
            click(level, block(set, "palm"), STONE, Direction.UP);
            // An empty hand opens the container: the click must return CONSUME and leave a 27-slot
            // chest menu on the player.
            Player player = Hand.holding(level, (ItemStack) null);
            assertEquals(InteractionResult.CONSUME, click(player, pos, Direction.UP));
            ChestMenu menu = (ChestMenu) player.f_36096_;
            assertEquals(27, menu.f_38839_.size());
            // Five items go into the last slot, index 26, so that a menu with fewer slots could
            // not hold them.
            menu.m_38853_(26).m_5852_(new ItemStack(Items.f_42398_, 5));
            player.m_6915_();
            // The block entity is saved to a tag and loaded into a newly placed block in a second
            // level; the second player must then find the five items in slot 26.
            CompoundTag saved = level.m_7702_(pos).m_187482_();

            ServerLevel loaded = level();
            click(loaded, block(set, "palm"), STONE, Direction.UP);
            loaded.m_7702_(pos).m_142466_(saved);
            Player other = Hand.holding(loaded, (ItemStack) null);
            click(other, pos, Direction.UP);
            assertEquals(5, ((ChestMenu) other.f_36096_).m_38853_(26).m_7993_().m_41613_(), set == EvmeraModBlocks.BARRELS ? "barrel" : "chest");
        }
        // A palm barrel is placed against the stone's east face by a player at pitch 90, who looks
        // straight down.
        ServerLevel level = level();
        Player player = Hand.holding(level, block(EvmeraModBlocks.BARRELS, "palm"));
        player.m_146926_(90.0F);
        click(player, STONE, Direction.EAST);
        assertEquals(Direction.UP, level.m_8055_(STONE.m_122029_()).m_61143_(BarrelBlock.f_49042_), "placed on a wall, a barrel faces back from the player's look");
    }
}
