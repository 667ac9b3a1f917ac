/*
 * Checks three hooks the mod's items join once the game is loaded: brewing through Forge's
 * BrewingRecipeRegistry, burn time through ForgeHooks, and composting by using items on a
 * composter in a ServerLevel. The potion and brew helpers wrap a Potion in a stack, ask the
 * registry for the output and read the potion back, so each assertion compares Potion values. The
 * compost helper rewrites the composter before every use, so repeated calls are independent tries.
 */
package evmera.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import evmera.TestGame;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.junit.jupiter.api.Test;

class BrewingFuelCompostTest {
    /**
     * The input stack for brew is a fresh Items.f_42589_ stack with the given potion applied
     * through PotionUtils.
     */
    private static ItemStack potion(Potion potion) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion); }

    /** What the brewing stand makes of a potion and an ingredient: the potion brewed, or EMPTY when nothing brews. */
    private static Potion brew(Potion input, Item ingredient) {
        return PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(potion(input), new ItemStack(ingredient)));
    }

    @Test
    void withTheDefaultConfigEachIngredientBrewsItsPotionFromAnAwkwardOne() {
        TestGame.load();
        Item amanita = EvmeraModBlocks.MUSHROOMS.get("green_amanita").get().m_5456_();
        // Map.of throws on a repeated key, so two entries that give the same item fail here,
        // before any brewing. Its iteration order is unspecified, which is why each assertion
        // names its ingredient.
        Map<Item, Potion> brews = Map.of(amanita, Potions.f_43584_, EvmeraModBlocks.BOG_GLIMMER.get().m_5456_(), Potions.f_43607_,
                EvmeraModBlocks.TWILIGHT_BARK_SHROOM.get().m_5456_(), Potions.f_43587_,
                EvmeraModBlocks.MUSHROOMS.get("pale_ghostling").get().m_5456_(), Potions.f_43605_,
                EvmeraModBlocks.NIGHT_BLOSSOM.get().m_5456_(), Potions.f_43596_,
                EvmeraModBlocks.EMBERFALL_FLOWER.get().m_5456_(), Potions.f_43610_);
        brews.forEach((ingredient, result) -> {
            // Each of the six ingredients must give its own result from f_43602_. The next two
            // lines require the same outputs for all six: f_43600_ from f_43599_, and f_43598_
            // from f_43600_.
            assertEquals(result, brew(Potions.f_43602_, ingredient), ingredient.toString());
            assertEquals(Potions.f_43600_, brew(Potions.f_43599_, ingredient), ingredient.toString());
            assertEquals(Potions.f_43598_, brew(Potions.f_43600_, ingredient), ingredient.toString());
        });
        // These are chained brews: amanita on its own result gives f_43585_, and bog glimmer on
        // that same result gives f_43598_.
        assertEquals(Potions.f_43585_, brew(Potions.f_43584_, amanita));
        assertEquals(Potions.f_43598_, brew(Potions.f_43584_, EvmeraModBlocks.BOG_GLIMMER.get().m_5456_()));
    }

    @Test
    void plantStemBurnsForItsTimeAndOtherItemsKeepTheirs() {
        TestGame.load();
        // No recipe type is passed. The plant stem must burn for 50 and the pear for 0.
        assertEquals(50, ForgeHooks.getBurnTime(new ItemStack(EvmeraModItems.PLANT_STEM.get()), null));
        assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(EvmeraModItems.PEAR.get()), null));
    }

    /** Uses one item on a composter filled to a level; gives the level after. */
    private static int compost(ServerLevel level, Player player, Item item, int fill) {
        BlockPos pos = new BlockPos(0, 64, 0);
        // The composter is set at pos with the wanted fill before every use, so earlier calls
        // leave nothing behind.
        level.m_7731_(pos, Blocks.f_50715_.m_49966_().m_61124_(ComposterBlock.f_51913_, fill), 3);
        ItemStack stack = new ItemStack(item);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult top = new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, pos, false);
        InteractionResult result = level.useItemOn(player, InteractionHand.MAIN_HAND, top);
        // The one-item stack must be spent when the result passes m_19077_ and still hold 1
        // otherwise, tying the item's use to the interaction result.
        assertEquals(result.m_19077_() ? 0 : 1, stack.m_41613_());
        return level.m_8055_(pos).m_61143_(ComposterBlock.f_51913_);
    }

    @Test
    void theModsCompostablesFillAComposterByTheirChances() {
        TestGame.load();
        ServerLevel level = new ServerLevel(1L);
        Player player = new Player(level);
        Item leaves = EvmeraModBlocks.LEAVES.get("pine").get().m_5456_(), flower = EvmeraModBlocks.FLOWERS.get("lavender").get().m_5456_();
        assertEquals(1, compost(level, player, leaves, 0));
        assertEquals(1, compost(level, player, EvmeraModItems.DUCKWEED.get(), 0));
        int leavesRaised = 0, flowersRaised = 0;
        // Each try starts from fill 3, so it adds 0 or 1. Over 400 tries, the leaves' 0.3 expects
        // 120 with a deviation near 9.2 (the root of 400 × 0.3 × 0.7 = 84), putting the bounds 90
        // and 150 about 3.3 deviations out. The flower's 0.65 expects 260 with a deviation near
        // 9.5, against bounds of 230 and 290.
        for (int i = 0; i < 400; i++) {
            leavesRaised += compost(level, player, leaves, 3) - 3;
            flowersRaised += compost(level, player, flower, 3) - 3;
        }
        assertTrue(leavesRaised > 90 && leavesRaised < 150, "0.3 of 400: " + leavesRaised);
        assertTrue(flowersRaised > 230 && flowersRaised < 290, "0.65 of 400: " + flowersRaised);
        // The pear must leave an empty composter at 0.
        assertEquals(0, compost(level, player, EvmeraModItems.PEAR.get(), 0));
    }
}
