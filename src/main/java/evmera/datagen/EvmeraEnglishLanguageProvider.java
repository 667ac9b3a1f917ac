/*
 * Builds the English (en_us) language entries for the mod's data generation, mapping translation
 * keys to display text. addTranslations is the only entry point and calls each helper once. Most
 * block and item names come from the registry maps in EvmeraModBlocks and EvmeraModItems: a type
 * fragment is cut from each id string, the rest goes through formatName, and a fixed English
 * suffix is added. Biomes, tooltips, messages and blocks with invented names are written out one
 * by one. Palm is the one wood type named as a raft instead of a boat.
 */
package evmera.datagen;

import evmera.entitites.DWBoat;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge's LanguageProvider collects the key/text pairs that addTranslations adds and writes them
 * out as one JSON language file. Its add method throws when a key is given a second time, so every
 * helper here must produce keys that no other helper produces.
 */
public class EvmeraEnglishLanguageProvider extends LanguageProvider {

    /**
     * The locale is fixed to en_us, and modid picks the asset namespace the file is written under.
     * Every literal key below spells out "evmera", so those keys only line up when modid is
     * evmera.
     */
    public EvmeraEnglishLanguageProvider(PackOutput output, String modid) {
        super(output, modid, "en_us");
    }

    /**
     * A repeated key stops generation, so these calls must cover disjoint keys. Given that, their
     * order does not change which pairs are written; it only decides which helper throws if two
     * ever overlap.
     */
    @Override
    protected void addTranslations() {
        // Creative tab name
        add("itemGroup.evmera", "Evmera");

        addBlocks();
        addItems();
        addEntities();
        addChestBoatEntityTranslations();
        addChestBoatContainerTranslations();
        addBarrelAndChestTranslations();
        addBiomes();
        addSpecialTranslations();
        addPatternTooltipTranslations();
        addReindeerMossTranslations();
        addIceCrystalTooltips();
    }

