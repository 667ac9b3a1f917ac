/*
 * Declares the evmera items and ties them to blocks held in EvmeraModBlocks. The named fields
 * register water lilies, foods, reindeer moss and plain items as class initialization reaches
 * them. The static block then makes block items from the EvmeraModBlocks maps and a fixed list,
 * then barrels, chests and signs, and boats last. Per-wood items are also kept in public maps
 * keyed by formatted wood name. Every registration passes a supplier, so Item objects and the
 * block get() calls inside them run only when ITEMS fills the item registry, not when this class
 * loads.
 */
package evmera.registry;

import evmera.items.DWBoatItem;
import evmera.items.ReindeerMossBlockItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Builds every item of the evmera namespace in ITEMS. Field initializers run top to bottom,
 * then the static block, all once on first use of this class. Each name may reach ITEMS.register
 * only once, because DeferredRegister rejects a repeated name.
 */
public class EvmeraModItems {
    /**
     * Every register call in this class goes through this one register. Entries only queue here,
     * and their suppliers are not run until the item registry is filled.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "evmera");
    /**
     * Keyed by formatted wood name, not by item name, so BOATS.get("palm") returns the entry
     * registered as palm_raft.
     */
    public static final Map<String, RegistryObject<Item>> BOATS = new HashMap<>();
    public static final Map<String, RegistryObject<Item>> CHEST_BOATS = new HashMap<>();
    /**
     * SIGNS and HANGING_SIGNS gain a key only for woods whose two matching block maps both hold
     * that name, so a wood can be absent here while it still has a boat.
     */
    public static final Map<String, RegistryObject<Item>> SIGNS = new HashMap<>();
    public static final Map<String, RegistryObject<Item>> HANGING_SIGNS = new HashMap<>();
    public static final Map<String, RegistryObject<Item>> BARREL_ITEMS = new HashMap<>();
    public static final Map<String, RegistryObject<Item>> CHEST_ITEMS = new HashMap<>();

    // Water lilies
    public static final RegistryObject<Item> EMPEROR_LILY = registerWaterlily("emperor_lily", EvmeraModBlocks.WATER_LILIES.get("emperor_lily"));
    /**
     * The WATER_LILIES map lookup runs now, during class initialization, so EvmeraModBlocks must
     * already hold each key. A missing key passes null, which fails only later, when the supplier
     * calls block.get().
     */
    public static final RegistryObject<Item> EMPEROR_LILYPAD = registerWaterlily("emperor_lilypad", EvmeraModBlocks.WATER_LILIES.get("emperor_lilypad"));
    public static final RegistryObject<Item> WATER_HYACINTH = registerWaterlily("water_hyacinth", EvmeraModBlocks.WATER_LILIES.get("water_hyacinth"));
    public static final RegistryObject<Item> GIANT_LILYPAD = registerWaterlily("giant_lilypad", EvmeraModBlocks.WATER_LILIES.get("giant_lilypad"));
    public static final RegistryObject<Item> GIANT_LILYPAD_PINK_FLOWER = registerWaterlily("giant_lilypad_pink_flower", EvmeraModBlocks.WATER_LILIES.get("giant_lilypad_pink_flower"));
    public static final RegistryObject<Item> GIANT_LILYPAD_WHITE_FLOWER = registerWaterlily("giant_lilypad_white_flower", EvmeraModBlocks.WATER_LILIES.get("giant_lilypad_white_flower"));
    public static final RegistryObject<Item> GIANT_LILYPAD_WITH_PINK_FLOWER = registerWaterlily("giant_lilypad_with_pink_flower", EvmeraModBlocks.WATER_LILIES.get("giant_lilypad_with_pink_flower"));
    public static final RegistryObject<Item> GIANT_LILYPAD_WITH_WHITE_FLOWER = registerWaterlily("giant_lilypad_with_white_flower", EvmeraModBlocks.WATER_LILIES.get("giant_lilypad_with_white_flower"));
    public static final RegistryObject<Item> WATER_POPPY = registerWaterlily("water_poppy", EvmeraModBlocks.WATER_LILIES.get("water_poppy"));
    public static final RegistryObject<Item> DUCKWEED = registerWaterlily("duckweed", EvmeraModBlocks.WATER_LILIES.get("duckweed"));
    public static final RegistryObject<Item> MARSH_MARIGOLD = registerWaterlily("marsh_marigold", EvmeraModBlocks.WATER_LILIES.get("marsh_marigold"));

