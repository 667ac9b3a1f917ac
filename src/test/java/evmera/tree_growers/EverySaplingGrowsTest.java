/*
 * Grows every registered sapling in each square size its grower supports, and checks that every
 * feature key the growers pick exists in the configured-feature registry. In the first test, grow
 * plants an n x n square in a fresh TreeTestWorld level, bone-meals ORIGIN and returns a failure
 * text or null. Failures are gathered in one list, so a single assertion reports them all. The
 * second test samples each grower 64 times and looks up every key it returns.
 */
package evmera.tree_growers;

import static evmera.TreeTestWorld.ORIGIN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import evmera.TestGame;
import evmera.TreeTestWorld;
import evmera.blocks.dw_blocks.DWSapling;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraTreeGrowers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class EverySaplingGrowsTest {
    /** Their growers pick no single tree: they grow from a 2x2 or larger square only. */
    private static final Set<String> NO_SINGLE_TREE = Set.of("baobab", "dw_mega_pine", "lush_pine");

    /** A player right-clicks the top of pos with the stack in hand. */
    private static void use(ServerLevel level, Player player, ItemStack stack, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
    }

    /**
     * Plants an n x n square of the sapling from ORIGIN on grass, bone-meals the sapling at ORIGIN
     * until it grows (at most 60 tries) and tells what is wrong with the tree, or null.
     */
    private static String grow(Block sapling, int n) {
        ServerLevel level = TreeTestWorld.level();
        Player player = new Player(level);
        List<BlockPos> square = new ArrayList<>();
        // The box runs from ORIGIN to n-1 further in x and z, so n = 3 gives 9 cells.
        BlockPos.m_121940_(ORIGIN, ORIGIN.m_7918_(n - 1, 0, n - 1)).forEach(pos -> square.add(pos.m_7949_()));
        // Each cell gets a fresh one-item stack, used on the block beneath it.
        square.forEach(pos -> use(level, player, new ItemStack(sapling), pos.m_7495_()));
        // Any cell left without the sapling ends the check before bone meal is used.
        if (!square.stream().allMatch(pos -> level.m_8055_(pos).m_60713_(sapling))) return "not planted";
        // Only ORIGIN is bone-mealed, with at most 60 fresh stacks. The loop stops as soon as
        // ORIGIN holds anything but the sapling.
        for (int i = 0; i < 60 && level.m_8055_(ORIGIN).m_60713_(sapling); i++) use(level, player, new ItemStack(Items.f_42499_), ORIGIN);
        // The orange jungle saplings grow the shipped trees, whose trunks are jungle logs.
        if (sapling == EvmeraModBlocks.SAPLINGS.get("orange_jungle").get()
                && !BuiltInRegistries.f_256975_.m_7981_(level.m_8055_(ORIGIN).m_60734_()).toString().equals("minecraft:jungle_log")) return "not the shipped tree";
        // Adding this cell makes the check cover n*n + 1 positions. A tree that fills the square
        // but leaves this cell empty still fails.
        square.add(ORIGIN.m_7494_());
        // The tree's trunk (or the template's blocks) fills the planted square and stands above it.
        return square.stream().anyMatch(pos -> level.m_8055_(pos).m_60795_() || level.m_8055_(pos).m_60713_(sapling))
                ? "no tree over the square" : null;
    }

    @Test
    void eachSaplingGrowsItsTreeFromEveryPlantingItsGrowerHas() {
        TestGame.load();
        RandomSource random = RandomSource.m_216335_(1L);
        List<String> failures = new ArrayList<>();
        EvmeraModBlocks.SAPLINGS.forEach((name, block) -> {
            // Neither cast is caught. A sapling that is not a DWSapling, or a grower of another
            // class, throws here and ends the test.
            AbstractMultiSizeTreeGrower grower = (AbstractMultiSizeTreeGrower) ((DWSapling) block.get()).getTreeGrower();
            // Entry n-1 says whether size n is tried. 1x1 is tried unless the name is in
            // NO_SINGLE_TREE. 2x2, 3x3 and 4x4 are tried only when the mega, huge or giant pick is
            // non-null. So a listed name whose grower has only a mega pick is grown at 2x2 alone.
            boolean[] sizes = {!NO_SINGLE_TREE.contains(name), grower.getConfiguredMegaFeature(random) != null,
                    grower.getConfiguredHugeFeature(random) != null, grower.getConfiguredGiantFeature(random) != null};
            for (int n = 1; n <= 4; n++) {
                String failure = sizes[n - 1] ? grow(block.get(), n) : null;
                // Entries read like "name 2x2: not planted".
                if (failure != null) failures.add(name + " " + n + "x" + n + ": " + failure);
            }
        });
        // The count of registered saplings is fixed at 90, so adding or removing one means
        // changing this number.
        assertEquals(90, EvmeraModBlocks.SAPLINGS.size());
        assertEquals(List.of(), failures);
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyFeatureTheGrowersPickIsInTheData() throws ReflectiveOperationException {
        TestGame.load();
        List<AbstractMultiSizeTreeGrower> growers = new ArrayList<>(List.of(new EvmeraTreeGrowers.DWPaleOakTreeGrower(),
                new EvmeraTreeGrowers.WhiteJungleTreeGrower()));
        EvmeraModBlocks.SAPLINGS.values().forEach(block -> growers.add((AbstractMultiSizeTreeGrower) ((DWSapling) block.get()).getTreeGrower()));
        RandomSource random = RandomSource.m_216335_(1L);
        Set<ResourceKey<ConfiguredFeature<?, ?>>> picked = new HashSet<>();
        for (AbstractMultiSizeTreeGrower grower : growers) {
            // The single pick is protected in the game's grower class and public in the mod's.
            Method single = grower.getClass().getMethod("m_213888_", RandomSource.class, boolean.class);
            // Each draw also asks for the mega, huge and giant picks. A pick with a low chance may
            // not show up in 64 draws.
            for (int i = 0; i < 64; i++) {
                picked.add((ResourceKey<ConfiguredFeature<?, ?>>) single.invoke(grower, random, false));
                picked.addAll(Arrays.asList(grower.getConfiguredMegaFeature(random), grower.getConfiguredHugeFeature(random),
                        grower.getConfiguredGiantFeature(random)));
            }
        }
        // Arrays.asList and HashSet both keep the null from growers that lack a size. It is
        // dropped once here, before the lookup.
        picked.remove(null);
        Registry<ConfiguredFeature<?, ?>> features = new ServerLevel().m_9598_().m_175515_(Registries.f_256911_);
        // 262 distinct keys are expected over all growers and draws.
        assertEquals(262, picked.size());
        assertEquals(List.of(), picked.stream().filter(key -> features.m_203636_(key).isEmpty()).toList());
    }
}