    /**
     * Each loop names one registry map's blocks. addBlock keys the entry by the block's
     * description id, and the text comes from the id string returned by m_135815_. String.replace
     * removes every occurrence of the fragment, not just a trailing one, so a fragment that also
     * appears mid-name is cut there too.
     */
    private void addBlocks() {
        // Logs
        for (RegistryObject<Block> block : EvmeraModBlocks.LOGS.values()) {
            // For an id string "fir_log", "_log" is removed, leaving "fir", which formatName turns
            // into "Fir", giving "Fir Log".
            addBlock(block, formatName(block.getId().m_135815_().replace("_log", "")) + " Log");
        }

        // Stripped logs
        for (RegistryObject<Block> block : EvmeraModBlocks.STRIPPED_LOGS.values()) {
            // "stripped_" is removed before "_log": "stripped_fir_log" becomes "fir_log", then
            // "fir", then "Stripped Fir Log".
            addBlock(block, "Stripped " +
                    formatName(block.getId().m_135815_().replace("stripped_", "").replace("_log", "")) + " Log");
        }

        // Planks
        for (RegistryObject<Block> block : EvmeraModBlocks.PLANKS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_planks", "")) + " Planks");
        }

        // Leaves
        for (RegistryObject<Block> block : EvmeraModBlocks.LEAVES.values()) {
            String path = block.getId().m_135815_();
            // Only the exact string "snowy_leaves" gets the Branches suffix, giving "Snowy
            // Branches". Any other path, even one starting with "snowy_", keeps " Leaves".
            String suffix = path.equals("snowy_leaves") ? " Branches" : " Leaves";
            addBlock(block, formatName(path.replace("_leaves", "")) + suffix);
        }

        // Saplings
        for (RegistryObject<Block> block : EvmeraModBlocks.SAPLINGS.values()) {
            String path = block.getId().m_135815_();
            String displayName;

            // The seedling suffix is tested before the sapling suffix. A path ending in neither is
            // formatted whole, with no suffix added.
            if (path.endsWith("_seedling")) {
                displayName = formatName(path.replace("_seedling", "")) + " Seedling";
            } else if (path.endsWith("_sapling")) {
                displayName = formatName(path.replace("_sapling", "")) + " Sapling";
            } else {
                displayName = formatName(path);
            }

            addBlock(block, displayName);
        }

        // Flowers
        for (RegistryObject<Block> block : EvmeraModBlocks.FLOWERS.values()) {
            // This loop, like the water plant, lily, double plant and mushroom loops, formats the
            // whole id string with no suffix. The display name is therefore just the id's words,
            // each capitalized.
            addBlock(block, formatName(block.getId().m_135815_()));
        }

        // Water Plants
        for (RegistryObject<Block> block : EvmeraModBlocks.WATERPLANTS.values()) {
            addBlock(block, formatName(block.getId().m_135815_()));
        }

        // Water Lilies (from map)
        for (RegistryObject<Block> block : EvmeraModBlocks.WATER_LILIES.values()) {
            addBlock(block, formatName(block.getId().m_135815_()));
        }

        // Double plants
        for (RegistryObject<Block> block : EvmeraModBlocks.DOUBLE_PLANTS.values()) {
            addBlock(block, formatName(block.getId().m_135815_()));
        }

        // Hanging leaves/flowers
        for (RegistryObject<Block> block : EvmeraModBlocks.HANGING_LEAVES.values()) {
            String path = block.getId().m_135815_();
            String displayName;

            // "_flowers" is tested first. A path ending in "_hanging_leaves" cannot also end in
            // "_flowers", so the branch order only matters for paths that match neither test;
            // those fall through to plain formatting.
            if (path.endsWith("_flowers")) {
                String flowerName = path.replace("_flowers", "");
                displayName = formatName(flowerName) + " Flowers";
            } else if (path.endsWith("_hanging_leaves")) {
                String leafName = path.replace("_hanging_leaves", "");
                displayName = formatName(leafName) + " Hanging Leaves";
            } else {
                displayName = formatName(path);
            }

            addBlock(block, displayName);
        }

        // Tree flowers
        for (RegistryObject<Block> block : EvmeraModBlocks.TREE_FLOWERS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_flowers", "")) + " Flowers");
        }

        // Shroom legs
        for (RegistryObject<Block> block : EvmeraModBlocks.SHROOM_LEGS.values()) {
            // The id fragment is "_shroom_leg" but the display word is "Stem", so "x_shroom_leg"
            // is shown as "X Shroom Stem".
            addBlock(block, formatName(block.getId().m_135815_().replace("_shroom_leg", "")) + " Shroom Stem");
        }

        // Shroom caps
        for (RegistryObject<Block> block : EvmeraModBlocks.SHROOM_CAPS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_shroom_cap", "")) + " Shroom Cap");
        }

        // Wood
        for (RegistryObject<Block> block : EvmeraModBlocks.WOOD.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_wood", "")) + " Wood");
        }

        // Stripped wood
        for (RegistryObject<Block> block : EvmeraModBlocks.STRIPPED_WOOD.values()) {
            addBlock(block, "Stripped " +
                    formatName(block.getId().m_135815_().replace("stripped_", "").replace("_wood", "")) + " Wood");
        }

        // Slabs
        for (RegistryObject<Block> block : EvmeraModBlocks.SLABS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_slab", "")) + " Slab");
        }

        // Stairs
        for (RegistryObject<Block> block : EvmeraModBlocks.STAIRS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_stairs", "")) + " Stairs");
        }

        // Fences
        for (RegistryObject<Block> block : EvmeraModBlocks.FENCES.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_fence", "")) + " Fence");
        }

        // Fence Gates
        for (RegistryObject<Block> block : EvmeraModBlocks.FENCE_GATES.values()) {
            // The whole "_fence_gate" fragment is removed at once. Removing only "_fence" would
            // turn "fir_fence_gate" into "fir_gate" and produce "Fir Gate Fence Gate".
            addBlock(block, formatName(block.getId().m_135815_().replace("_fence_gate", "")) + " Fence Gate");
        }

        // Doors
        for (RegistryObject<Block> block : EvmeraModBlocks.DOORS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_door", "")) + " Door");
        }

        // Trapdoors
        for (RegistryObject<Block> block : EvmeraModBlocks.TRAPDOORS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_trapdoor", "")) + " Trapdoor");
        }

        // Pressure Plates
        for (RegistryObject<Block> block : EvmeraModBlocks.PRESSURE_PLATES.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_pressure_plate", "")) + " Pressure Plate");
        }

        // Buttons
        for (RegistryObject<Block> block : EvmeraModBlocks.BUTTONS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_button", "")) + " Button");
        }

        // Standing Signs
        for (RegistryObject<Block> block : EvmeraModBlocks.STANDING_SIGNS.values()) {
            addBlock(block, formatName(block.getId().m_135815_().replace("_sign", "")) + " Sign");
        }

        // Hanging Signs
        for (RegistryObject<Block> block : EvmeraModBlocks.HANGING_SIGNS.values()) {
            // The whole "_hanging_sign" fragment is removed. Removing only "_sign" would leave
            // "fir_hanging" and produce "Fir Hanging Hanging Sign".
            addBlock(block, formatName(block.getId().m_135815_().replace("_hanging_sign", "")) + " Hanging Sign");
        }

        // Potted Plants - regular pots
        for (RegistryObject<Block> block : EvmeraModBlocks.POTTED_FLOWERS.values()) {
            // Only the "potted_" prefix is cut, and the plant's words follow "Potted ", so
            // "potted_x_y" becomes "Potted X Y".
            String plantName = block.getId().m_135815_().replace("potted_", "");
            addBlock(block, "Potted " + formatName(plantName));
        }

        // Potted Saplings
        for (RegistryObject<Block> block : EvmeraModBlocks.POTTED_SAPLINGS.values()) {
            // Both fragments are cut and " Sapling" is added back: "potted_fir_sapling" becomes
            // "fir", then "Potted Fir Sapling".
            String saplingName = block.getId().m_135815_().replace("potted_", "").replace("_sapling", "");
            addBlock(block, "Potted " + formatName(saplingName) + " Sapling");
        }

        // Special Potted Plants
        for (RegistryObject<Block> block : EvmeraModBlocks.SPECIAL_POTTED_FLOWERS.values()) {
            String flowerName = block.getId().m_135815_().replace("potted_", "");
            addBlock(block, "Potted " + formatName(flowerName));
        }

        // Big Potted Plants
        for (RegistryObject<Block> block : EvmeraModBlocks.POTTED_BIG_FLOWERS.values()) {
            String flowerName = block.getId().m_135815_().replace("potted_", "");
            addBlock(block, "Potted " + formatName(flowerName));
        }

        // Mushrooms - individual entries from map
        for (RegistryObject<Block> block : EvmeraModBlocks.MUSHROOMS.values()) {
            addBlock(block, formatName(block.getId().m_135815_()));
        }
    }

