/*
 * Breaks blocks one at a time above a fixed block at STONE and compares what drops with expected
 * item maps. broken() sets the state at ABOVE, breaks it with a player holding the given tool, and
 * tallies the item entities through drops(). It then clears the entities, so a reused level starts
 * each break with none. The cases cover the mod's own loot tables, tables written by the data run,
 * a door broken at its upper half, leaves broken with shears, with silk touch and by hand, and a
 * hanging vine column.
 */
package evmera.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evmera.TestGame;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;

import org.junit.jupiter.api.Test;

/** A broken block drops what its loot table gives: the mod's own tables, and those its data run wrote. */
class LootTest {
    static {
        TestGame.load();
    }

    private static final BlockPos STONE = new BlockPos(0, 64, 0), ABOVE = STONE.m_7494_();

    private static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(STONE, Blocks.f_50069_.m_49966_(), 3);
        return level;
    }

    /** The items lying dropped in the level, with their counts. */
    private static Map<Item, Integer> drops(ServerLevel level) {
        Map<Item, Integer> drops = new HashMap<>();
        // Every entity is cast to ItemEntity, so the level must hold only item entities when this
        // runs. merge sums the counts of separate stacks of the same item.
        level.entities().forEach(e -> drops.merge(((ItemEntity) e).m_32055_().m_41720_(), ((ItemEntity) e).m_32055_().m_41613_(), Integer::sum));
        return drops;
    }

    /** What the state placed above the stone drops when a player breaks it with the tool (a bare hand for null); the drops are picked up. */
    private static Map<Item, Integer> broken(ServerLevel level, BlockState state, ItemStack tool) {
        level.m_7731_(ABOVE, state, 3);
        level.playerDestroyBlock(ABOVE, Hand.holding(level, tool));
        Map<Item, Integer> drops = drops(level);
        // Clearing the entities means the next break in the same level counts only its own drops;
        // the 400-break loop below relies on this.
        level.entities().clear();
        return drops;
    }

    private static Map<Item, Integer> broken(BlockState state, ItemStack tool) { return broken(level(), state, tool); }

    private static Map<Item, Integer> broken(Block block) { return broken(block.m_49966_(), null); }

    @Test
    void blocksDropWhatTheirTablesGiveAndAVanillaBlockWithoutOneNothing() {
        Block log = EvmeraModBlocks.LOGS.get("aspen").get(), slab = EvmeraModBlocks.SLABS.get("aspen").get();
        assertEquals(Map.of(log.m_5456_(), 1), broken(log));
        // A slab state with the double type must drop two slab items.
        assertEquals(Map.of(slab.m_5456_(), 2), broken(slab.m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.DOUBLE), null));
        Block flower = EvmeraModBlocks.FLOWERS.get("gentian").get();
        assertEquals(Map.of(flower.m_5456_(), 1), broken(flower));
        // The potted flower drops two different items, one each: the Items.f_42618_ item and the
        // flower.
        assertEquals(Map.of(Items.f_42618_, 1, flower.m_5456_(), 1), broken(EvmeraModBlocks.POTTED_FLOWERS.get("gentian").get()));
        // Breaking the same block that serves as the base must give an empty map.
        assertEquals(Map.of(), broken(Blocks.f_50069_));

        // The data run's tables: a plate drops itself, a wall sign the wood's sign.
        Block plate = EvmeraModBlocks.PRESSURE_PLATES.get("aspen").get();
        assertEquals(Map.of(plate.m_5456_(), 1), broken(plate));
        // The wall sign drops the wood's sign item from SIGNS; there is no separate wall sign
        // item.
        assertEquals(Map.of(EvmeraModItems.SIGNS.get("aspen").get(), 1), broken(EvmeraModBlocks.WALL_SIGNS.get("aspen").get()));

        // A door broken at its upper half: that half gives nothing, the lower half going with it gives the door.
        Block door = EvmeraModBlocks.DOORS.get("aspen").get();
        ServerLevel level = level();
        level.m_7731_(ABOVE, door.m_49966_(), 3);
        // The lower half is set at ABOVE in its default state and the upper half above it with the
        // half property UPPER, so together they form one door.
        level.m_7731_(ABOVE.m_7494_(), door.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
        level.playerDestroyBlock(ABOVE.m_7494_(), Hand.holding(level, (Item) null));
        // Breaking only the upper half must also leave ABOVE empty, and the only drop is a single
        // door.
        assertTrue(level.m_8055_(ABOVE).m_60795_());
        assertEquals(Map.of(door.m_5456_(), 1), drops(level));
    }

    @Test
    void leavesGiveThemselvesToShearsOrSilkTouchAndByHandNowAndThenTheirSapling() {
        Block leaves = EvmeraModBlocks.LEAVES.get("aspen").get();
        Item sapling = EvmeraModBlocks.SAPLINGS.get("aspen").get().m_5456_();
        assertEquals(Map.of(leaves.m_5456_(), 1), broken(leaves.m_49966_(), new ItemStack(Items.f_42574_)));
        // The silk touch tool is built by hand: a compound with id silk_touch and lvl 1 goes into
        // a list stored under "Enchantments" in the stack's tag.
        ItemStack silkTouch = new ItemStack(Items.f_42384_);
        CompoundTag enchantment = new CompoundTag();
        enchantment.m_128359_("id", "minecraft:silk_touch");
        enchantment.m_128365_("lvl", new IntTag(1));
        ListTag enchantments = new ListTag();
        enchantments.add(enchantment);
        silkTouch.m_41784_().m_128365_("Enchantments", enchantments);
        assertEquals(Map.of(leaves.m_5456_(), 1), broken(leaves.m_49966_(), silkTouch));

        ServerLevel level = level();
        int saplings = 0;
        // 400 bare-handed breaks in the same level, where each break may drop only the sapling.
        // The message names a one-in-twenty chance, which gives an expected total of 20 from 400
        // breaks, so the bounds of 1 to 59 leave wide room for chance.
        for (int i = 0; i < 400; i++) {
            Map<Item, Integer> drops = broken(level, leaves.m_49966_(), null);
            assertTrue(drops.keySet().stream().allMatch(item -> item == sapling), drops::toString);
            saplings += drops.getOrDefault(sapling, 0);
        }
        assertTrue(saplings > 0 && saplings < 60, "one in twenty: " + saplings);
    }

    /** Shears take one vine per segment (HangingPlantsTest); a bare hand takes nothing from the column. */
    @Test
    void aBareHandTakesNothingFromAVineColumn() {
        Block vine = EvmeraModBlocks.HYBISCUS_VINE.get();
        ServerLevel level = new ServerLevel();
        level.m_7731_(STONE, Blocks.f_50050_.m_49966_(), 3);
        // Three vine blocks are set at the first three positions below STONE. Breaking the top one
        // with an empty hand must clear the column down to the third block and drop nothing at
        // all.
        for (int y = 1; y <= 3; y++) level.m_7731_(STONE.m_6625_(y), vine.m_49966_(), 3);
        level.playerDestroyBlock(STONE.m_7495_(), Hand.holding(level, (Item) null));
        assertTrue(level.m_8055_(STONE.m_6625_(3)).m_60795_(), "column gone");
        assertEquals(Map.of(), drops(level));
    }
}
