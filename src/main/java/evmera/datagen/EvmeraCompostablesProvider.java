/*
 * Builds the NeoForge compostables data map for the mod's plant items during data generation.
 * gather() opens one builder for NeoForgeDataMaps.COMPOSTABLES. It then walks the block registry
 * maps in EvmeraModBlocks and a fixed list of individual blocks and items, giving each a chance of
 * 0.3, 0.65 or 0.8. addCompostable turns each item into a registry key and adds an entry, or logs
 * a warning when the item only resolves to the registry's default key. DataMapProvider writes the
 * collected entries out after gather returns.
 */
package evmera.datagen;

import evmera.EvmeraMod;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class EvmeraCompostablesProvider extends DataMapProvider {
    /**
     * Both arguments go straight to DataMapProvider, which waits on the lookup future before it
     * runs gather and writes the output.
     */
    public EvmeraCompostablesProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather() {
        // Every entry below goes into this single builder, so the order of the sections only
        // affects the order of the log lines.
        DataMapProvider.Builder<Compostable, Item> compostables = builder(NeoForgeDataMaps.COMPOSTABLES);

        EvmeraMod.LOGGER.info("Gathering compostable items...");

        // Add saplings
        for (String saplingType : EvmeraModBlocks.SAPLINGS_TYPES) {
            // SAPLINGS_TYPES holds display-style names, and the map key is derived from them by
            // replacing spaces with underscores and lowercasing, so "Silver Willow" becomes
            // "silver_willow".
            String formattedName = saplingType.replace(" ", "_").toLowerCase();
            // A name with no matching registered sapling is skipped without a log line. A mismatch
            // between the name list and the map therefore just drops that type from the data map.
            if (EvmeraModBlocks.SAPLINGS.containsKey(formattedName)) {
                Item item = EvmeraModBlocks.SAPLINGS.get(formattedName).get().asItem();
                addCompostable(compostables, item, 0.3f);
                EvmeraMod.LOGGER.debug("Added sapling: {}", item);
            }
        }

        // Add leaves
        for (String leavesType : EvmeraModBlocks.LEAVES_TYPES) {
            // Leaves use the same name-to-key conversion and the same silent skip as saplings.
            String formattedName = leavesType.replace(" ", "_").toLowerCase();
            if (EvmeraModBlocks.LEAVES.containsKey(formattedName)) {
                Item item = EvmeraModBlocks.LEAVES.get(formattedName).get().asItem();
                addCompostable(compostables, item, 0.3f);
                EvmeraMod.LOGGER.debug("Added leaves: {}", item);
            }
        }

        // Add hanging leaves
        for (String hangingLeavesType : EvmeraModBlocks.HANGING_LEAVES.keySet()) {
            // Hanging leaves and tree flowers iterate the map's own keys, so every registered
            // entry is added with no name conversion or containsKey check.
            Item item = EvmeraModBlocks.HANGING_LEAVES.get(hangingLeavesType).get().asItem();
            addCompostable(compostables, item, 0.3f);
            EvmeraMod.LOGGER.debug("Added hanging leaves: {}", item);
        }

        // Add tree flowers
        for (String treeFlowersType : EvmeraModBlocks.TREE_FLOWERS.keySet()) {
            Item item = EvmeraModBlocks.TREE_FLOWERS.get(treeFlowersType).get().asItem();
            addCompostable(compostables, item, 0.3f);
            EvmeraMod.LOGGER.debug("Added tree flowers: {}", item);
        }

        // Add flowers
        for (String flowerType : EvmeraModBlocks.flowers) {
            // Flowers, double plants and water plants follow the sapling pattern but use the
            // higher 0.65 chance.
            String formattedName = flowerType.replace(" ", "_").toLowerCase();
            if (EvmeraModBlocks.FLOWERS.containsKey(formattedName)) {
                Item item = EvmeraModBlocks.FLOWERS.get(formattedName).get().asItem();
                addCompostable(compostables, item, 0.65f);
                EvmeraMod.LOGGER.debug("Added flowers: {}", item);
            }
        }

        // Add double plants
        for (String doublePlantType : EvmeraModBlocks.doublePlants) {
            String formattedName = doublePlantType.replace(" ", "_").toLowerCase();
            if (EvmeraModBlocks.DOUBLE_PLANTS.containsKey(formattedName)) {
                Item item = EvmeraModBlocks.DOUBLE_PLANTS.get(formattedName).get().asItem();
                addCompostable(compostables, item, 0.65f);
                EvmeraMod.LOGGER.debug("Added double plants: {}", item);
            }
        }

        // Add waterplants
        for (String waterplantType : EvmeraModBlocks.waterplants) {
            String formattedName = waterplantType.replace(" ", "_").toLowerCase();
            if (EvmeraModBlocks.WATERPLANTS.containsKey(formattedName)) {
                Item item = EvmeraModBlocks.WATERPLANTS.get(formattedName).get().asItem();
                addCompostable(compostables, item, 0.65f);
                EvmeraMod.LOGGER.debug("Added waterplants: {}", item);
            }
        }

        // Add specific aquatic plants
        addCompostable(compostables, EvmeraModItems.WATER_HYACINTH.get(), 0.65f);
        // Entries from EvmeraModItems are already Items; addCompostable still calls asItem on
        // them, which returns the item itself.
        addCompostable(compostables, EvmeraModItems.GIANT_LILYPAD.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_LILYPAD_PINK_FLOWER.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_LILYPAD_WHITE_FLOWER.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_LILYPAD_WITH_PINK_FLOWER.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_LILYPAD_WITH_WHITE_FLOWER.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.WATER_POPPY.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.DUCKWEED.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.MARSH_MARIGOLD.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.EMPEROR_LILY.get(), 0.65f);

        // Add flowers
        addCompostable(compostables, EvmeraModBlocks.EMBERFALL_FLOWER.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.HYBISCUS_BLOSSOM.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.NIGHT_BLOSSOM.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.ICETER.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.FAIRY_RAINDROP.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.PINK_SHROOM.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.MIDNIGHT_TRILLIUM.get().asItem(), 0.65f);
        addCompostable(compostables, EvmeraModBlocks.ELDERTWINE_FLOWER.get().asItem(), 0.65f);

        // Add giant plants
        addCompostable(compostables, EvmeraModItems.GIANT_HELLEBORUS_PETALS.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_DATURA_PETALS.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_PANSY_PETALS.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_AMMI_PETALS.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_ALLIUM_PETALS.get(), 0.65f);
        addCompostable(compostables, EvmeraModItems.GIANT_BELLFLOWER_PETALS.get(), 0.65f);
        // Hydrangea flowers is the only entry at 0.8. A Compostable chance is the probability that
        // one inserted item raises the composter level, so 0.8 fills a composter faster than the
        // 0.65 petals above.
        addCompostable(compostables, EvmeraModBlocks.HYDRANGEA_FLOWERS.get().asItem(), 0.8f);
        // Emperor lilypad is grouped with the petals but uses the lower 0.3 chance, unlike the
        // other lily items above at 0.65.
        addCompostable(compostables, EvmeraModItems.EMPEROR_LILYPAD.get(), 0.3f);

        // Add vines
        addCompostable(compostables, EvmeraModBlocks.WHITE_FLOWERING_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.PINK_CLEMATIS.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.TRUMPET_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.SWAMP_MOONPUFF_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.PASSION_FLOWER_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.EMBERFALL_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.HYBISCUS_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.NIGHT_BLOSSOM_VINE.get().asItem(), 0.3f);
        // These five hanging-leaves blocks are added explicitly at 0.3, the same chance used by
        // the HANGING_LEAVES loop.
        addCompostable(compostables, EvmeraModBlocks.BAYOU_HANGING_LEAVES.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.SILVER_WILLOW_HANGING_LEAVES.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.WILLOW_HANGING_LEAVES.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.SWAMP_WILLOW_HANGING_LEAVES.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.GREAT_WILLOW_HANGING_LEAVES.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.WILLOW_VINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES_PILE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.GROUND_MOSS.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.SPANISH_MOSS.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.ELDERTWINE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.FLORIVYNE.get().asItem(), 0.3f);
        addCompostable(compostables, EvmeraModBlocks.AUTUMNAL_FALLEN_LEAVES.get().asItem(), 0.3f);

        EvmeraMod.LOGGER.info("Finished gathering compostable items");
    }

    /**
     * Resolves an item to a ResourceKey in the item registry and adds a Compostable with the given
     * chance. For example, a registered item with id "evmera:duckweed" and chance 0.65 becomes the
     * key for that id mapped to Compostable(0.65).
     */
    private void addCompostable(Builder<Compostable, Item> builder, ItemLike itemLike, float chance) {
        Item item = itemLike.asItem();
        // The item registry is a defaulted registry, so an unregistered item comes back as the
        // default key rather than as null.
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);

        // The comparison with getDefaultKey is what actually catches unregistered items. It would
        // also reject the registry's default item itself.
        if (id != null && id != BuiltInRegistries.ITEM.getDefaultKey()) {
            ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
            // The false argument is the per-entry replace flag, so this entry does not ask to
            // override values for the same item from other data packs.
            builder.add(key, new Compostable(chance), false);
        } else {
            // A warning is logged and the item skipped instead of throwing, so one unresolvable
            // entry does not stop data generation.
            EvmeraMod.LOGGER.warn("Could not find registry key for item: {}", item);
        }
    }
}