    /**
     * Items are keyed by their description ids through addItem. The fixed item names come first,
     * then the boat maps, where the text is derived from the id string as it is for blocks.
     */
    private void addItems() {
        // Special items
        addItem(EvmeraModItems.MUSHROOM_SKEWER, "Mushroom Skewer");
        addItem(EvmeraModItems.COOKED_MUSHROOM_SKEWER, "Cooked Mushroom Skewer");
        addItem(EvmeraModItems.PEAR, "Pear");
        addItem(EvmeraModItems.POMEGRANATE, "Pomegranate");
        addItem(EvmeraModItems.COCONUT, "Coconut");
        addItem(EvmeraModItems.PLANT_STEM, "Plant Stem");
        // The petal names reuse the invented giant flower names given to the blocks in
        // addSpecialTranslations (Witch's Chalice, Fey Bell and so on). Those names differ from
        // the constant names, so both lists have to be kept in step by hand.
        addItem(EvmeraModItems.GIANT_DATURA_PETALS, "Witch's Chalice Petals");
        addItem(EvmeraModItems.GIANT_HELLEBORUS_PETALS, "Helleborus Petals");
        addItem(EvmeraModItems.GIANT_BELLFLOWER_PETALS, "Fey Bell Petals");
        addItem(EvmeraModItems.GIANT_AMMI_PETALS, "Whiteveil Grace Petals");
        addItem(EvmeraModItems.GIANT_ALLIUM_PETALS, "Blue Star Lily Petals");
        addItem(EvmeraModItems.GIANT_PANSY_PETALS, "Softface Flower Petals");

        // Boats and Rafts
        for (RegistryObject<Item> boat : EvmeraModItems.BOATS.values()) {
            // "_boat" and "_raft" are both cut, so "fir_boat" and "palm_raft" reduce to "fir" and
            // "palm". Only the exact wood type "palm" takes " Raft", giving "Palm Raft"; every
            // other type gets " Boat", as in "Fir Boat".
            String woodType = boat.getId().m_135815_().replace("_boat", "").replace("_raft", "");
            String displayName = formatName(woodType);

            // Special case for palm
            if (woodType.equals("palm")) {
                addItem(boat, displayName + " Raft");
            } else {
                addItem(boat, displayName + " Boat");
            }
        }

        // Chest Boats and Rafts from separate map
        for (RegistryObject<Item> chestBoat : EvmeraModItems.CHEST_BOATS.values()) {
            // "_chest_boat" is cut before "_chest_raft", so "palm_chest_raft" reduces to "palm"
            // and is shown as "Palm Raft with Chest". The same palm rule is applied again to the
            // entity and container keys, which are built from DWBoat.ModelType rather than from
            // this map.
            String woodType = chestBoat.getId().m_135815_().replace("_chest_boat", "").replace("_chest_raft", "");
            String displayName = formatName(woodType);

            // Special case for palm
            if (woodType.equals("palm")) {
                addItem(chestBoat, displayName + " Raft with Chest");
            } else {
                addItem(chestBoat, displayName + " Boat with Chest");
            }
        }
    }

