/*
 * Builds the mod's single creative tab and fixes the order its entries appear in.
 * CREATIVE_MODE_TABS holds the tab's supplier. The tab's entry lambda collects one stack per entry
 * of EvmeraModItems.ITEMS and passes the output to addItemsInOrder. That method fills the output
 * in a fixed sequence: named item fields through accept, named block fields through acceptBlock,
 * whole block maps through addItemsFromBlockMap, and finally each wood type's items through
 * addItemsContaining, which matches names by prefix. Tab order therefore follows call order.
 */
package evmera.registry;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class EvmeraModCreativeTab {
    /**
     * Creative tab register for the "evmera" namespace; register only stores suppliers, so the tab
     * and its lambdas are built later, when this register fills the registry.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "evmera");

    /**
     * The icon supplier calls Map.get on SAPLINGS with the key "pristine_oak", so that map must
     * hold the key; otherwise get returns null and the following call on it throws. The entry
     * lambda rebuilds allItems on every call, in the iteration order of getEntries.
     */
    public static final RegistryObject<CreativeModeTab> EVMERA_TAB = CREATIVE_MODE_TABS.register("evmera_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evmera"))
                    .m_257737_(() -> new ItemStack(EvmeraModBlocks.SAPLINGS.get("pristine_oak").get()))
                    .m_257501_((parameters, output) -> {
                        // Get all available items from entries
                        List<ItemStack> allItems = EvmeraModItems.ITEMS.getEntries().stream()
                                .map(entry -> new ItemStack(entry.get()))
                                .collect(Collectors.toList());

                        // Add items in the desired order
                        addItemsInOrder(output, allItems);
                    })
                    .m_257652_());

    /**
     * The order is named foods and items, then petals, then named blocks, then block maps, then
     * each wood type's set. allItems holds one stack per entry of EvmeraModItems.ITEMS and is
     * the only list searched for wood items, so a wood item registered anywhere else is not found
     * by name.
     */
    private static void addItemsInOrder(CreativeModeTab.Output output, List<ItemStack> allItems) {
        // Add specific foods/items using RegistryObjects directly
        accept(output, EvmeraModItems.MUSHROOM_SKEWER);
        // Each call adds its entry at once, so these fields appear in the tab in exactly this call
        // order; swapping two lines swaps them in the tab.
        accept(output, EvmeraModItems.COOKED_MUSHROOM_SKEWER);
        accept(output, EvmeraModItems.PEAR);
        accept(output, EvmeraModItems.POMEGRANATE);
        accept(output, EvmeraModItems.COCONUT);
        accept(output, EvmeraModItems.REINDEER_MOSS);
        accept(output, EvmeraModItems.PLANT_STEM);

        // Add petal items
        accept(output, EvmeraModItems.GIANT_BELLFLOWER_PETALS);
        accept(output, EvmeraModItems.GIANT_ALLIUM_PETALS);
        accept(output, EvmeraModItems.GIANT_AMMI_PETALS);
        accept(output, EvmeraModItems.GIANT_PANSY_PETALS);
        accept(output, EvmeraModItems.GIANT_DATURA_PETALS);
        accept(output, EvmeraModItems.GIANT_HELLEBORUS_PETALS);

        // Add blocks using RegistryObjects directly
        acceptBlock(output, EvmeraModBlocks.CLAY_DIRT);
        acceptBlock(output, EvmeraModBlocks.RUBY_MAPLE_PODZOL);
        acceptBlock(output, EvmeraModBlocks.GROUND_MOSS);
        acceptBlock(output, EvmeraModBlocks.CALCITE_TUFA);
        acceptBlock(output, EvmeraModBlocks.ICE_CRYSTAL);
        acceptBlock(output, EvmeraModBlocks.GRAY_BARK_SHROOM);
        acceptBlock(output, EvmeraModBlocks.BLUE_BARK_SHROOM);
        acceptBlock(output, EvmeraModBlocks.SHIITAKE);
        acceptBlock(output, EvmeraModBlocks.TWILIGHT_BARK_SHROOM);
        acceptBlock(output, EvmeraModBlocks.CHICKEN_OF_THE_WOODS);
        acceptBlock(output, EvmeraModBlocks.BEEFSTEAK_FUNGUS);
        acceptBlock(output, EvmeraModBlocks.BOG_GLIMMER);
        acceptBlock(output, EvmeraModBlocks.FLORIVYNE);
        acceptBlock(output, EvmeraModBlocks.TRUMPET_VINE);
        acceptBlock(output, EvmeraModBlocks.PINK_CLEMATIS);
        acceptBlock(output, EvmeraModBlocks.WHITE_FLOWERING_VINE);
        acceptBlock(output, EvmeraModBlocks.WILLOW_VINE);
        acceptBlock(output, EvmeraModBlocks.SPANISH_MOSS);
        acceptBlock(output, EvmeraModBlocks.ELDERTWINE);
        acceptBlock(output, EvmeraModBlocks.ELDERTWINE_FLOWER);
        acceptBlock(output, EvmeraModBlocks.HYBISCUS_VINE);
        acceptBlock(output, EvmeraModBlocks.HYBISCUS_BLOSSOM);
        acceptBlock(output, EvmeraModBlocks.NIGHT_BLOSSOM);
        acceptBlock(output, EvmeraModBlocks.NIGHT_BLOSSOM_VINE);
        acceptBlock(output, EvmeraModBlocks.EMBERFALL_FLOWER);
        acceptBlock(output, EvmeraModBlocks.EMBERFALL_VINE);
        acceptBlock(output, EvmeraModBlocks.PASSION_FLOWER_VINE);
        acceptBlock(output, EvmeraModBlocks.SWAMP_MOONPUFF_VINE);
        acceptBlock(output, EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER);
        acceptBlock(output, EvmeraModBlocks.JADE_VINE);
        acceptBlock(output, EvmeraModBlocks.JADE_VINE_RED);
        acceptBlock(output, EvmeraModBlocks.SILVER_WILLOW_HANGING_LEAVES);
        acceptBlock(output, EvmeraModBlocks.BAYOU_HANGING_LEAVES);
        acceptBlock(output, EvmeraModBlocks.WILLOW_HANGING_LEAVES);
        acceptBlock(output, EvmeraModBlocks.SWAMP_WILLOW_HANGING_LEAVES);
        acceptBlock(output, EvmeraModBlocks.GREAT_WILLOW_HANGING_LEAVES);
        acceptBlock(output, EvmeraModBlocks.GIANT_HORSETAIL);
        acceptBlock(output, EvmeraModBlocks.BAMBOO_TRUNK);
        acceptBlock(output, EvmeraModBlocks.BAYOU_ROOTS);
        acceptBlock(output, EvmeraModBlocks.AUTUMNAL_FALLEN_LEAVES);
        acceptBlock(output, EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES);
        acceptBlock(output, EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES_PILE);

        // Add block map groups, skipping blocks without an item
        addItemsFromBlockMap(output, EvmeraModBlocks.MUSHROOMS);
        addItemsFromBlockMap(output, EvmeraModBlocks.SHROOM_LEGS);
        addItemsFromBlockMap(output, EvmeraModBlocks.SHROOM_CAPS);
        addItemsFromBlockMap(output, EvmeraModBlocks.DOUBLE_PLANTS);
        addItemsFromBlockMap(output, EvmeraModBlocks.WATERPLANTS);
        addItemsFromBlockMap(output, EvmeraModBlocks.WATER_LILIES);
        // These four named blocks sit between the WATER_LILIES and FLOWERS groups; moving a call
        // moves its block within the tab. The three hydrangea blocks below likewise land between
        // HANGING_LEAVES and LEAVES.
        acceptBlock(output, EvmeraModBlocks.MIDNIGHT_TRILLIUM);
        acceptBlock(output, EvmeraModBlocks.PINK_SHROOM);
        acceptBlock(output, EvmeraModBlocks.FAIRY_RAINDROP);
        acceptBlock(output, EvmeraModBlocks.ICETER);
        addItemsFromBlockMap(output, EvmeraModBlocks.FLOWERS);
        addItemsFromBlockMap(output, EvmeraModBlocks.SAPLINGS);
        addItemsFromBlockMap(output, EvmeraModBlocks.TREE_FLOWERS);
        addItemsFromBlockMap(output, EvmeraModBlocks.HANGING_LEAVES);
        acceptBlock(output, EvmeraModBlocks.HYDRANGEA_FLOWERS);
        acceptBlock(output, EvmeraModBlocks.HYDRANGEA_PINK_FLOWERS);
        acceptBlock(output, EvmeraModBlocks.HYDRANGEA_WHITE_FLOWERS);
        addItemsFromBlockMap(output, EvmeraModBlocks.LEAVES);

        // Add items per wood type - each type's items together
        Set<String> woodTypes = new TreeSet<>(EvmeraModBlocks.LOGS.keySet());

        // The TreeSet sorts the LOGS keys in natural String order and drops repeats, so wood
        // groups appear alphabetically whatever order LOGS iterates in: keys "palm" and "a" put
        // the "a" group first. Only types that are keys of LOGS get a group.
        for (String woodType : woodTypes) {
            // Logs, wood, stripped logs, stripped wood
            addItemsContaining(output, allItems, woodType + "_log");
            // Prefix matching keeps these four apart: for woodType "palm" this search takes
            // "palm_wood" and longer names starting with it, but not "stripped_palm_wood", which
            // the stripped search below adds.
            addItemsContaining(output, allItems, woodType + "_wood");
            addItemsContaining(output, allItems, "stripped_" + woodType + "_log");
            addItemsContaining(output, allItems, "stripped_" + woodType + "_wood");

            // Planks
            addItemsContaining(output, allItems, woodType + "_planks");

            // Planks and logs stuff
            addItemsContaining(output, allItems, woodType + "_slab");
            addItemsContaining(output, allItems, woodType + "_stairs");
            addItemsContaining(output, allItems, woodType + "_fence");
            addItemsContaining(output, allItems, woodType + "_fence_gate");
            addItemsContaining(output, allItems, woodType + "_door");
            addItemsContaining(output, allItems, woodType + "_trapdoor");
            addItemsContaining(output, allItems, woodType + "_pressure_plate");
            addItemsContaining(output, allItems, woodType + "_button");

            // Signs
            addItemsContaining(output, allItems, woodType + "_sign");
            addItemsContaining(output, allItems, woodType + "_hanging_sign");

            // Boats
            addItemsContaining(output, allItems, woodType + "_boat");
            addItemsContaining(output, allItems, woodType + "_chest_boat");

            // Rafts
            if(woodType.equals("palm")) {
                // Only the "palm" type gets raft searches, placed after its boats and before its
                // barrel and chest.
                addItemsContaining(output, allItems, "palm_raft");
                addItemsContaining(output, allItems, "palm_chest_raft");
            }

            // Barrels and chests
            addItemsContaining(output, allItems, woodType + "_barrel");
            addItemsContaining(output, allItems, woodType + "_chest");
        }
    }

    /**
     * Walks the values in the map's own iteration order, so order within a group depends on the
     * Map that EvmeraModBlocks uses; get is called on every entry, so each block must already be
     * registered.
     */
    private static void addItemsFromBlockMap(CreativeModeTab.Output output, Map<String, RegistryObject<Block>> blockMap) {
        for (RegistryObject<Block> blockRegistryObject : blockMap.values()) {
            Block block = blockRegistryObject.get();
            // Blocks whose m_5456_ result equals Items.f_41852_ are left out; the rest are added
            // as a stack built from the block itself.
            if (!block.m_5456_().equals(Items.f_41852_)) {
                output.m_246342_(new ItemStack(block));
            }
        }
    }

    /**
     * Lowercases both the item's string form and the search, so matching ignores case. An item
     * matches when its name starts with the search, so "pine_log" does not take the stripped log.
     * One search can match several items, and each match is added in allItems order.
     */
    private static void addItemsContaining(CreativeModeTab.Output output, List<ItemStack> allItems, String search) {
        for (ItemStack item : allItems) {
            // The name matched is the Item's toString; it is lowercased once per item per search,
            // and the search string is lowercased again on each iteration.
            String itemName = item.m_41720_().toString().toLowerCase();
            if (itemName.startsWith(search.toLowerCase())) {
                output.m_246342_(item);
            }
        }
    }

    /**
     * A null holder is skipped without error; get is called only on a non-null holder, whose entry
     * must be present by then.
     */
    private static void accept(CreativeModeTab.Output output, RegistryObject<? extends Item> itemHolder) {
        if (itemHolder != null) {
            output.m_246326_(itemHolder.get());
        }
    }

    /**
     * Like accept, it skips a null holder. Unlike addItemsFromBlockMap, it compares with != and
     * builds the stack through the item's m_7968_ rather than from the block.
     */
    private static void acceptBlock(CreativeModeTab.Output output, RegistryObject<? extends Block> blockHolder) {
        if (blockHolder != null) {
            Item item = blockHolder.get().m_5456_();
            if (item != Items.f_41852_) {
                output.m_246342_(item.m_7968_());
            }
        }
    }
}