    // Food
    public static final RegistryObject<Item> PEAR = registerFoodItem("pear",
            new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_());

    public static final RegistryObject<Item> POMEGRANATE = registerFoodItem("pomegranate",
            new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_());

    /**
     * Built with the same builder calls as pear and pomegranate, but with larger values.
     */
    public static final RegistryObject<Item> COCONUT = registerFoodItem("coconut",
            new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_());

    /**
     * MobEffectInstance takes the effect, a duration in ticks and an amplifier. Here 600 ticks is
     * 30 seconds at the normal 20 ticks a second, and amplifier 0 is the first level. The 0.8F
     * passed to effect is the chance that each eating applies it.
     */
    public static final RegistryObject<Item> MUSHROOM_SKEWER = registerFoodItem("mushroom_skewer",
            new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.8F)
            .m_38767_()
    );

    /**
     * Uses the same builder values as coconut and adds no effect, unlike the raw skewer.
     */
    public static final RegistryObject<Item> COOKED_MUSHROOM_SKEWER = registerFoodItem("cooked_mushroom_skewer",
            new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_()
    );

    
 // Blocks (Flowers)
    public static final RegistryObject<Item> REINDEER_MOSS = ITEMS.register("reindeer_moss", () -> 
        new ReindeerMossBlockItem(EvmeraModBlocks.FLOWERS.get("reindeer_moss").get(), 
            new Item.Properties().m_41487_(64)
                .m_41497_(Rarity.UNCOMMON))
    );
    
    // Items
    public static final RegistryObject<Item> PLANT_STEM = registerSimpleItem("plant_stem");
    /**
     * The registered id comes from the string, not the field name, so GIANT_BELLFLOWER_PETALS is
     * stored as fey_bell_petals, matching the fey_bell block item registered later.
     */
    public static final RegistryObject<Item> GIANT_BELLFLOWER_PETALS = ITEMS.register("fey_bell_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GIANT_ALLIUM_PETALS = ITEMS.register("blue_star_lily_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GIANT_AMMI_PETALS = ITEMS.register("whiteveil_grace_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GIANT_PANSY_PETALS = ITEMS.register("softface_flower_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GIANT_DATURA_PETALS = ITEMS.register("witchs_chalice_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GIANT_HELLEBORUS_PETALS = ITEMS.register("helleborus_petals", () -> new Item(new Item.Properties()));

    static {
        // Static initializers run in source order, so this block runs after every field above.
        // Because registerBlockItems runs before registerBoatItems, BOATS and CHEST_BOATS are
        // still empty whenever isAlreadyRegistered reads them.
        registerBlockItems();
        registerBoatItems();
    }

    /**
     * Public, though the static block already calls it once. Any further call would send the same
     * names to ITEMS.register again.
     */
    public static void registerBoatItems() {
        for (String woodType : EvmeraModBlocks.WOOD_TYPES) {
            // Turns a display-style name into an id fragment, for example "Dark Oak" becomes
            // "dark_oak". That same string is then used as the map key and the item name prefix.
            String formattedName = woodType.replace(" ", "_").toLowerCase();
            
            // A wood that fails hasPlanks gets neither a boat nor a chest boat.
            if (hasPlanks(formattedName)) {
                // Palm wood gets rafts instead of boats
                if (formattedName.equals("palm")) {
                    // Palm yields palm_raft and palm_chest_raft, but the map key stays "palm", so
                    // callers look up rafts the same way as boats.
                    BOATS.put(formattedName, registerBoat(formattedName + "_raft", false, formattedName));
                    CHEST_BOATS.put(formattedName, registerBoat(formattedName + "_chest_raft", true, formattedName));
                } else {
                    BOATS.put(formattedName, registerBoat(formattedName + "_boat", false, formattedName));
                    CHEST_BOATS.put(formattedName, registerBoat(formattedName + "_chest_boat", true, formattedName));
                }
            }
        }
    }

private static boolean hasPlanks(String woodType) {
    // Returns false for exactly three names and true for every other string, including woods that
    // EvmeraModBlocks does not know. Callers pass the formatted lowercase, underscored form, so
    // the names are compared in that form.
    return !woodType.equals("rose") && !woodType.equals("ash") && !woodType.equals("infused_twilight");
}

    private static RegistryObject<Item> registerBoat(String name, boolean hasChest, String woodType) {
        // woodType is the formatted wood name, not the item name, so a wood's plain and chest
        // variants get the same value and differ only in hasChest.
        return ITEMS.register(name, () -> 
            new DWBoatItem(hasChest, woodType, new Item.Properties().m_41487_(1)));
    }

    public static void registerBlockItems() {
        // Register all existing block items first
		registerBlockItemsFromMap(EvmeraModBlocks.LOGS);
        registerBlockItemsFromMap(EvmeraModBlocks.WOOD);
        registerBlockItemsFromMap(EvmeraModBlocks.STRIPPED_LOGS);
        registerBlockItemsFromMap(EvmeraModBlocks.STRIPPED_WOOD);
        registerBlockItemsFromMap(EvmeraModBlocks.PLANKS);
        registerBlockItemsFromMap(EvmeraModBlocks.SLABS);
        registerBlockItemsFromMap(EvmeraModBlocks.STAIRS);
        registerBlockItemsFromMap(EvmeraModBlocks.FENCES);
        registerBlockItemsFromMap(EvmeraModBlocks.FENCE_GATES);
        registerBlockItemsFromMap(EvmeraModBlocks.DOORS);
        registerBlockItemsFromMap(EvmeraModBlocks.TRAPDOORS);
        registerBlockItemsFromMap(EvmeraModBlocks.PRESSURE_PLATES);
        registerBlockItemsFromMap(EvmeraModBlocks.BUTTONS);
        registerBlockItemsFromMap(EvmeraModBlocks.LEAVES);
        registerBlockItemsFromMap(EvmeraModBlocks.HANGING_LEAVES);
        registerBlockItemsFromMap(EvmeraModBlocks.TREE_FLOWERS);
        registerBlockItemsFromMap(EvmeraModBlocks.SAPLINGS);
        registerBlockItemsFromMap(EvmeraModBlocks.FLOWERS);
        registerBlockItemsFromMap(EvmeraModBlocks.WATERPLANTS);
        registerBlockItemsFromMap(EvmeraModBlocks.MUSHROOMS);
		registerBlockItemsFromMap(EvmeraModBlocks.DOUBLE_PLANTS);
		registerBlockItemsFromMap(EvmeraModBlocks.SHROOM_LEGS);
		registerBlockItemsFromMap(EvmeraModBlocks.SHROOM_CAPS);
		
		// These names are given as literals, and some differ from the constant, such as
		// glimmering_bluecap for BLUE_BARK_SHROOM. These calls skip the isAlreadyRegistered check,
		// so each literal must not match any name produced by the map passes above.
		registerBlockItem("gray_bark_shroom", EvmeraModBlocks.GRAY_BARK_SHROOM);
		registerBlockItem("glimmering_bluecap", EvmeraModBlocks.BLUE_BARK_SHROOM);
		registerBlockItem("shiitake", EvmeraModBlocks.SHIITAKE);
		registerBlockItem("twilight_bark_shroom", EvmeraModBlocks.TWILIGHT_BARK_SHROOM);
		registerBlockItem("chicken_of_the_woods", EvmeraModBlocks.CHICKEN_OF_THE_WOODS);
		registerBlockItem("beefsteak_fungus", EvmeraModBlocks.BEEFSTEAK_FUNGUS);
		registerBlockItem("ice_crystal", EvmeraModBlocks.ICE_CRYSTAL);
		registerBlockItem("calcite_tufa", EvmeraModBlocks.CALCITE_TUFA);
		registerBlockItem("bog_glimmer", EvmeraModBlocks.BOG_GLIMMER);
		registerBlockItem("jade_vine", EvmeraModBlocks.JADE_VINE);
		registerBlockItem("jade_vine_red", EvmeraModBlocks.JADE_VINE_RED);
		registerBlockItem("pomegranate_block", EvmeraModBlocks.POMEGRANATE_BLOCK);
		registerBlockItem("coconut_block", EvmeraModBlocks.COCONUT_BLOCK);
		registerBlockItem("pear_block", EvmeraModBlocks.PEAR_BLOCK);
		registerBlockItem("bayou_roots", EvmeraModBlocks.BAYOU_ROOTS);
		registerBlockItem("bamboo_trunk", EvmeraModBlocks.BAMBOO_TRUNK);
		registerBlockItem("ground_moss", EvmeraModBlocks.GROUND_MOSS);
		registerBlockItem("giant_horsetail", EvmeraModBlocks.GIANT_HORSETAIL);
		registerBlockItem("clay_dirt", EvmeraModBlocks.CLAY_DIRT);
		registerBlockItem("ruby_maple_podzol", EvmeraModBlocks.RUBY_MAPLE_PODZOL);
		registerBlockItem("spanish_moss", EvmeraModBlocks.SPANISH_MOSS);
		registerBlockItem("eldertwine", EvmeraModBlocks.ELDERTWINE);
		registerBlockItem("eldertwine_flower", EvmeraModBlocks.ELDERTWINE_FLOWER);
		registerBlockItem("florivyne", EvmeraModBlocks.FLORIVYNE);
		registerBlockItem("midnight_trillium", EvmeraModBlocks.MIDNIGHT_TRILLIUM);
		registerBlockItem("pink_shroom", EvmeraModBlocks.PINK_SHROOM);
		registerBlockItem("fairy_raindrop", EvmeraModBlocks.FAIRY_RAINDROP);
		registerBlockItem("iceter", EvmeraModBlocks.ICETER);
		registerBlockItem("autumnal_fallen_leaves", EvmeraModBlocks.AUTUMNAL_FALLEN_LEAVES);
		registerBlockItem("ruby_maple_fallen_leaves", EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES);
		registerBlockItem("ruby_maple_fallen_leaves_pile", EvmeraModBlocks.RUBY_MAPLE_FALLEN_LEAVES_PILE);
		
		registerBlockItem("willow_vine", EvmeraModBlocks.WILLOW_VINE);
		registerBlockItem("silver_willow_hanging_leaves", EvmeraModBlocks.SILVER_WILLOW_HANGING_LEAVES);
		registerBlockItem("bayou_hanging_leaves", EvmeraModBlocks.BAYOU_HANGING_LEAVES);
		registerBlockItem("great_willow_hanging_leaves", EvmeraModBlocks.GREAT_WILLOW_HANGING_LEAVES);
		registerBlockItem("swamp_willow_hanging_leaves", EvmeraModBlocks.SWAMP_WILLOW_HANGING_LEAVES);
		registerBlockItem("willow_hanging_leaves", EvmeraModBlocks.WILLOW_HANGING_LEAVES);
		registerBlockItem("hybiscus_vine", EvmeraModBlocks.HYBISCUS_VINE);
		registerBlockItem("hybiscus_blossom", EvmeraModBlocks.HYBISCUS_BLOSSOM);
		registerBlockItem("night_blossom_vine", EvmeraModBlocks.NIGHT_BLOSSOM_VINE);
		registerBlockItem("night_blossom", EvmeraModBlocks.NIGHT_BLOSSOM);
		registerBlockItem("emberfall_vine", EvmeraModBlocks.EMBERFALL_VINE);
		registerBlockItem("emberfall_blossom", EvmeraModBlocks.EMBERFALL_FLOWER);
		registerBlockItem("passion_flower_vine", EvmeraModBlocks.PASSION_FLOWER_VINE);
		registerBlockItem("fey_bell", EvmeraModBlocks.GIANT_BELLFLOWER);
		registerBlockItem("blue_star_lily", EvmeraModBlocks.GIANT_ALLIUM);
		registerBlockItem("whiteveil_grace", EvmeraModBlocks.GIANT_AMMI);
		registerBlockItem("softface_flower", EvmeraModBlocks.GIANT_PANSY);
		registerBlockItem("witchs_chalice", EvmeraModBlocks.GIANT_DATURA);
		registerBlockItem("helleborus", EvmeraModBlocks.GIANT_HELLEBORUS);
		registerBlockItem("hydrangea_flowers", EvmeraModBlocks.HYDRANGEA_FLOWERS);
		registerBlockItem("hydrangea_pink_flowers", EvmeraModBlocks.HYDRANGEA_PINK_FLOWERS);
		registerBlockItem("hydrangea_white_flowers", EvmeraModBlocks.HYDRANGEA_WHITE_FLOWERS);
		registerBlockItem("swamp_moonpuff_vine", EvmeraModBlocks.SWAMP_MOONPUFF_VINE);
		registerBlockItem("swamp_moonpuff", EvmeraModBlocks.SWAMP_MOONPUFF_FLOWER);
		registerBlockItem("trumpet_vine", EvmeraModBlocks.TRUMPET_VINE);
		registerBlockItem("pink_clematis", EvmeraModBlocks.PINK_CLEMATIS);
		registerBlockItem("white_flowering_vine", EvmeraModBlocks.WHITE_FLOWERING_VINE);
		
        // Runs before the sign loop below. The order changes no names, only the order in which
        // entries queue in ITEMS.
        registerBarrelAndChestItems();

        // Register signs for all wood types
        for (String woodType : EvmeraModBlocks.WOOD_TYPES) {
            String formattedName = woodType.replace(" ", "_").toLowerCase();
            if (hasPlanks(formattedName)) {
                // A standing sign item is made only when both the standing block and the wall
                // block exist for this wood. If only one exists, nothing is registered and SIGNS
                // gets no key.
                if (EvmeraModBlocks.STANDING_SIGNS.containsKey(formattedName) && 
                    EvmeraModBlocks.WALL_SIGNS.containsKey(formattedName)) {
                    // SignItem takes the properties first, then the standing block, then the wall
                    // block. The block get() calls run inside the supplier, not here.
                    SIGNS.put(formattedName, ITEMS.register(formattedName + "_sign", 
                        () -> new SignItem(new Item.Properties().m_41487_(16), 
                            EvmeraModBlocks.STANDING_SIGNS.get(formattedName).get(), 
                            EvmeraModBlocks.WALL_SIGNS.get(formattedName).get())));
                }

                if (EvmeraModBlocks.HANGING_SIGNS.containsKey(formattedName) && 
                    EvmeraModBlocks.WALL_HANGING_SIGNS.containsKey(formattedName)) {
                    // HangingSignItem takes the two blocks first and the properties last, the
                    // reverse of the SignItem argument order above.
                    HANGING_SIGNS.put(formattedName, ITEMS.register(formattedName + "_hanging_sign", 
                        () -> new HangingSignItem(
                            EvmeraModBlocks.HANGING_SIGNS.get(formattedName).get(),
                            EvmeraModBlocks.WALL_HANGING_SIGNS.get(formattedName).get(),
                            new Item.Properties().m_41487_(16))));
                }
            }
        }
    }

/**
 * Uses the same formatting and hasPlanks filter as the boat loop. Barrels and chests are checked
 * separately, so a wood can get one without the other.
 */
private static void registerBarrelAndChestItems() {
        for (String woodType : EvmeraModBlocks.WOOD_TYPES) {
            String formattedName = woodType.replace(" ", "_").toLowerCase();
            
            if (hasPlanks(formattedName)) {
                // Register barrel item
                if (EvmeraModBlocks.BARRELS.containsKey(formattedName)) {
                    // The lambda captures this iteration's formattedName, which is a fresh
                    // variable each pass, so every supplier later looks up its own wood's block.
                    BARREL_ITEMS.put(formattedName, ITEMS.register(formattedName + "_barrel", 
                        () -> new BlockItem(EvmeraModBlocks.BARRELS.get(formattedName).get(), 
                            new Item.Properties())));
                }
                
                // Register chest item
                if (EvmeraModBlocks.CHESTS.containsKey(formattedName)) {
                    CHEST_ITEMS.put(formattedName, ITEMS.register(formattedName + "_chest", 
                        () -> new BlockItem(EvmeraModBlocks.CHESTS.get(formattedName).get(), 
                            new Item.Properties())));
                }
            }
        }
    }
	
    private static RegistryObject<Item> registerWaterlily(String name, RegistryObject<Block> block) {
        // The block RegistryObject is captured and resolved only when the supplier runs, so the
        // block must have a value by the time items are built.
        return ITEMS.register(name, () -> new PlaceOnWaterBlockItem(block.get(), new Item.Properties()));
    }
    
    private static RegistryObject<Item> registerFoodItem(String name, FoodProperties foodProperties) {
        // All food items share the same item properties and COMMON rarity; only the FoodProperties
        // passed in differ between them.
        return ITEMS.register(name, () -> new Item(new Item.Properties()
            .m_41489_(foodProperties)
            .m_41487_(64)
            .m_41497_(Rarity.COMMON)
        ));
    }
    
    private static void registerBlockItemsFromMap(Map<String, RegistryObject<Block>> blockMap) {
        for (Map.Entry<String, RegistryObject<Block>> entry : blockMap.entrySet()) {
            RegistryObject<Block> block = entry.getValue();
            // The item name is taken from the block's registered id through m_135815_, so the map
            // key plays no part. For example, a block registered under some id gets a block item
            // with that same name.
            String blockRegistryName = block.getId().m_135815_();
            // Skips names that fields above already registered with their own item classes;
            // otherwise the same name would reach ITEMS.register twice.
            if (!isAlreadyRegistered(blockRegistryName)) {
                registerBlockItem(blockRegistryName, block);
            }
        }
    }

    private static void registerBlockItem(String name, RegistryObject<Block> block) {
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private static boolean isAlreadyRegistered(String name) {
        // Set.of builds a new immutable set on every call and throws at construction if an element
        // is repeated, so adding a duplicate name here would fail during class initialization.
        Set<String> alreadyRegistered = Set.of(
            "water_hyacinth",
            "giant_lilypad",
            "giant_lilypad_pink_flower",
            "giant_lilypad_white_flower",
            "giant_lilypad_with_pink_flower",
            "giant_lilypad_with_white_flower",
            "water_poppy",
            "duckweed",
            "marsh_marigold",
			"pear",
			"pomegranate",
			"horsetail_stick",
			"reindeer_moss",
			"coconut",
			"emperor_lily",
			"emperor_lilypad"
        );
        // BOATS and CHEST_BOATS are keyed by wood name such as palm, not by item names like
        // palm_raft, and they are empty during the static block's pass. In practice the fixed set
        // decides the result.
        return BOATS.containsKey(name) || CHEST_BOATS.containsKey(name) || alreadyRegistered.contains(name);
    }

	/**
	 * Only PLANT_STEM uses this helper. The petal fields build the same plain Item inline through
	 * ITEMS.register.
	 */
	private static RegistryObject<Item> registerSimpleItem(String name) {
        // Register a basic item using the provided name, with default properties.
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