    /**
     * These keys carry the "container." prefix. They never collide with the "entity." keys built
     * from the same model type names in addChestBoatEntityTranslations.
     */
    private void addChestBoatContainerTranslations() {
        // Add container translations for chest boats
        for (DWBoat.ModelType type : DWBoat.ModelType.values()) {
            String woodType = type.getName();
            // Keys are built from every DWBoat.ModelType, not from the CHEST_BOATS item map. Each
            // model type therefore gets a container entry even without a matching item. For
            // example, "fir" gives "container.evmera.fir_chest_boat" with the text "Fir Boat
            // with Chest", and "palm" gives "..._chest_raft" with "Palm Raft with Chest".
            String containerKey = "container.evmera." + woodType +
                    (woodType.equals("palm") ? "_chest_raft" : "_chest_boat");
            String displayName = formatName(woodType) +
                    (woodType.equals("palm") ? " Raft with Chest" : " Boat with Chest");

            add(containerKey, displayName);
        }
    }

    /**
     * Each model type first gets the boat form of the key and text, and the palm branch then
     * overwrites both. For example, "fir" gives "entity.evmera.fir_chest_boat" with "Fir Boat with
     * Chest", and "palm" gives "entity.evmera.palm_chest_raft" with "Palm Raft with Chest".
     */
    private void addChestBoatEntityTranslations() {
        // Add entity translations for chest boats
        for (DWBoat.ModelType type : DWBoat.ModelType.values()) {
            String woodType = type.getName();
            String entityKey = "entity.evmera." + woodType + "_chest_boat";
            String displayName = formatName(woodType) + " Boat with Chest";

            // Special case for palm
            if (woodType.equals("palm")) {
                entityKey = "entity.evmera." + woodType + "_chest_raft";
                displayName = formatName(woodType) + " Raft with Chest";
            }

            add(entityKey, displayName);
        }
    }

