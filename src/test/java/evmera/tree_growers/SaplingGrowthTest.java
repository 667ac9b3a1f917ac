/*
 * Checks cases where a sapling must not become a tree. The first test blocks the space above a 2x2
 * of orange jungle saplings and expects all four to remain. The second calls a SimpleTreeGrower
 * directly on a ripe sapling and expects false with the world unchanged. grow plants each sapling
 * by using it on the block below its cell, then bone-meals only the last cell planted.
 */
package evmera.tree_growers;

import static evmera.TreeTestWorld.ORIGIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import evmera.TreeTestWorld;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraTreeGrowers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SaplingGrowthTest {
    /** The 2x2 planting: ORIGIN and the cells east and south of it. */
    private static final List<BlockPos> SQUARE = List.of(ORIGIN, ORIGIN.m_122029_(), ORIGIN.m_122019_(), ORIGIN.m_122019_().m_122029_());

    /**
     * This is the sapling's default state with SaplingBlock.f_55973_ set to 1. The second test
     * both places this state and expects it unchanged afterwards.
     */
    private static BlockState ripe(SaplingBlock sapling) { return sapling.m_49966_().m_61124_(SaplingBlock.f_55973_, 1); }

    /** A player plants the saplings on the grass, then uses bone meal on the last one until it grows (20 at most). */
    private static void grow(ServerLevel level, SaplingBlock sapling, List<BlockPos> planted) {
        Player player = new Player(level);
        for (BlockPos pos : planted) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sapling));
            level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos.m_7495_(), false));
        }
        // For SQUARE, the last cell is the one south and east of ORIGIN.
        BlockPos grown = planted.get(planted.size() - 1);
        // One stack of 20 serves the whole loop, which ends after 20 uses or once that cell no
        // longer holds the sapling.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42499_, 20));
        for (int i = 0; i < 20 && level.m_8055_(grown).m_60713_(sapling); i++) {
            level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, grown, false));
        }
    }

    @Test
    void saplingsComeBackWhenNoTreeFits() {
        SaplingBlock sapling = (SaplingBlock) EvmeraModBlocks.SAPLINGS.get("orange_jungle").get();
        ServerLevel level = TreeTestWorld.level();
        // A block three above each cell of the square leaves no tree room to fit.
        SQUARE.forEach(pos -> level.m_7731_(pos.m_6630_(3), Blocks.f_50069_.m_49966_(), 3));
        grow(level, sapling, SQUARE);
        SQUARE.forEach(pos -> assertTrue(level.m_8055_(pos).m_60713_(sapling), "sapling back at " + pos));
        // Besides the saplings coming back, no Blocks.f_49999_ may remain in the level.
        assertEquals(0, TreeTestWorld.count(level, Blocks.f_49999_));
    }

    /** A grower grows nothing when no feature has its id, or when a block stands one above its tree's height (8 logs). */
    @Test
    void aGrowerWithAnUnknownFeatureIdOrABlockOneAboveItsTreeGrowsNothing() {
        SaplingBlock sapling = (SaplingBlock) EvmeraModBlocks.SAPLINGS.get("orange_jungle").get();
        for (String feature : List.of("evmera:no_such_tree", "evmera:placers/fancy_trunk_placer")) {
            // Each id gets a fresh level, so the first run cannot affect the second.
            ServerLevel level = TreeTestWorld.level();
            level.m_7731_(ORIGIN, ripe(sapling), 3);
            level.m_7731_(ORIGIN.m_6630_(9), Blocks.f_50069_.m_49966_(), 3);
            // The grower is called directly, bypassing the sapling block, and must return false
            // for each id. The id serves as the failure message.
            assertFalse(new EvmeraTreeGrowers.SimpleTreeGrower(feature)
                    .m_213817_(level, level.m_7726_().m_8481_(), ORIGIN, ripe(sapling), level.f_46441_), feature);
            assertEquals(ripe(sapling), level.m_8055_(ORIGIN));
            assertEquals(0, TreeTestWorld.count(level, Blocks.f_49999_));
        }
    }
}
