/*
 * Loads the test game and exercises the mod's items against a ServerLevel: boat and chest-boat
 * items, reindeer moss, the creative tab and sapling tooltips. Boats are made by using the item
 * over water (useBoatItem). They are then saved and read back, rendered, dropped through a
 * reflected fall check (landAfterAFall) and broken by a player. Several checks take the newest
 * entity as the last element of level.entities(), so each step is asserted on before a later one
 * adds another entity.
 */
package evmera.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import evmera.TestGame;
import evmera.entitites.DWBoat;
import evmera.entitites.DWChestBoat;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModCreativeTab;
import evmera.registry.EvmeraModEntities;
import evmera.registry.EvmeraModItems;

import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ChestRaftModel;
import net.minecraft.client.model.RaftModel;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ItemsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /** A player standing over water at x, looking straight down, uses the boat item in hand. */
    private static Boat useBoatItem(ServerLevel level, int x, ItemStack stack) {
        // The player stands at y 64.5 above this water at y 63, so the boat item has a water block
        // to aim at below.
        level.m_7731_(new BlockPos(x, 63, 0), Blocks.f_49990_.m_49966_(), 3);
        Player player = new Player(level);
        player.m_6034_(x + 0.5, 64.5, 0.5);
        player.m_146926_(90.0F);
        player.m_21008_(HAND, stack);
        // The use must succeed and, since the stack holds a single item, leave it at zero.
        assertTrue(stack.m_41682_(level, player, HAND).m_19089_().m_19077_());
        assertEquals(0, stack.m_41613_());
        // The boat is taken as the entity added last, which holds only if the use added nothing
        // after it.
        return (Boat) level.entities().get(level.entities().size() - 1);
    }

    /** The game's movement ends a fall of five blocks on the ground below the boat (checkFallDamage). */
    private static void landAfterAFall(Boat boat) throws ReflectiveOperationException {
        // The method is looked up on Entity by its declared name and made accessible, so it can be
        // invoked here whatever its visibility.
        Method checkFallDamage = Entity.class.getDeclaredMethod("m_7840_", double.class, boolean.class, BlockState.class, BlockPos.class);
        checkFallDamage.setAccessible(true);
        // The field is set to 5 before the call, so the check has that fall to end.
        boat.f_19789_ = 5.0F;
        BlockPos below = boat.m_20183_().m_7495_();
        // The state and position passed are those of the block under the boat, so what lies there
        // decides the outcome.
        checkFallDamage.invoke(boat, -0.5, true, boat.m_9236_().m_8055_(below), below);
    }

    @Test
    void boatItemsPlaceBoatsOfTheirWoodThatKeepItThroughSavingAndDropTheirItem() throws Exception {
        ModLoader game = TestGame.load();
        ServerLevel level = new ServerLevel();
        // Fir is used at x 0 and palm at x 4, so each use gets its own water and the two boats
        // stay apart.
        DWBoat fir = (DWBoat) useBoatItem(level, 0, new ItemStack(EvmeraModItems.BOATS.get("fir").get()));
        DWChestBoat palm = (DWChestBoat) useBoatItem(level, 4, new ItemStack(EvmeraModItems.CHEST_BOATS.get("palm").get()));
        assertEquals("fir", fir.getWoodType());
        assertEquals("palm", palm.getWoodType());
        // The palm chest boat's item has the registry path palm_chest_raft.
        assertEquals("palm_chest_raft", BuiltInRegistries.f_257033_.m_7981_(palm.m_38369_()).m_135815_());

        // Saved and loaded as the game does: the type makes a new entity, which reads the saved data.
        for (Boat boat : List.of(fir, palm)) {
            // The entity type builds a fresh entity in the level, which then loads the tag the
            // boat saved; both must give the same item.
            Entity loaded = boat.m_6095_().m_20615_(level);
            loaded.m_20258_(boat.m_20240_(new CompoundTag()));
            assertEquals(boat.m_38369_(), ((Boat) loaded).m_38369_());
        }
        // Overwriting the model key with an unknown wood checks the fallback: loading it gives
        // pine.
        CompoundTag unknownWood = fir.m_20240_(new CompoundTag());
        unknownWood.m_128359_("model", "balsa");
        DWBoat loaded = EvmeraModEntities.DW_BOAT.get().m_20615_(level);
        loaded.m_20258_(unknownWood);
        assertEquals("pine", loaded.getWoodType());

        // The renderers give each wood its texture; palm is drawn with the raft models.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // Renderer providers registered during game load are looked up by entity type and built
        // with an empty context.
        BoatRenderer boats = (BoatRenderer) game.renderers.entityRenderers.get(EvmeraModEntities.DW_BOAT.get()).m_174009_(context);
        BoatRenderer chestBoats = (BoatRenderer) game.renderers.entityRenderers.get(EvmeraModEntities.DW_CHEST_BOAT.get()).m_174009_(context);
        assertEquals("evmera:textures/entity/boat/fir.png", boats.m_5478_(fir).toString());
        assertEquals("evmera:textures/entity/chest_boat/palm.png", chestBoats.m_5478_(palm).toString());
        // getModelWithLocation picks the model by wood: palm gets the raft models for plain and
        // chest boats alike, while fir keeps the chest boat model.
        assertInstanceOf(ChestRaftModel.class, chestBoats.getModelWithLocation(palm).getSecond());
        assertInstanceOf(RaftModel.class, boats.getModelWithLocation(new DWBoat(level, 0, 64, 0, "palm")).getSecond());
        assertInstanceOf(ChestBoatModel.class, chestBoats.getModelWithLocation(new DWChestBoat(level, 0, 64, 0, "fir")).getSecond());

        // A hard landing breaks a boat on the ground, but not one that comes down in shallow water.
        level.m_7731_(new BlockPos(8, 62, 0), Blocks.f_50069_.m_49966_(), 3);
        // At x 8 water sits on the ground block, so a boat at y 63 is in water; at x 10 there is
        // only ground at y 62.
        level.m_7731_(new BlockPos(8, 63, 0), Blocks.f_49990_.m_49966_(), 3);
        level.m_7731_(new BlockPos(10, 62, 0), Blocks.f_50069_.m_49966_(), 3);
        for (int x : new int[] {8, 10}) {
            // Each kind of boat is built directly at the column's centre, not through the item,
            // and each gets its own fall.
            for (Boat boat : List.of(new DWBoat(level, x + 0.5, 63, 0.5, "fir"), new DWChestBoat(level, x + 0.5, 63, 0.5, "palm"))) {
                landAfterAFall(boat);
                // Only the boats at x 10 must be removed, and the message names the boat and its
                // column.
                assertEquals(x == 10, boat.m_213877_(), boat + " at " + x);
            }
        }

        // Broken by a player, each boat drops its own item.
        Player player = new Player(level);
        for (Boat boat : List.of(fir, palm)) {
            // The hit comes from a damage source tied to the player. Afterwards the boat must be
            // gone and the newest entity must be an item entity holding the boat's own item.
            boat.m_6469_(boat.m_269291_().m_269075_(player), 5.0F);
            assertTrue(boat.m_213877_());
            assertSame(boat.m_38369_(), ((ItemEntity) level.entities().get(level.entities().size() - 1)).m_32055_().m_41720_());
        }
    }

    @Test
    void reindeerMossHealsOnASneakUseAndIsPlacedByAPlainOne() {
        TestGame.load();
        ServerLevel level = new ServerLevel();
        BlockPos ground = new BlockPos(0, 63, 0);
        level.m_7731_(ground, Blocks.f_50440_.m_49966_(), 3);
        // A hit on the top face of the ground block at its centre; the plain use later places moss
        // above it.
        BlockHitResult top = new BlockHitResult(new Vec3(0.5, 64, 0.5), Direction.UP, ground, false);
        // Three moss are given, so each use that takes one shows up as a change in count.
        ItemStack moss = new ItemStack(EvmeraModItems.REINDEER_MOSS.get(), 3);
        Player player = new Player(level);
        player.m_21008_(HAND, moss);

        // Sneaking: the use on a block places nothing, and at full health the use only says so.
        player.m_20260_(true);
        // While sneaking, the use on a block passes instead of placing.
        assertEquals(InteractionResult.PASS, level.useItemOn(player, HAND, top));
        assertTrue(level.m_8055_(ground.m_7494_()).m_60795_());
        // The item's own use starts no hold at full health; instead a message key is sent and no
        // moss is taken.
        moss.m_41682_(level, player, HAND);
        assertFalse(player.m_6117_());
        assertEquals("message.evmera.reindeer_moss.full_health", player.messages.get(0).text().getString());
        assertEquals(3, moss.m_41613_());

        // Hurt: the hold of the use ends in 4 health back, regeneration, and one moss used.
        player.m_21153_(10.0F);
        // From the 10 health set above, the hold runs five ticks. Its end gives 4 health (10 to
        // 14) and a 100-tick regeneration, and it takes one moss.
        moss.m_41682_(level, player, HAND);
        for (int tick = 0; tick < 5; tick++) player.tickUsingItem();
        assertEquals(14.0F, player.m_21223_());
        assertEquals(100, player.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(2, moss.m_41613_());

        player.m_20260_(false);
        // Not sneaking, the same hit places the reindeer moss block above the ground and takes
        // another moss, 3 to 1 in all.
        assertTrue(level.useItemOn(player, HAND, top).m_19077_());
        assertSame(EvmeraModBlocks.FLOWERS.get("reindeer_moss").get(), level.m_8055_(ground.m_7494_()).m_60734_());
        assertEquals(1, moss.m_41613_());
    }

    /** The tooltip lines the game shows for a stack: its name, then what Forge's tooltip event adds. */
    private static List<String> tooltip(ItemStack stack) {
        // The list starts with one line, as the game's starts with the item name; skip(1) removes
        // it, so only lines added by the event are returned.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_("name")));
        // The event is posted with no player and a flag supplier that always gives false. The list
        // is a mutable copy, so handlers can add to it.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines, () -> false));
        return lines.stream().skip(1).map(Component::getString).toList();
    }

    @Test
    void theCreativeTabListsTheItemsInItsOrderAndSaplingTooltipsShowTheirPatterns() {
        TestGame.load();
        List<ItemStack> listed = EvmeraModCreativeTab.EVMERA_TAB.get().buildContents();
        // The first seven entries must be these food and plant items in this order.
        List<Object> first = listed.stream().limit(7).map(ItemStack::m_41720_).map(Object.class::cast).toList();
        assertEquals(List.of(EvmeraModItems.MUSHROOM_SKEWER.get(), EvmeraModItems.COOKED_MUSHROOM_SKEWER.get(), EvmeraModItems.PEAR.get(),
                EvmeraModItems.POMEGRANATE.get(), EvmeraModItems.COCONUT.get(), EvmeraModItems.REINDEER_MOSS.get(),
                EvmeraModItems.PLANT_STEM.get()), first);
        // Item toString gives the registry path, so the pine set is found by name and its next 19
        // entries are compared in order.
        List<String> names = listed.stream().map(stack -> stack.m_41720_().toString()).toList();
        int pine = names.indexOf("pine_log");
        assertEquals(List.of("pine_log", "pine_wood", "stripped_pine_log", "stripped_pine_wood", "pine_planks", "pine_slab", "pine_stairs",
                "pine_fence", "pine_fence_gate", "pine_door", "pine_trapdoor", "pine_pressure_plate", "pine_button", "pine_sign",
                "pine_hanging_sign", "pine_boat", "pine_chest_boat", "pine_barrel", "pine_chest"), names.subList(pine, pine + 19));
        // The tab's icon must be the pristine oak sapling's item.
        assertSame(EvmeraModBlocks.SAPLINGS.get("pristine_oak").get().m_5456_(), EvmeraModCreativeTab.EVMERA_TAB.get().m_40787_().m_41720_());

        String pattern = "tooltip.evmera.sapling.pattern.", special = "tooltip.evmera.sapling.special.";
        // Each sapling tooltip is a header and a blank line, then one key per pattern or special
        // entry; planks get no lines at all.
        assertEquals(List.of("Planting Patterns:", "", pattern + "single", pattern + "2x2_mega", pattern + "3x3_huge"),
                tooltip(new ItemStack(EvmeraModBlocks.SAPLINGS.get("pine").get())));
        assertEquals(List.of("Planting Patterns:", "", pattern + "2x2_mega", pattern + "4x4_giant"),
                tooltip(new ItemStack(EvmeraModBlocks.SAPLINGS.get("baobab").get())));
        assertEquals(List.of("Planting Patterns:", "", pattern + "single", special + "hydrangea"),
                tooltip(new ItemStack(EvmeraModBlocks.SAPLINGS.get("hydrangea_pink").get())));
        assertEquals(List.of("Planting Patterns:", "", special + "lush_pine"),
                tooltip(new ItemStack(EvmeraModBlocks.SAPLINGS.get("lush_pine").get())));
        assertEquals(List.of(), tooltip(new ItemStack(EvmeraModBlocks.PLANKS.get("pine").get())));
    }
}