    private void addBarrelAndChestTranslations() {
        // Barrels and chests for different wood types
        for (String woodType : EvmeraModBlocks.WOOD_TYPES) {
            // WOOD_TYPES entries are turned into map keys by swapping spaces for underscores and
            // lowercasing, so "Ruby Maple" becomes "ruby_maple" and is shown as "Ruby Maple
            // Barrel". A type is skipped entirely unless hasPlanks accepts that key.
            String formattedName = woodType.replace(" ", "_").toLowerCase();

            // Only add if planks exist
            if (EvmeraModBlocks.hasPlanks(formattedName)) {
                // Add barrel
                if (EvmeraModBlocks.BARRELS.containsKey(formattedName)) {
                    // Barrels and chests are looked up separately. A wood type with planks but no
                    // barrel entry still gets its chest name, and the reverse also holds.
                    addBlock(EvmeraModBlocks.BARRELS.get(formattedName),
                            formatName(formattedName) + " Barrel");
                }

                // Add chest
                if (EvmeraModBlocks.CHESTS.containsKey(formattedName)) {
                    addBlock(EvmeraModBlocks.CHESTS.get(formattedName),
                            formatName(formattedName) + " Chest");
                }
            }
        }
    }

    /**
     * These two fixed keys name the generic boat entities without any wood type. The per-type
     * chest boat entity keys are added separately in addChestBoatEntityTranslations.
     */
    private void addEntities() {
        add("entity.evmera.dw_boat", "Boat");
        add("entity.evmera.dw_chest_boat", "Boat with Chest");
    }

    /**
     * Each key follows the game's "biome.<namespace>.<path>" form used to look up biome names. The
     * texts are written out rather than derived, so every new biome needs its own line here.
     */
    private void addBiomes() {
        add("biome.evmera.alpine_fields", "Alpine Fields");
        add("biome.evmera.arid_plains", "Arid Plains");
        add("biome.evmera.autumnal_hills", "Autumnal Hills");
        add("biome.evmera.autumnal_wood", "Autumnal Wood");
        add("biome.evmera.azure_cove", "Azure Cove");
        add("biome.evmera.bayou", "Bayou");
        add("biome.evmera.blooming_grove", "Blooming Grove");
        add("biome.evmera.boskage", "Boskage");
        add("biome.evmera.calcite_plateau", "Calcite Plateau");
        add("biome.evmera.elder_woods", "Elder Woods");
        add("biome.evmera.fall_fruitfull_grove", "Fall Fruitfull Grove");
        add("biome.evmera.fall_snowy_grove", "Fall Snowy Grove");
        add("biome.evmera.fir_forest", "Fir Forest");
        add("biome.evmera.flooded_rainforest", "Flooded Rainforest");
        add("biome.evmera.flowering_fields", "Flowering Fields");
        add("biome.evmera.frozen_shore", "Frozen Shore");
        add("biome.evmera.golden_aspen_spinney", "Golden Aspen Spinney");
        add("biome.evmera.grassy_badlands", "Grassy Badlands");
        add("biome.evmera.grassy_shore", "Grassy Shore");
        add("biome.evmera.gravel_beach", "Gravel Beach");
        add("biome.evmera.grim_woods", "Grim Woods");
        add("biome.evmera.ice_abyss", "Ice Abyss");
        add("biome.evmera.ice_grove", "Ice Grove");
        add("biome.evmera.jungle_bushland", "Jungle Bushland");
        add("biome.evmera.jungle_shore", "Jungle Shore");
        add("biome.evmera.lush_grassland", "Lush Grassland");
        add("biome.evmera.lush_meadow", "Lush Meadow");
        add("biome.evmera.moor", "Moor");
        add("biome.evmera.morass", "Morass");
        add("biome.evmera.northern_swamp", "Northern Swamp");
        add("biome.evmera.old_growth_swampland", "Old Growth Swampland");
        add("biome.evmera.poplar_fields", "Poplar Fields");
        add("biome.evmera.poplar_grove", "Poplar Grove");
        add("biome.evmera.poplar_slopes", "Poplar Slopes");
        add("biome.evmera.prairie", "Prairie");
        add("biome.evmera.redwood_forest", "Redwood Forest");
        add("biome.evmera.roofed_tropical_forest", "Roofed Tropical Forest");
        add("biome.evmera.ruby_maple_forest", "Ruby Maple Forest");
        add("biome.evmera.fairy_garden", "Fairy Garden");
        add("biome.evmera.savanna_grove", "Savanna Grove");
        add("biome.evmera.seasonal_grove", "Seasonal Grove");
        add("biome.evmera.seasonal_taiga", "Seasonal Taiga");
        add("biome.evmera.snowy_forest", "Snowy Forest");
        add("biome.evmera.snowy_pinelands", "Snowy Pinelands");
        add("biome.evmera.spinney", "Spinney");
        add("biome.evmera.spruce_lowlands", "Spruce Lowlands");
        add("biome.evmera.spruce_slopes", "Spruce Slopes");
        add("biome.evmera.temperate_hemlock_rainforest", "Temperate Hemlock Rainforest");
        add("biome.evmera.thaumic_grove", "Thaumic Grove");
        add("biome.evmera.thermal_springs", "Thermal Springs");
        add("biome.evmera.tropical_river", "Tropical River");
        add("biome.evmera.tundra", "Tundra");
        add("biome.evmera.twilight_wetlands", "Twilight Wetlands");
        add("biome.evmera.volcano_fields", "Volcano Fields");
        add("biome.evmera.weeping_grove", "Weeping Grove");
        add("biome.evmera.wet_larch_forest", "Wet Larch Forest");
        add("biome.evmera.white_shore", "White Shore");
        add("biome.evmera.wooded_slopes", "Wooded Slopes");
    }

