/*
 * Fills the static ComposterBlock map f_51914_ with this mod's blocks and items during common
 * setup, mapping each to 0.3F or 0.65F. A single handler on the mod event bus defers all of its
 * writes through enqueueWork. Blocks come from EvmeraModBlocks, found either by formatted name
 * from its type lists or by walking its block maps, followed by a fixed list of single blocks and
 * items. Items are put directly, while blocks are put as the value their m_5456_ returns. Every
 * RegistryObject used here must already be registered, because each one is resolved with get().
 */
package evmera.registry;

import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * The MOD bus setting is what delivers FMLCommonSetupEvent, a mod lifecycle event, to the static
 * handler below; on the default game bus it would never arrive.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EvmeraModCompostables {

	@SubscribeEvent
	public static void addComposterItems(FMLCommonSetupEvent event) {
		// Setup handlers of different mods may run in parallel, so the map writes are queued to
		// run on the main thread after that phase instead of racing other mods.
		event.enqueueWork(() -> {

			// Type names are display-style strings turned into map keys by replacing spaces with
			// underscores and lower-casing, so a type such as "Red Oak" becomes "red_oak".
			for (String saplingType : EvmeraModBlocks.SAPLINGS_TYPES) {
				String formattedName = saplingType.replace(" ", "_").toLowerCase();
				// A listed type with no registered sapling is skipped rather than failing on a
				// null get.
				if (EvmeraModBlocks.SAPLINGS.containsKey(formattedName)) {
					ComposterBlock.f_51914_.put(EvmeraModBlocks.SAPLINGS.get(formattedName).get().m_5456_(), 0.3F);
				}
			}

			// Uses the same name formatting and skip-if-absent rule as the sapling loop.
			for (String leavesType : EvmeraModBlocks.LEAVES_TYPES) {
				String formattedName = leavesType.replace(" ", "_").toLowerCase();
				if (EvmeraModBlocks.LEAVES.containsKey(formattedName)) {
					ComposterBlock.f_51914_.put(EvmeraModBlocks.LEAVES.get(formattedName).get().m_5456_(), 0.3F);
				}
			}

			// This map is walked by its own keys, so every key is present and no formatting or
			// containsKey check is needed; the same holds for the tree flower, mushroom and water
			// plant loops.
			for (String hangingLeavesType : EvmeraModBlocks.HANGING_LEAVES.keySet()) {
				ComposterBlock.f_51914_.put(EvmeraModBlocks.HANGING_LEAVES.get(hangingLeavesType).get().m_5456_(), 0.3F);
			}

			for (String treeFlowersType : EvmeraModBlocks.TREE_FLOWERS.keySet()) {
				ComposterBlock.f_51914_.put(EvmeraModBlocks.TREE_FLOWERS.get(treeFlowersType).get().m_5456_(), 0.3F);
			}

			for (String mushroomType : EvmeraModBlocks.MUSHROOMS.keySet()) {
				ComposterBlock.f_51914_.put(EvmeraModBlocks.MUSHROOMS.get(mushroomType).get().m_5456_(), 0.3F);
			}

			// Flowers and double plants get the higher value 0.65F, against 0.3F for the saplings,
			// leaves and other foliage above.
			for (String flowerType : EvmeraModBlocks.flowers) {
				String formattedName = flowerType.replace(" ", "_").toLowerCase();
				if (EvmeraModBlocks.FLOWERS.containsKey(formattedName)) {
					ComposterBlock.f_51914_.put(EvmeraModBlocks.FLOWERS.get(formattedName).get().m_5456_(), 0.65F);
				}
			}

			for (String doublePlantType : EvmeraModBlocks.doublePlants) {
				String formattedName = doublePlantType.replace(" ", "_").toLowerCase();
				if (EvmeraModBlocks.DOUBLE_PLANTS.containsKey(formattedName)) {
					ComposterBlock.f_51914_.put(EvmeraModBlocks.DOUBLE_PLANTS.get(formattedName).get().m_5456_(),
							0.65F);
				}
			}
			for (String type : EvmeraModBlocks.WATERPLANTS.keySet()) {
				ComposterBlock.f_51914_.put(EvmeraModBlocks.WATERPLANTS.get(type).get().m_5456_(), 0.3F);
			}
			// ITEMS
			ComposterBlock.f_51914_.put(EvmeraModItems.WATER_HYACINTH.get(), 0.65F);
			// Items such as these from EvmeraModItems are put as they are, while blocks go through
			// m_5456_ first.
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_LILYPAD.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_LILYPAD_PINK_FLOWER.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_LILYPAD_WHITE_FLOWER.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_LILYPAD_WITH_PINK_FLOWER.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_LILYPAD_WITH_WHITE_FLOWER.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.WATER_POPPY.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.DUCKWEED.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.MARSH_MARIGOLD.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.EMPEROR_LILY.get(), 0.65F);
			// MUSHROOM BLOCKS
			ComposterBlock.f_51914_.put(EvmeraModBlocks.BLUE_BARK_SHROOM.get().m_5456_(), 0.65F);
			// These single blocks sit outside the block maps walked above, so each one is listed
			// by hand, and a new block of this kind needs its own line here.
			ComposterBlock.f_51914_.put(EvmeraModBlocks.SHIITAKE.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.GRAY_BARK_SHROOM.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.TWILIGHT_BARK_SHROOM.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.CHICKEN_OF_THE_WOODS.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.BEEFSTEAK_FUNGUS.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.BOG_GLIMMER.get().m_5456_(), 0.65F);
			// EXOTICS BLOCKS
			ComposterBlock.f_51914_.put(EvmeraModBlocks.JADE_VINE.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.JADE_VINE_RED.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.HYBISCUS_BLOSSOM.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.NIGHT_BLOSSOM.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.ICETER.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.EMBERFALL_FLOWER.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.FAIRY_RAINDROP.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.PINK_SHROOM.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.MIDNIGHT_TRILLIUM.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.ELDERTWINE_FLOWER.get().m_5456_(), 0.65F);
			// ITEMS
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_HELLEBORUS_PETALS.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_DATURA_PETALS.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_PANSY_PETALS.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_AMMI_PETALS.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_ALLIUM_PETALS.get(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModItems.GIANT_BELLFLOWER_PETALS.get(), 0.65F);
			// BLOCKS
			ComposterBlock.f_51914_.put(EvmeraModBlocks.HYDRANGEA_FLOWERS.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.HYDRANGEA_PINK_FLOWERS.get().m_5456_(), 0.65F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.HYDRANGEA_WHITE_FLOWERS.get().m_5456_(), 0.65F);
			// LILYPAD
			ComposterBlock.f_51914_.put(EvmeraModItems.EMPEROR_LILYPAD.get(), 0.3F);
			// OTHER
			ComposterBlock.f_51914_.put(EvmeraModBlocks.WHITE_FLOWERING_VINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.PINK_CLEMATIS.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.TRUMPET_VINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.SWAMP_MOONPUFF_VINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.PASSION_FLOWER_VINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.EMBERFALL_VINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.HYBISCUS_VINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.NIGHT_BLOSSOM_VINE.get().m_5456_(), 0.3F);
			// TREE LEAVES
			ComposterBlock.f_51914_.put(EvmeraModBlocks.BAYOU_HANGING_LEAVES.get().m_5456_(), 0.3F);  // Bayou tree
			ComposterBlock.f_51914_.put(EvmeraModBlocks.SILVER_WILLOW_HANGING_LEAVES.get().m_5456_(), 0.3F);  // Silver Willow tree
			ComposterBlock.f_51914_.put(EvmeraModBlocks.WILLOW_HANGING_LEAVES.get().m_5456_(), 0.3F);  //Willow tree
			ComposterBlock.f_51914_.put(EvmeraModBlocks.SWAMP_WILLOW_HANGING_LEAVES.get().m_5456_(), 0.3F);  //Swamp Willow tree
			ComposterBlock.f_51914_.put(EvmeraModBlocks.GREAT_WILLOW_HANGING_LEAVES.get().m_5456_(), 0.3F);  // Great Willow tree
			ComposterBlock.f_51914_.put(EvmeraModBlocks.WILLOW_VINE.get().m_5456_(), 0.3F);  // Willow vine

			ComposterBlock.f_51914_.put(EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES_PILE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.GROUND_MOSS.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.SPANISH_MOSS.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.ELDERTWINE.get().m_5456_(), 0.3F);
			ComposterBlock.f_51914_.put(EvmeraModBlocks.FLORIVYNE.get().m_5456_(), 0.3F);
			// All writes happen inside this one queued task, so the map holds every entry once the
			// runnable has finished, not when the handler itself returns.
			ComposterBlock.f_51914_.put(EvmeraModBlocks.AUTUMNAL_FALLEN_LEAVES.get().m_5456_(), 0.3F);
		});
	}
}