    /**
     * These blocks are named one at a time, and several names differ from their constant names
     * (BLUE_BARK_SHROOM is shown as "Glimmering Bluecap"), so formatName could not derive them. A
     * block listed here must not also sit in a map that addBlocks iterates, or its key would be
     * added twice.
     */
    private void addSpecialTranslations() {
        // Special blocks and plants with unique names
        addBlock(EvmeraModBlocks.BOG_GLIMMER, "Bog Glimmer");
        addBlock(EvmeraModBlocks.GRAY_BARK_SHROOM, "Gray Bark Shroom");
        addBlock(EvmeraModBlocks.BLUE_BARK_SHROOM, "Glimmering Bluecap");
        addBlock(EvmeraModBlocks.SHIITAKE, "Shiitake");
        addBlock(EvmeraModBlocks.TWILIGHT_BARK_SHROOM, "Twilight Bark Shroom");
        addBlock(EvmeraModBlocks.CHICKEN_OF_THE_WOODS, "Chicken of the Woods");
        addBlock(EvmeraModBlocks.BEEFSTEAK_FUNGUS, "Beefsteak Fungus");
        addBlock(EvmeraModBlocks.ICE_CRYSTAL, "Ice Crystal");
        addBlock(EvmeraModBlocks.CALCITE_TUFA, "Calcite Tufa");
        addBlock(EvmeraModBlocks.BAMBOO_TRUNK, "Bamboo Trunk");
        addBlock(EvmeraModBlocks.BAYOU_ROOTS, "Bayou Roots");
        addBlock(EvmeraModBlocks.GROUND_MOSS, "Ground Moss");
        addBlock(EvmeraModBlocks.CLAY_DIRT, "Clay Dirt");
        addBlock(EvmeraModBlocks.RUBY_MAPLE_PODZOL, "Ruby Maple Podzol");
        addBlock(EvmeraModBlocks.SPANISH_MOSS, "Spanish Moss");
        addBlock(EvmeraModBlocks.ELDERTWINE, "Eldertwine");
        addBlock(EvmeraModBlocks.ELDERTWINE_FLOWER, "Eldertwine Flower");
        addBlock(EvmeraModBlocks.FLORIVYNE, "Florivyne");
        addBlock(EvmeraModBlocks.MIDNIGHT_TRILLIUM, "Midnight Trillium");
        addBlock(EvmeraModBlocks.PINK_SHROOM, "Pink Shroom");
        addBlock(EvmeraModBlocks.FAIRY_RAINDROP, "Fairy Raindrop");
        addBlock(EvmeraModBlocks.ICETER, "Iceter");
        addBlock(EvmeraModBlocks.AUTUMNAL_FALLEN_LEAVES, "Autumnal Fallen Leaves");
        addBlock(EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES, "Ruby Maple Fallen Leaves");
        addBlock(EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES_PILE, "Ruby Maple Fallen Leaves Pile");
        addBlock(EvmeraModBlocks.WILLOW_VINE, "Willow Vine");

        // Other special blocks
        addBlock(EvmeraModBlocks.POMEGRANATE_BLOCK, "Pomegranate Block");
        addBlock(EvmeraModBlocks.PEAR_BLOCK, "Pear Block");
        // These hanging leaves are named individually. If any of them were also in HANGING_LEAVES,
        // addBlocks would already have added the same key and generation would stop at this call.
        addBlock(EvmeraModBlocks.SILVER_WILLOW_HANGING_LEAVES, "Silver Willow Hanging Leaves");
        addBlock(EvmeraModBlocks.BAYOU_HANGING_LEAVES, "Bayou Hanging Leaves");
        addBlock(EvmeraModBlocks.WILLOW_HANGING_LEAVES, "Willow Hanging Leaves");
        addBlock(EvmeraModBlocks.SWAMP_WILLOW_HANGING_LEAVES, "Swamp Willow Hanging Leaves");
        addBlock(EvmeraModBlocks.GREAT_WILLOW_HANGING_LEAVES, "Great Willow Hanging Leaves");
        addBlock(EvmeraModBlocks.TRUMPET_VINE, "Trumpet Vine");
        addBlock(EvmeraModBlocks.PINK_CLEMATIS, "Pink Clematis");
        addBlock(EvmeraModBlocks.WHITE_FLOWERING_VINE, "White Flowering Vine");
        addBlock(EvmeraModBlocks.EMBERFALL_VINE, "Emberfall Vine");
        addBlock(EvmeraModBlocks.EMBERFALL_FLOWER, "Emberfall Blossom");
        addBlock(EvmeraModBlocks.SWAMP_MOONPUFF_VINE, "Swamp Moonpuff Vine");
        addBlock(EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER, "Swamp Moonpuff");
        addBlock(EvmeraModBlocks.PASSION_FLOWER_VINE, "Passion Flower Vine");
        // The block text matches the COCONUT item's text, but it is keyed by the block's
        // description id, so the two entries do not clash.
        addBlock(EvmeraModBlocks.COCONUT_BLOCK, "Coconut");
        addBlock(EvmeraModBlocks.GIANT_HORSETAIL, "Giant Horsetail");
        addBlock(EvmeraModBlocks.HYDRANGEA_FLOWERS, "Giant Blue Hydrangea Flowers");
        addBlock(EvmeraModBlocks.HYDRANGEA_PINK_FLOWERS, "Giant Pink Hydrangea Flowers");
        addBlock(EvmeraModBlocks.HYDRANGEA_WHITE_FLOWERS, "Giant White Hydrangea Flowers");
        addBlock(EvmeraModBlocks.HYBISCUS_VINE, "Hybiscus Vine");
        addBlock(EvmeraModBlocks.HYBISCUS_BLOSSOM, "Hybiscus Blossom");
        addBlock(EvmeraModBlocks.NIGHT_BLOSSOM_VINE, "Night Blossom Vine");
        addBlock(EvmeraModBlocks.NIGHT_BLOSSOM, "Night Blossom");
        addBlock(EvmeraModBlocks.GIANT_BELLFLOWER, "Fey Bell");
        addBlock(EvmeraModBlocks.GIANT_ALLIUM, "Blue Star Lily");
        addBlock(EvmeraModBlocks.GIANT_AMMI, "Whiteveil Grace");
        addBlock(EvmeraModBlocks.GIANT_PANSY, "Softface Flower");
        addBlock(EvmeraModBlocks.GIANT_DATURA, "Witch's Chalice");
        addBlock(EvmeraModBlocks.GIANT_HELLEBORUS, "Helleborus");
        addBlock(EvmeraModBlocks.GIANT_BELLFLOWER_STEM, "Fey Bell Stem");
        addBlock(EvmeraModBlocks.GIANT_ALLIUM_STEM, "Blue Star Lily Stem");
        addBlock(EvmeraModBlocks.GIANT_AMMI_STEM, "Whiteveil Grace Stem");
        addBlock(EvmeraModBlocks.GIANT_PANSY_STEM, "Softface Flower Stem");
        addBlock(EvmeraModBlocks.GIANT_DATURA_STEM, "Witch's Chalice Stem");
        addBlock(EvmeraModBlocks.GIANT_HELLEBORUS_STEM, "Helleborus Stem");
    }

    // Helper method to format names
    private String formatName(String name) {
        // Splits on underscores, capitalizes the first character of each non-empty part and joins
        // the parts with single spaces. For example, "ruby_maple" becomes "Ruby Maple", and
        // "__a__b" becomes "A B", because the empty parts between repeated underscores are
        // skipped.
        String[] parts = name.split("_");
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Only non-empty parts reach this point, so substring(0, 1) always has a
                // character. The rest of the part keeps its case, so "xYz" becomes "XYz".
                result.append(part.substring(0, 1).toUpperCase())
                        .append(part.substring(1))
                        .append(" ");
            }
        }
        // trim drops the space left after the last part. An empty or all-underscore input produces
        // no parts and returns "".
        return result.toString().trim();
    }

    /**
     * Add translations for the sapling pattern tooltips
     */
    private void addPatternTooltipTranslations() {
        // The keys name the grid sizes with "x", while the shown texts use "*", as in "2*2
        // pattern".
        add("tooltip.evmera.sapling.pattern.single", "Single sapling");
        add("tooltip.evmera.sapling.pattern.2x2", "2*2 pattern");
        add("tooltip.evmera.sapling.pattern.2x2_mega", "2*2 pattern (Mega)");
        add("tooltip.evmera.sapling.pattern.3x3", "3*3 pattern");
        add("tooltip.evmera.sapling.pattern.3x3_huge", "3*3 pattern (Huge)");
        add("tooltip.evmera.sapling.pattern.4x4", "4*4 pattern");
        add("tooltip.evmera.sapling.pattern.4x4_giant", "4*4 pattern (Giant)");

        // Special hydrangea tooltips
        add("tooltip.evmera.sapling.special.hydrangea", "3*3 pattern");

        // Special lush pine tooltips
        add("tooltip.evmera.sapling.special.lush_pine", "2*2 pattern");

        // Old Oak special case
        add("tooltip.evmera.sapling.special.old_oak", "3*3 pattern (Huge)");
    }

    /**
     * Three of these are tooltip lines, and one is a "message." key holding a chat text for when
     * the player is already at full health.
     */
    private void addReindeerMossTranslations() {
        add("tooltip.evmera.reindeer_moss.description", "Can be applied to the wounds");
        add("tooltip.evmera.reindeer_moss.effect", "Heals 2 hearts");
        add("message.evmera.reindeer_moss.full_health", "You're healthy enough!");
        add("tooltip.evmera.reindeer_moss.shift_use", "Shift + right-click to heal");
    }

    private void addIceCrystalTooltips() {
        // Only the tooltip texts live here; the growth and freezing behaviour they describe is
        // implemented elsewhere.
        add("tooltip.evmera.ice_crystal.growth", "Grows near water in cold biomes");
        add("tooltip.evmera.ice_crystal.water_bottle", "Right-click with a Water Bottle to grow");
        add("tooltip.evmera.ice_crystal.freeze_effect", "When fully grown, freezes water around");
    }
}
