/*
 * Registers the mod's blocks with a Forge DeferredRegister under the evmera namespace, mostly by
 * looping over name arrays and storing each RegistryObject in a per-category LinkedHashMap keyed
 * by the normalized name. All of this runs during class initialization, in declaration order. The
 * first static block builds wood sets, signs, leaves and saplings. The field initializers then
 * register one-off blocks, and the second static block adds flowers, shroom parts, mushrooms,
 * potted plants, barrels and chests. Each block is built later from its supplier, and many
 * suppliers look up earlier entries by key, so keys must match exactly. A nested client-only
 * subscriber attaches biome-based tint handlers to selected leaves and plants.
 */
package evmera.registry;

import evmera.blocks.AutumnalFallenLeaves;
import evmera.blocks.BambooTrunk;
import evmera.blocks.BarkShroomBlock;
import evmera.blocks.BayouRoots;
import evmera.blocks.BogGlimmer;
import evmera.blocks.CalciteTufa;
import evmera.blocks.ClayDirt;
import evmera.blocks.CoconutBlock;
import evmera.blocks.Eldertwine;
import evmera.blocks.EldertwineFlower;
import evmera.blocks.EmberfallFlower;
import evmera.blocks.EmberfallVine;
import evmera.blocks.FairyRaindrop;
import evmera.blocks.GiantHorsetail;
import evmera.blocks.GroundMoss;
import evmera.blocks.HybiscusBlossom;
import evmera.blocks.HybiscusVine;
import evmera.blocks.IceButton;
import evmera.blocks.IceCrystal;
import evmera.blocks.IceDoor;
import evmera.blocks.IceFence;
import evmera.blocks.IceFenceGate;
import evmera.blocks.IceHangingSign;
import evmera.blocks.IceLog;
import evmera.blocks.IcePlanks;
import evmera.blocks.IcePressurePlate;
import evmera.blocks.IceSign;
import evmera.blocks.IceSlab;
import evmera.blocks.IceStairs;
import evmera.blocks.IceTrapdoor;
import evmera.blocks.IceWallHangingSign;
import evmera.blocks.IceWallSign;
import evmera.blocks.IceWood;
import evmera.blocks.Iceter;
import evmera.blocks.JadeVine;
import evmera.blocks.MidnightTrillium;
import evmera.blocks.NightBlossom;
import evmera.blocks.NightBlossomVine;
import evmera.blocks.PassionFlowerVine;
import evmera.blocks.PearBlock;
import evmera.blocks.PinkShroom;
import evmera.blocks.PomegranateBlock;
import evmera.blocks.SpanishMoss;
import evmera.blocks.SwampMoonpuff;
import evmera.blocks.SwampMoonpuffVine;
import evmera.blocks.dw_blocks.DWBarrel;
import evmera.blocks.dw_blocks.DWBigFlower;
import evmera.blocks.dw_blocks.DWButton;
import evmera.blocks.dw_blocks.DWChest;
import evmera.blocks.dw_blocks.DWDoor;
import evmera.blocks.dw_blocks.DWFenceGate;
import evmera.blocks.dw_blocks.DWFlower;
import evmera.blocks.dw_blocks.DWGiantFlower;
import evmera.blocks.dw_blocks.DWGiantStem;
import evmera.blocks.dw_blocks.DWHangingLeaves;
import evmera.blocks.dw_blocks.DWHangingSign;
import evmera.blocks.dw_blocks.DWLeaves;
import evmera.blocks.dw_blocks.DWLeavesWithParticles;
import evmera.blocks.dw_blocks.DWLog;
import evmera.blocks.dw_blocks.DWMushroom;
import evmera.blocks.dw_blocks.DWPlanks;
import evmera.blocks.dw_blocks.DWPottedBigFlower;
import evmera.blocks.dw_blocks.DWPottedFlower;
import evmera.blocks.dw_blocks.DWPressurePlate;
import evmera.blocks.dw_blocks.DWReplaceableBigPlant;
import evmera.blocks.dw_blocks.DWReplaceablePlant;
import evmera.blocks.dw_blocks.DWSapling;
import evmera.blocks.dw_blocks.DWShroomCap;
import evmera.blocks.dw_blocks.DWShroomLeg;
import evmera.blocks.dw_blocks.DWSign;
import evmera.blocks.dw_blocks.DWSlab;
import evmera.blocks.dw_blocks.DWSoil;
import evmera.blocks.dw_blocks.DWStairs;
import evmera.blocks.dw_blocks.DWTrapdoor;
import evmera.blocks.dw_blocks.DWTreeFlowers;
import evmera.blocks.dw_blocks.DWVines;
import evmera.blocks.dw_blocks.DWWallHangingSign;
import evmera.blocks.dw_blocks.DWWallSign;
import evmera.blocks.dw_blocks.DWWaterLily;
import evmera.blocks.dw_blocks.DWWaterplant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static, and the arrays and maps are public so other code can read them by key.
 * Touching any static member runs the whole registration sequence once, in textual order: first
 * static block, then field initializers, then second static block.
 */
public class EvmeraModBlocks {
    /**
     * Each name passed to register becomes "evmera:<name>", e.g. "aspen_log" becomes
     * "evmera:aspen_log". Names must be unique across the whole class, including those built
     * from the arrays below.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "evmera");

    // WOOD TYPES - Define all wood types in one place for consistency
    public static final String[] WOOD_TYPES = {
            "ash",
            "aspen",
            "bald_cypress",
            "baobab",
            "bayou",
            "bloodwood",
            "blueveila",
            "fir",
            "great_oak",
            "great_willow",
            "grimholt",
            "hemlock",
            "hydroom",
            "ice",
            "infused_twilight",
            "mahogany",
            "old_oak",
            "palm",
            "pine",
            "poplar",
            "purpleheart",
            "redheart",
            "redwood",
            "rose",
            "ruby_maple",
            "swamp",
            "swamp_willow",
            "twilight",
            "twisted_vines",
            "willow",
            "yellow_acacia"
    };

    /**
     * Each entry yields a <name>_leaves block in LEAVES and is also passed to
     * registerSpecialLeavesAndFlowers, which adds hanging leaves or tree flowers for a few names.
     * The leaves loop has no containsKey guard, so a repeated entry would reach register twice
     * with the same name.
     */
    public static final String[] LEAVES_TYPES = {
            "icy_cherry", "aspen", "autumnal", "bald_cypress", "bamboo", "baobab", "bayou", "bloodwood",
            "blue_azalea", "blue_spruce", "blueveila", "brown_autumnal", "chestnut", "fall_red", "fir",
            "great_oak", "great_willow", "green_azalea", "grimholt", "hemlock", "holly", "hydrangea",
            "hydroom", "ice_spruce", "icy_willow", "icy_wisteria", "karagana", "larch", "lilac",
            "lush_pine", "magnolia", "mahogany", "medinilla", "old_oak", "orange_autumnal",
            "orange_azalea", "orange_jungle", "palm", "pine", "pink_cherry", "pink_jungle", "poplar", "purpleheart",
            "red_autumnal", "red_azalea", "red_peach", "redheart", "redwood", "rose", "flowering_rose", "ruby_maple",
            "scarlet_maple", "seasonal_oak", "silver_cypress", "silver_willow", "snowy", "swamp", "swamp_willow",
            "twilight", "white_cherry", "white_flowering", "willow", "wisteria", "yellow_acacia",
            "yellow_autumnal", "yellow_azalea"
    };

    /**
     * These names skip the plain leaves loop and go only through registerSpecialLeavesAndFlowers.
     * brugmansia matches its case there and is registered as brugmansia_flower in HANGING_LEAVES,
     * with no brugmansia_leaves block.
     */
    public static final String[] HANGING_LEAVES_TYPES = {
            "brugmansia"
    };

    /**
     * Each entry becomes a DWSapling stored under the entry itself. Names ending in _seedling keep
     * their name as the registered name; all others gain a _sapling suffix. The same array drives
     * registerPottedSaplings. Entries must match TREE_GROWERS keys to get a specific grower
     * instead of the default one.
     */
    public static final String[] SAPLINGS_TYPES = {
            "brown_shroom", "green_shroom", "pink_shroom", "purple_shroom", "glow_shroom", "icy_cherry",
            "hydrangea", "hydrangea_blue", "hydrangea_pink","hydrangea_white",  "bamboo",
            "horsetail", "fey_bell_seedling", "softface_flower_seedling", "whiteveil_grace_seedling","witchs_chalice_seedling", "blue_star_lily_seedling",
            "helleborus_seedling", "pear", "pomegranate", "palm", "aspen", "autumnal", "bald_cypress", "baobab", "bayou",
            "bloodwood", "blue_azalea", "orange_azalea", "red_azalea", "yellow_azalea",
            "blue_spruce", "blueveila", "brown_autumnal", "brugmansia", "chestnut", "dw_asian_pine",
            "dw_birch", "dw_dark_oak", "dw_mangrove", "dw_mega_pine", "dw_oak", "dw_old_birch", "dw_spruce",
            "fall_red", "fir", "great_oak", "great_willow", "grimholt", "hemlock", "holly", "hydroom", "ice_spruce", "icy", "icy_wisteria",
            "karagana", "larch", "lilac", "lush_pine", "mahogany", "magnolia", "medinilla", "old_oak", "orange_autumnal",
            "orange_jungle", "pink_jungle", "pine", "pink_cherry", "poplar", "pristine_oak", "purpleheart", "red_autumnal",
            "red_peach", "redheart", "redwood", "rose", "ruby_maple", "scarlet_maple", "seasonal_oak",
            "silver_cypress", "silver_willow", "snowy", "swamp", "swamp_willow", "twilight", "white_cherry", "willow",
            "wisteria", "yellow_acacia", "yellow_autumnal"
    };

    /**
     * Each name is registered as is, with no prefix or suffix, into FLOWERS. isReplaceablePlant
     * chooses between DWReplaceablePlant and DWFlower. The regular pot list and the client
     * grass-tint list look names up here, and only names present here get a pot or a tint.
     */
    public static final String[] flowers = {
            "gentian", "icy_wildflowers", "icy_pink_tulip", "icy_red_tulip", "icy_white_tulip",
            "african_gladiolus", "amaryllis", "anemone", "anthurium", "big_fern", "big_fern_dry",
            "big_fern_frozen", "big_fern_orange", "big_fern_red", "big_fern_swampy",
            "big_fern_taiga", "big_fern_temperate", "big_fern_yellow", "black_iris", "blue_iris",
            "bluebells", "bromelia", "calendula", "camomile", "chickweed", "clover", "pink_clover", "white_clover", "crocus",
            "daisy", "desert_grass", "dry_grass_low", "frozen_bush", "gagea",
            "ground_lily_pink", "ground_lily_white", "heather_pink", "heather_red", "heather_white",
            "hyacinthus_pink", "hyacinthus_white", "ipheion_blue", "ipheion_pink", "ipheion_white",
            "lady_slipper", "lavender", "maple_bush", "moss_crimson", "moss_green", "moss_orange",
            "moss_silver", "moss_yellow", "orchid_black", "orchid_pink", "orchid_red", "orchid_white",
            "orchid_yellow", "periwinkle", "purple_iris", "reindeer_moss", "scilla", "small_cacti", "red_wildflowers", "white_wildflowers", "yellow_wildflowers"
    };

    /**
     * Registered under the bare name into WATERPLANTS as a DWWaterplant with an XZ offset type.
     */
    public static final String[] waterplants = {
            "reeds"
    };

    /**
     * Each name becomes a DWWaterLily under its bare name. The switch in registerFlowersAndPlants
     * gives three of them the XZ offset and the rest NONE.
     */
    public static final String[] waterLilies = {
            "duckweed",
            "emperor_lily",
            "emperor_lilypad",
            "giant_lilypad",
            "giant_lilypad_pink_flower",
            "giant_lilypad_white_flower",
            "giant_lilypad_with_pink_flower",
            "giant_lilypad_with_white_flower",
            "marsh_marigold",
            "water_hyacinth",
            "water_poppy"
    };

    /**
     * Registered under bare names into DOUBLE_PLANTS, as DWReplaceableBigPlant when
     * isReplaceablePlant matches and DWBigFlower otherwise. Flowers and double plants share the
     * bare-name space in BLOCKS and share POTTED_FLOWERS for their pots, so a name must not appear
     * in both arrays.
     */
    public static final String[] doublePlants = {
            "icy_lilac", "icy_rose_bush",
            "aloe",
            "black_canna", "black_rose_bush",
            "blue_lupine", "blue_rose_bush",
            "cattail",
            "dahlia", "dry_cattail", "dry_grass",
            "fireweed", "foxglove",
            "giant_grass", "green_canna",
            "hollyhock_black", "hollyhock_lilac", "hollyhock_peach", "hollyhock_pink", "hollyhock_white",
            "ice_orchid", "lily",
            "morning_glory", "pampas_grass", "parrot_flower", "peacock_flower_pink", "peacock_flower_red", "purple_rose_bush",
            "river_lily",
            "tansy",
            "veronica", "wheat_grass", "white_comet_flower", "white_rose_bush",
    };

    /**
     * Membership is tested against the already formatted leaves name, so entries must be lowercase
     * with underscores. Leaves in this set are built as DWLeavesWithParticles, with one extra
     * builder call on their properties; all other leaves are DWLeaves.
     */
    private static final Set<String> PARTICLE_LEAVES = Set.of(
            "white_cherry",
            "pink_cherry",
            "magnolia",
            "ruby_maple",
            "hydroom",
            "brown_autumnal",
            "red_autumnal",
            "yellow_autumnal",
            "orange_autumnal",
            "autumnal",
            "scarlet_maple",
            "fall_red",
            "seasonal_oak",
            "orange_jungle",
            "pink_jungle",
            "white_flowering",
            "red_peach",
            "karagana", "wisteria", "icy_cherry", "icy_wisteria"
    );

    // WOOD VARIANTS - Dynamic maps for wood blocks
    public static final Map<String, RegistryObject<Block>> LOGS = new LinkedHashMap<>();
    /**
     * Keys in each wood map are the formatted wood type, not the registered name. For example,
     * WOOD.get("aspen") holds evmera:aspen_wood, and STRIPPED_LOGS.get("aspen") holds
     * evmera:stripped_aspen_log. LinkedHashMap keeps WOOD_TYPES order for anything that iterates
     * these maps.
     */
    public static final Map<String, RegistryObject<Block>> WOOD = new LinkedHashMap<>();
    /**
     * Filled only for wood types that take the full path, so ash, rose and infused_twilight have
     * no entry here or in STRIPPED_WOOD.
     */
    public static final Map<String, RegistryObject<Block>> STRIPPED_LOGS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> STRIPPED_WOOD = new LinkedHashMap<>();
    /**
     * Each non-ice stairs supplier reads this map lazily, so the planks entry for the same key
     * must exist when that stairs block is built.
     */
    public static final Map<String, RegistryObject<Block>> PLANKS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> SLABS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> STAIRS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> FENCES = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> FENCE_GATES = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> DOORS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> TRAPDOORS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> PRESSURE_PLATES = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> BUTTONS = new LinkedHashMap<>();
    /**
     * The four sign maps are filled only where hasPlanks is true, which covers 28 of the 31
     * WOOD_TYPES entries. getAllSignBlocks and getAllHangingSignBlocks flatten them into lists.
     */
    public static final Map<String, RegistryObject<Block>> STANDING_SIGNS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WALL_SIGNS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> HANGING_SIGNS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WALL_HANGING_SIGNS = new LinkedHashMap<>();
    /**
     * Filled by registerBarrelsAndChests in the second static block, again only for wood types
     * with planks. Keys are the wood type; registered names are <type>_barrel and <type>_chest.
     */
    public static final Map<String, RegistryObject<Block>> BARRELS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> CHESTS = new LinkedHashMap<>();

    // NATURE BLOCKS
    public static final Map<String, RegistryObject<Block>> LEAVES = new LinkedHashMap<>();
    /**
     * Keys are the leaves type, but the registered names vary by case: rose_hanging_leaves,
     * wisteria_flowers, brugmansia_flower. Look entries up by type, not by block name.
     */
    public static final Map<String, RegistryObject<Block>> HANGING_LEAVES = new LinkedHashMap<>();
    /**
     * Only chestnut is added here, registered as chestnut_flowers.
     */
    public static final Map<String, RegistryObject<Block>> TREE_FLOWERS = new LinkedHashMap<>();
    /**
     * Keyed by the formatted array entry, so seedlings are stored as, for example,
     * fey_bell_seedling and plain saplings as pear. The giant stem and giant flower fields look
     * seedlings up by these exact keys.
     */
    public static final Map<String, RegistryObject<Block>> SAPLINGS = new LinkedHashMap<>();

    public static final Map<String, RegistryObject<Block>> FLOWERS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WATERPLANTS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WATER_LILIES = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> DOUBLE_PLANTS = new LinkedHashMap<>();

    /**
     * getBlockByName consults this map, so special pots for mushrooms resolve to these blocks.
     */
    public static final Map<String, RegistryObject<Block>> MUSHROOMS = new LinkedHashMap<>();
    /**
     * Keyed by the full registered name, such as pink_shroom_leg, unlike most maps here, which use
     * a base name. SHROOM_CAPS follows the same rule, including brown_shroom_cap_full.
     */
    public static final Map<String, RegistryObject<Block>> SHROOM_LEGS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> SHROOM_CAPS = new LinkedHashMap<>();

    /**
     * Holds pots for both single flowers and double plants, keyed by the plant name, and is what
     * getPottedFlower reads.
     */
    public static final Map<String, RegistryObject<Block>> POTTED_FLOWERS = new LinkedHashMap<>();
    /**
     * Keyed like SAPLINGS, but seedlings and horsetail are never added.
     */
    public static final Map<String, RegistryObject<Block>> POTTED_SAPLINGS = new LinkedHashMap<>();
    /**
     * Pots for the big flowers chosen in registerPottedBigFlowers, keyed by the DOUBLE_PLANTS key
     * and registered as potted_<key>.
     */
    public static final Map<String, RegistryObject<Block>> POTTED_BIG_FLOWERS = new LinkedHashMap<>();
    /**
     * Every map, set and array above is declared before the first static block because Java runs
     * static initializers and static blocks in textual order, and that block writes into them. The
     * same applies to TREE_GROWERS and EVMERA_BLOCK_SET just below. If any of them moved after
     * the block, it would still be null when the block runs.
     */
    public static final Map<String, RegistryObject<Block>> SPECIAL_POTTED_FLOWERS = new LinkedHashMap<>();

    // WOOD TYPE AND BLOCK SET - Required for doors, trapdoors, etc.
    public static final BlockSetType EVMERA_BLOCK_SET = BlockSetType.m_272115_(
            new BlockSetType("evmera"));

    // Tree growers map
    private static final Map<String, AbstractTreeGrower> TREE_GROWERS = new LinkedHashMap<>();

    static {
        // Initialize tree growers
        initializeTreeGrowers();

        // REGISTER ALL WOOD TYPE BLOCKS using the WOOD_TYPES array
        for (String woodType : WOOD_TYPES) {
            // Normalizing spaces and case lets entries be written loosely; "Great Oak" would
            // become great_oak. Current entries are already in that form, so they pass through
            // unchanged. Each lambda below captures this per-iteration variable, which ties every
            // deferred supplier to its own wood type.
            String formattedName = woodType.replace(" ", "_").toLowerCase();

            // Special handling for ice and rose wood type
            boolean isIce = "ice".equals(formattedName);
            // Ice swaps each component for its own Ice* class through a no-argument constructor
            // reference. Other types get DW or vanilla classes built from properties taken from a
            // vanilla block constant.
            boolean isRose = "rose".equals(formattedName);
            boolean isAsh = "ash".equals(formattedName);
            boolean isInfusedTwilight = "infused_twilight".equals(formattedName);
            // Three paths result. Ash gets only a log. Rose and infused_twilight get a log and a
            // wood block. Every other type gets a log, wood, both stripped variants and the full
            // component set below.
            boolean skipWoodBlocks = isRose || isInfusedTwilight;

            // Rose and infused twilight only get a log and wood
            if (!skipWoodBlocks) {
                // Logs and wood blocks (with ice special case)
                if (!isAsh) {
                    // The containsKey guards only matter if WOOD_TYPES lists a type twice. The
                    // later occurrence is then skipped instead of reaching register with a name
                    // the BLOCKS comment says must be unique.
                    if (!LOGS.containsKey(formattedName)) {
                        // Produces evmera:<type>_log, for example evmera:fir_log. The ternary only
                        // chooses between two suppliers; no block is built here, only when the
                        // registry later calls the chosen supplier.
                        LOGS.put(formattedName, register(formattedName + "_log",
                                isIce ? IceLog::new : () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_))));
                    }

                    if (!WOOD.containsKey(formattedName)) {
                        // The wood block reuses DWLog with a different vanilla block constant as
                        // its property source, so logs and wood differ only in properties and
                        // name.
                        WOOD.put(formattedName, register(formattedName + "_wood",
                                isIce ? IceWood::new : () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_))));
                    }

                    if (!STRIPPED_LOGS.containsKey(formattedName)) {
                        // The prefix comes first, giving stripped_<type>_log rather than
                        // <type>_stripped_log. For ice, the stripped log and stripped wood reuse
                        // IceLog and IceWood, the same classes as the unstripped blocks.
                        STRIPPED_LOGS.put(formattedName, register("stripped_" + formattedName + "_log",
                                isIce ? IceLog::new : () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_50010_))));
                    }

                    if (!STRIPPED_WOOD.containsKey(formattedName)) {
                        STRIPPED_WOOD.put(formattedName, register("stripped_" + formattedName + "_wood",
                                isIce ? IceWood::new : () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_50044_))));
                    }
                } else if (isAsh) {
                    // Ash stops here with a single log: no wood, stripped blocks, planks,
                    // components or signs.
                    if (!LOGS.containsKey(formattedName)) {
                        LOGS.put(formattedName, register(formattedName + "_log",
                                () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_))));
                    }
                }
            }
            else {
                // Just add the main logs and wood for skipped types
                if (!LOGS.containsKey(formattedName)) {
                    // Rose and infused_twilight get these two blocks from the same constructors as
                    // other non-ice types, but no stripped variants.
                    LOGS.put(formattedName, register(formattedName + "_log",
                            () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_))));
                }

                if (!WOOD.containsKey(formattedName)) {
                    WOOD.put(formattedName, register(formattedName + "_wood",
                            () -> new DWLog(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_))));
                }
            }
            // Components for all types except Rose, Infused Twilight and Ash
            if (!isRose && !isInfusedTwilight && !isAsh) {
                // These three excluded names are exactly the ones hasPlanks rejects, so
                // components, signs, barrels and chests all cover the same 28 types. Changing this
                // condition without hasPlanks would give signs or barrels to wood that has no
                // planks, or the reverse.
                if (!PLANKS.containsKey(formattedName)) {
                    // Registered as <type>_planks. It is put into PLANKS before the stairs below
                    // for the same key are registered.
                    PLANKS.put(formattedName, register(formattedName + "_planks",
                            isIce ? IcePlanks::new : () -> new DWPlanks(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_))));
                }

                if (!SLABS.containsKey(formattedName)) {
                    // Ice uses its own slab class; other types take slab properties from a vanilla
                    // block constant.
                    SLABS.put(formattedName, register(formattedName + "_slab",
                            isIce ? IceSlab::new :() -> new DWSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_))));
                }

                if (!STAIRS.containsKey(formattedName)) {
                    // The stairs receive a supplier rather than the planks block itself. The
                    // planks RegistryObject for this key is therefore resolved only when the
                    // stairs block is constructed, after the planks entry above has been
                    // registered.
                    STAIRS.put(formattedName, register(formattedName + "_stairs",
                            isIce ? IceStairs::new : () -> new DWStairs(() -> PLANKS.get(formattedName).get().m_49966_(),
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50086_))));
                }

                if (!FENCES.containsKey(formattedName)) {
                    // Non-ice fences are plain vanilla FenceBlock instances, the only vanilla
                    // class in this loop; every other component uses a DW class.
                    FENCES.put(formattedName, register(formattedName + "_fence",
                            isIce ? IceFence::new : () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_))));
                }

                if (!FENCE_GATES.containsKey(formattedName)) {
                    // Fence gates and the signs below take their WoodType from getWoodType. Ice
                    // never calls it, because its branch uses IceFenceGate::new.
                    FENCE_GATES.put(formattedName, register(formattedName + "_fence_gate",
                            isIce ? IceFenceGate::new : () -> new DWFenceGate(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_),
                            getWoodType(formattedName))));
                }

                if (!DOORS.containsKey(formattedName)) {
                    // All non-ice doors, trapdoors, pressure plates and buttons share
                    // EVMERA_BLOCK_SET instead of one set per wood type.
                    DOORS.put(formattedName, register(formattedName + "_door",
                            isIce ? IceDoor::new : () -> new DWDoor(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_),
                            EVMERA_BLOCK_SET)));
                }

                if (!TRAPDOORS.containsKey(formattedName)) {
                    TRAPDOORS.put(formattedName, register(formattedName + "_trapdoor",
                            isIce ? IceTrapdoor::new : () -> new DWTrapdoor(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_),
                            EVMERA_BLOCK_SET)));
                }

                if (!PRESSURE_PLATES.containsKey(formattedName)) {
                    // Non-ice pressure plates are built with Sensitivity.EVERYTHING.
                    PRESSURE_PLATES.put(formattedName, register(formattedName + "_pressure_plate",
                            isIce ? IcePressurePlate::new : () -> new DWPressurePlate(PressurePlateBlock.Sensitivity.EVERYTHING,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50167_),
                            EVMERA_BLOCK_SET)));
                }

                if (!BUTTONS.containsKey(formattedName)) {
                    // The arguments 30 and true are passed through to DWButton unchanged.
                    BUTTONS.put(formattedName, register(formattedName + "_button",
                            isIce ? IceButton::new : () -> new DWButton(BlockBehaviour.Properties.m_60926_(Blocks.f_50251_),
                            EVMERA_BLOCK_SET, 30, true)));
                }
            }
        }

        // Signs for every wood type that has planks
        for (String woodType : WOOD_TYPES) {
            // This second pass over WOOD_TYPES runs after the first loop has finished, so every
            // sign entry comes after every wood component in BLOCKS.
            String formattedName = woodType.replace(" ", "_").toLowerCase();
            boolean isIce = "ice".equals(formattedName);

            // hasPlanks excludes ash, rose and infused_twilight, matching the component loop
            // above.
            if (hasPlanks(formattedName)) {

                if (!STANDING_SIGNS.containsKey(formattedName)) {
                    // Each planked wood type gets four signs: <type>_sign, <type>_wall_sign,
                    // <type>_hanging_sign and <type>_wall_hanging_sign. Each is stored under the
                    // plain wood type key in its own map.
                    STANDING_SIGNS.put(formattedName, register(formattedName + "_sign",
                            isIce ? IceSign::new : () -> new DWSign(BlockBehaviour.Properties.m_60926_(Blocks.f_50095_),
                            getWoodType(formattedName))));
                }

                if (!WALL_SIGNS.containsKey(formattedName)) {
                    WALL_SIGNS.put(formattedName, register(formattedName + "_wall_sign",
                            isIce ? IceWallSign::new : () -> new DWWallSign(BlockBehaviour.Properties.m_60926_(Blocks.f_50158_),
                            getWoodType(formattedName))));
                }
                if (!HANGING_SIGNS.containsKey(formattedName)) {
                    // Hanging and wall hanging signs take properties from vanilla block constants
                    // that differ from those used for the standing and wall signs.
                    HANGING_SIGNS.put(formattedName, register(formattedName + "_hanging_sign",
                            isIce ? IceHangingSign::new : () -> new DWHangingSign(BlockBehaviour.Properties.m_60926_(Blocks.f_244319_),
                            getWoodType(formattedName))));
                }

                if (!WALL_HANGING_SIGNS.containsKey(formattedName)) {
                    WALL_HANGING_SIGNS.put(formattedName, register(formattedName + "_wall_hanging_sign",
                            isIce ? IceWallHangingSign::new : () -> new DWWallHangingSign(BlockBehaviour.Properties.m_60926_(Blocks.f_244093_),
                            getWoodType(formattedName))));
                }
            }
        }
        // REGISTER ALL LEAVES BLOCKS using the LEAVES_TYPES array
        for (String leavesType : LEAVES_TYPES) {
            String formattedName = leavesType.replace(" ", "_").toLowerCase();

            // Example: white_cherry is in PARTICLE_LEAVES, so it becomes a DWLeavesWithParticles
            // registered as white_cherry_leaves. aspen is not, so it becomes a plain DWLeaves.
            // Both classes also receive the formatted name as a string.
            if (PARTICLE_LEAVES.contains(formattedName)) {
                LEAVES.put(formattedName, register(formattedName + "_leaves",
                        () -> new DWLeavesWithParticles(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60977_(), formattedName)));
            } else {
                LEAVES.put(formattedName, register(formattedName + "_leaves",
                        () -> new DWLeaves(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_), formattedName)));
            }
        }

        // REGISTER SPECIFIC TYPE OF LEAVES AND FLOWERS
        for (String leavesType : LEAVES_TYPES) {
            String formattedName = leavesType.replace(" ", "_").toLowerCase();
            // Most types fall through both switches there and register nothing. Only rose,
            // great_oak, blueveila, wisteria, icy_wisteria, medinilla, karagana and chestnut add a
            // block from this loop.
            registerSpecialLeavesAndFlowers(formattedName);
        }
        // Hanging-only types such as brugmansia get no _leaves block, only whatever
        // registerSpecialLeavesAndFlowers adds for them.
        for (String leavesType : HANGING_LEAVES_TYPES) {
            String formattedName = leavesType.replace(" ", "_").toLowerCase();
            registerSpecialLeavesAndFlowers(formattedName);
        }

        // REGISTER ALL SAPLINGS using the SAPLINGS_TYPES array
        for (String saplingType : SAPLINGS_TYPES) {
            String formattedName = saplingType.replace(" ", "_").toLowerCase();

            // Example: fey_bell_seedling stays fey_bell_seedling, while pear becomes pear_sapling.
            // The map key stays the formatted entry in both cases.
            String registrationName = formattedName.endsWith("_seedling") ?
                    formattedName : formattedName + "_sapling";

            // getOrDefault evaluates its second argument before the lookup, so a DefaultTreeGrower
            // instance is created on every pass; only names without a TREE_GROWERS entry end up
            // using it. The grower is chosen here, outside the supplier, and captured by it.
            AbstractTreeGrower treeGrower = TREE_GROWERS.getOrDefault(formattedName,
                    new EvmeraTreeGrowers.DefaultTreeGrower());

            // glow_shroom is the only sapling whose properties get a constant per-state value of
            // 12, through the same builder call registerMushroom uses for its lightLevel.
            // registerPottedSaplings repeats this for the glow_shroom pot.
            if (!SAPLINGS.containsKey(formattedName)) {
                if ("glow_shroom".equals(formattedName)) {
                    SAPLINGS.put(formattedName, register(registrationName,
                            () -> new DWSapling(treeGrower,
                                    BlockBehaviour.Properties.m_60926_(Blocks.f_50746_).m_60953_(state -> 12))));
                } else {
                    SAPLINGS.put(formattedName, register(registrationName,
                            () -> new DWSapling(treeGrower,
                                    BlockBehaviour.Properties.m_60926_(Blocks.f_50746_))));
                }
            }
        }
    }


    // SHROOM BLOCKS
    public static final RegistryObject<Block> GRAY_BARK_SHROOM = register("gray_bark_shroom",
            () -> new BarkShroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283818_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_().m_278166_(PushReaction.DESTROY)));

    /**
     * Bark shrooms share one property chain and differ only in map color. The registered name need
     * not match the field name: BLUE_BARK_SHROOM is evmera:glimmering_bluecap.
     */
    public static final RegistryObject<Block> BLUE_BARK_SHROOM = register("glimmering_bluecap",
            () -> new BarkShroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283743_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_().m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> SHIITAKE = register("shiitake",
            () -> new BarkShroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_().m_278166_(PushReaction.DESTROY)));

    /**
     * Twilight adds a constant per-state value of 8 to the shared bark shroom chain, through the
     * builder call registerMushroom uses for lightLevel.
     */
    public static final RegistryObject<Block> TWILIGHT_BARK_SHROOM = register("twilight_bark_shroom",
            () -> new BarkShroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_()
                    .m_60953_(state -> 8).m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> CHICKEN_OF_THE_WOODS = register("chicken_of_the_woods",
            () -> new BarkShroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283832_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_().m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> BEEFSTEAK_FUNGUS = register("beefsteak_fungus",
            () -> new BarkShroomBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_().m_278166_(PushReaction.DESTROY)));

    /**
     * The per-state value depends on BogGlimmer.LIT: 12 when the property is true and 0 when it is
     * false. The block's current state, not a fixed number, decides it.
     */
    public static final RegistryObject<Block> BOG_GLIMMER = register("bog_glimmer",
            () -> new BogGlimmer(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283784_).m_60966_().m_60918_(SoundType.f_56711_)
                    .m_60955_().m_60910_().m_60977_().m_278166_(PushReaction.DESTROY)
                    .m_60953_(state -> state.m_61143_(BogGlimmer.LIT) ? 12 : 0)));

    /**
     * Built from a fresh properties object rather than a vanilla block, with hardness-style value
     * 0.5F set explicitly.
     */
    public static final RegistryObject<Block> ICE_CRYSTAL = register("ice_crystal",
            () -> new IceCrystal(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283828_).m_60918_(SoundType.f_56744_)
                    .m_60978_(0.5F).m_60955_().m_60977_()));

    /**
     * Also starts from fresh properties, adding a BASEDRUM note block instrument and a 0.75F
     * value.
     */
    public static final RegistryObject<Block> CALCITE_TUFA = register("calcite_tufa",
            () -> new CalciteTufa(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283919_).m_280658_(NoteBlockInstrument.BASEDRUM)
                    .m_60918_(SoundType.f_154660_).m_60999_().m_60978_(0.75F)));

    /**
     * Both jade vines use the same class and properties, and each passes the same string it is
     * registered under as the constructor's name argument.
     */
    public static final RegistryObject<Block> JADE_VINE = register("jade_vine",
            () -> new JadeVine(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_), "jade_vine"));
    public static final RegistryObject<Block> JADE_VINE_RED = register("jade_vine_red",
            () -> new JadeVine(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_),"jade_vine_red"));

    public static final RegistryObject<Block> BAMBOO_TRUNK = register("bamboo_trunk",
            () -> new BambooTrunk());

    /**
     * Fresh properties with two explicit values, 0.3F and 2.0F, in one builder call.
     */
    public static final RegistryObject<Block> GROUND_MOSS = register("ground_moss",
            () -> new GroundMoss(BlockBehaviour.Properties.m_284310_()
                    .m_60918_(SoundType.f_154669_).m_60913_(0.3F, 2.0F)
                    .m_60910_().m_60955_()));

    public static final RegistryObject<Block> GIANT_HORSETAIL = register("giant_horsetail",
            () -> new GiantHorsetail(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56755_)
                    .m_60978_(2.0F).m_60955_().m_278183_()));

    public static final RegistryObject<Block> CLAY_DIRT = register("clay_dirt",
            () -> new ClayDirt());

    /**
     * A DWSoil whose properties come from a vanilla block constant; it is the only soil block
     * registered in this class.
     */
    public static final RegistryObject<Block> RUBY_MAPLE_PODZOL = register("ruby_maple_podzol",
            () -> new DWSoil(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)));

    /**
     * The bayou roots chain sets a map color, two values 1.5F and 2.0F, a sound type and several
     * flag-style builder calls.
     */
    public static final RegistryObject<Block> BAYOU_ROOTS = register("bayou_roots",
            () -> new BayouRoots(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_)
                    .m_60913_(1.5F, 2.0F).m_60918_(SoundType.f_56736_).m_60955_()
                    .m_280606_().m_60988_().m_278183_()));

    /**
     * Pomegranate, pear and coconut blocks share one chain: the same vanilla block constant the
     * leaves loop uses, then 4.0F and 2.0F, a sound type and two more builder calls.
     */
    public static final RegistryObject<Block> POMEGRANATE_BLOCK = register("pomegranate_block",
            () -> new PomegranateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60913_(4.0F, 2.0F).m_60918_(SoundType.f_56740_).m_60955_().m_60977_()));

    public static final RegistryObject<Block> PEAR_BLOCK = register("pear_block",
            () -> new PearBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60913_(4.0F, 2.0F).m_60918_(SoundType.f_56740_).m_60955_().m_60977_()));

    public static final RegistryObject<Block> COCONUT_BLOCK = register("coconut_block",
            () -> new CoconutBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60913_(4.0F, 2.0F).m_60918_(SoundType.f_56740_).m_60955_().m_60977_()));

    public static final RegistryObject<Block> SPANISH_MOSS = register("spanish_moss",
            () -> new SpanishMoss());

    public static final RegistryObject<Block> ELDERTWINE = register("eldertwine",
            () -> new Eldertwine());

    public static final RegistryObject<Block> ELDERTWINE_FLOWER = register("eldertwine_flower",
            () -> new EldertwineFlower());

    /**
     * Several differently named vines, and later several hanging leaves, are plain DWVines over
     * the same vanilla base; they differ only by registered name.
     */
    public static final RegistryObject<Block> FLORIVYNE = register("florivyne",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> WILLOW_VINE = register("willow_vine",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));


    public static final RegistryObject<Block> TRUMPET_VINE = register("trumpet_vine",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> PINK_CLEMATIS = register("pink_clematis",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> WHITE_FLOWERING_VINE = register("white_flowering_vine",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> HYBISCUS_VINE = register("hybiscus_vine",
            () -> new HybiscusVine());

    public static final RegistryObject<Block> HYBISCUS_BLOSSOM = register("hybiscus_blossom",
            () -> new HybiscusBlossom());

    public static final RegistryObject<Block> NIGHT_BLOSSOM_VINE = register("night_blossom_vine",
            () -> new NightBlossomVine());

    public static final RegistryObject<Block> NIGHT_BLOSSOM = register("night_blossom",
            () -> new NightBlossom());

    public static final RegistryObject<Block> EMBERFALL_VINE = register("emberfall_vine",
            () -> new EmberfallVine());

    /**
     * The field name and registered name differ here (emberfall_blossom), as they do for
     * SWAMP_MOONPUFF_FLOWER (swamp_moonpuff). Code that builds names from fields would not match.
     */
    public static final RegistryObject<Block> EMBERFALL_FLOWER = register("emberfall_blossom",
            () -> new EmberfallFlower());

    public static final RegistryObject<Block> SWAMP_MOONPUFF_VINE = register("swamp_moonpuff_vine",
            () -> new SwampMoonpuffVine());

    public static final RegistryObject<Block> SWAMP_MOONPUFF_FLOWER = register("swamp_moonpuff",
            () -> new SwampMoonpuff());

    public static final RegistryObject<Block> PASSION_FLOWER_VINE = register("passion_flower_vine",
            () -> new PassionFlowerVine());

    /**
     * These hanging leaves are fields, not entries in HANGING_LEAVES. The client tint loops, which
     * read only the maps, never reach them.
     */
    public static final RegistryObject<Block> SILVER_WILLOW_HANGING_LEAVES = register("silver_willow_hanging_leaves",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> BAYOU_HANGING_LEAVES = register("bayou_hanging_leaves",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> WILLOW_HANGING_LEAVES = register("willow_hanging_leaves",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> SWAMP_WILLOW_HANGING_LEAVES = register("swamp_willow_hanging_leaves",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    public static final RegistryObject<Block> GREAT_WILLOW_HANGING_LEAVES = register("great_willow_hanging_leaves",
            () -> new DWVines(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_)));

    /**
     * Three registered names share the AutumnalFallenLeaves class with no arguments.
     */
    public static final RegistryObject<Block> AUTUMNAL_FALLEN_LEAVES = register("autumnal_fallen_leaves",
            () -> new AutumnalFallenLeaves());

    public static final RegistryObject<Block> RUBY_MAPLE_FALLEN_LEAVES_PILE = register("ruby_maple_fallen_leaves_pile",
            () -> new AutumnalFallenLeaves());

    public static final RegistryObject<Block> RUBY_MAPLE_FALLEN_LEAVES = register("ruby_maple_fallen_leaves",
            () -> new AutumnalFallenLeaves());

    /**
     * The three hydrangea flower blocks repeat the property chain used for chestnut tree flowers
     * in registerSpecialLeavesAndFlowers, but they are fields rather than TREE_FLOWERS entries.
     */
    public static final RegistryObject<Block> HYDRANGEA_FLOWERS = register("hydrangea_flowers",
            () -> new DWTreeFlowers(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_).m_60978_(0.2F).m_60977_()
                    .m_60918_(SoundType.f_56740_).m_60955_()
            ));
    public static final RegistryObject<Block> HYDRANGEA_PINK_FLOWERS = register("hydrangea_pink_flowers",
            () -> new DWTreeFlowers(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_).m_60978_(0.2F).m_60977_()
                    .m_60918_(SoundType.f_56740_).m_60955_()
            ));
    public static final RegistryObject<Block> HYDRANGEA_WHITE_FLOWERS = register("hydrangea_white_flowers",
            () -> new DWTreeFlowers(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_).m_60978_(0.2F).m_60977_()
                    .m_60918_(SoundType.f_56740_).m_60955_()
            ));

    /**
     * Each stem gets two suppliers: one looks up the seedling in SAPLINGS and calls m_5456_ on it,
     * the other returns the shared stem item from EvmeraModItems. Both run only when the stem
     * calls them. If the key does not match a SAPLINGS_TYPES entry exactly, the map returns null
     * and the call throws. The boolean and the optional FlowerType are passed through unchanged.
     */
    public static final RegistryObject<Block> GIANT_BELLFLOWER_STEM = register("fey_bell_stem",
            () -> new DWGiantStem(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("fey_bell_seedling").get().m_5456_(), () -> EvmeraModItems.PLANT_STEM.get(), false, DWGiantStem.FlowerType.THIN )
    );
    /**
     * Same pattern as the fey bell stem, but without a FlowerType argument, so DWGiantStem's
     * shorter constructor is used.
     */
    public static final RegistryObject<Block> GIANT_ALLIUM_STEM = register("blue_star_lily_stem",
            () -> new DWGiantStem(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("blue_star_lily_seedling").get().m_5456_(), () -> EvmeraModItems.PLANT_STEM.get(), false)
    );
    public static final RegistryObject<Block> GIANT_AMMI_STEM = register("whiteveil_grace_stem",
            () -> new DWGiantStem(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("whiteveil_grace_seedling").get().m_5456_(), () -> EvmeraModItems.PLANT_STEM.get(), false)
    );
    public static final RegistryObject<Block> GIANT_PANSY_STEM = register("softface_flower_stem",
            () -> new DWGiantStem(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("softface_flower_seedling").get().m_5456_(), () -> EvmeraModItems.PLANT_STEM.get(), false, DWGiantStem.FlowerType.THIN )
    );
    /**
     * This is the only stem that passes true for the boolean argument.
     */
    public static final RegistryObject<Block> GIANT_DATURA_STEM = register("witchs_chalice_stem",
            () -> new DWGiantStem(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("witchs_chalice_seedling").get().m_5456_(), () -> EvmeraModItems.PLANT_STEM.get(), true)
    );
    public static final RegistryObject<Block> GIANT_HELLEBORUS_STEM = register("helleborus_stem",
            () -> new DWGiantStem(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("helleborus_seedling").get().m_5456_(), () -> EvmeraModItems.PLANT_STEM.get(), false, DWGiantStem.FlowerType.THIN)
    );

    /**
     * Each giant flower pairs with a stem above through the same seedling key and supplies its own
     * petal item from EvmeraModItems. For example, the block registered as fey_bell uses the
     * seedling key fey_bell_seedling.
     */
    public static final RegistryObject<Block> GIANT_BELLFLOWER = register("fey_bell",
            () -> new DWGiantFlower(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_284180_(MapColor.f_283915_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("fey_bell_seedling").get().m_5456_(),
                    () -> EvmeraModItems.GIANT_BELLFLOWER_PETALS.get()));
    public static final RegistryObject<Block> GIANT_ALLIUM = register("blue_star_lily",
            () -> new DWGiantFlower(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_284180_(MapColor.f_283915_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("blue_star_lily_seedling").get().m_5456_(), () -> EvmeraModItems.GIANT_ALLIUM_PETALS.get()));
    public static final RegistryObject<Block> GIANT_AMMI = register("whiteveil_grace",
            () -> new DWGiantFlower(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_284180_(MapColor.f_283915_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("whiteveil_grace_seedling").get().m_5456_(), () -> EvmeraModItems.GIANT_AMMI_PETALS.get()));
    public static final RegistryObject<Block> GIANT_PANSY = register("softface_flower",
            () -> new DWGiantFlower(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_284180_(MapColor.f_283915_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("softface_flower_seedling").get().m_5456_(), () -> EvmeraModItems.GIANT_PANSY_PETALS.get()));
    public static final RegistryObject<Block> GIANT_DATURA = register("witchs_chalice",
            () -> new DWGiantFlower(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_284180_(MapColor.f_283915_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("witchs_chalice_seedling").get().m_5456_(), () -> EvmeraModItems.GIANT_DATURA_PETALS.get()));
    public static final RegistryObject<Block> GIANT_HELLEBORUS = register("helleborus",
            () -> new DWGiantFlower(BlockBehaviour.Properties.m_60926_(Blocks.f_50571_).m_284180_(MapColor.f_283915_).m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_),
                    () -> SAPLINGS.get("helleborus_seedling").get().m_5456_(), () -> EvmeraModItems.GIANT_HELLEBORUS_PETALS.get()));

    /**
     * These four fields are also the direct cases in getBlockByName, which wraps them in special
     * pots.
     */
    public static final RegistryObject<Block> MIDNIGHT_TRILLIUM = register("midnight_trillium",
            () -> new MidnightTrillium());

    public static final RegistryObject<Block> PINK_SHROOM = register("pink_shroom",
            () -> new PinkShroom());

    public static final RegistryObject<Block> FAIRY_RAINDROP = register("fairy_raindrop",
            () -> new FairyRaindrop());

    public static final RegistryObject<Block> ICETER = register("iceter",
            () -> new Iceter());

    static {
        // The order of these calls sets registration order. Plants and mushrooms are registered
        // before the pots that wrap them, and barrels and chests come last. The block also sits
        // after the field initializers, so the fields that special pots wrap are registered before
        // those pots.
        registerFlowersAndPlants();
        registerShroomBlocks();
        registerMushrooms();
        registerPottedPlants();
        // Barrels and chests come last, so their entries follow every plant and pot entry in
        // BLOCKS.
        registerBarrelsAndChests();
    }

    // Helper methods
    private static WoodType getWoodType(String woodType) {
        // Every planked type in WOOD_TYPES has a case here, so the default vanilla WoodType
        // applies only to other names. The shown callers pass only planked non-ice types, because
        // ice uses its own constructors.
        return switch (woodType) {
            case "aspen" -> EvmeraWoodTypes.ASPEN;
            case "bald_cypress" -> EvmeraWoodTypes.BALD_CYPRESS;
            case "baobab" -> EvmeraWoodTypes.BAOBAB;
            case "bayou" -> EvmeraWoodTypes.BAYOU;
            case "bloodwood" -> EvmeraWoodTypes.BLOODWOOD;
            case "blueveila" -> EvmeraWoodTypes.BLUEVEILA;
            case "fir" -> EvmeraWoodTypes.FIR;
            case "great_oak" -> EvmeraWoodTypes.GREAT_OAK;
            case "great_willow" -> EvmeraWoodTypes.GREAT_WILLOW;
            case "grimholt" -> EvmeraWoodTypes.GRIMHOLT;
            case "hemlock" -> EvmeraWoodTypes.HEMLOCK;
            case "hydroom" -> EvmeraWoodTypes.HYDROOM;
            case "ice" -> EvmeraWoodTypes.ICE;
            case "mahogany" -> EvmeraWoodTypes.MAHOGANY;
            case "old_oak" -> EvmeraWoodTypes.OLD_OAK;
            case "ruby_maple" -> EvmeraWoodTypes.RUBY_MAPLE;
            case "pine" -> EvmeraWoodTypes.PINE;
            case "poplar" -> EvmeraWoodTypes.POPLAR;
            case "purpleheart" -> EvmeraWoodTypes.PURPLEHEART;
            case "redheart" -> EvmeraWoodTypes.REDHEART;
            case "redwood" -> EvmeraWoodTypes.REDWOOD;
            case "swamp" -> EvmeraWoodTypes.SWAMP;
            case "swamp_willow" -> EvmeraWoodTypes.SWAMP_WILLOW;
            case "twilight" -> EvmeraWoodTypes.TWILIGHT;
            case "twisted_vines" -> EvmeraWoodTypes.TWISTED_VINES;
            case "palm" -> EvmeraWoodTypes.PALM;
            case "willow" -> EvmeraWoodTypes.WILLOW;
            case "yellow_acacia" -> EvmeraWoodTypes.YELLOW_ACACIA;
            default -> WoodType.f_61830_;
        };
    }
    /**
     * Lists standing signs first, then wall signs, each in WOOD_TYPES order because the maps are
     * LinkedHashMaps. With 28 planked types the result holds 56 blocks. It calls get on each
     * RegistryObject, so it only works once the blocks have been registered.
     */
    public static List<Block> getAllSignBlocks() {
        List<Block> blocks = new ArrayList<>();
        blocks.addAll(STANDING_SIGNS.values().stream().map(RegistryObject::get).toList());
        blocks.addAll(WALL_SIGNS.values().stream().map(RegistryObject::get).toList());
        return blocks;
    }
    /**
     * Same shape as getAllSignBlocks, for the hanging sign and wall hanging sign maps, again 28
     * each.
     */
    public static List<Block> getAllHangingSignBlocks() {
        List<Block> blocks = new ArrayList<>();
        blocks.addAll(HANGING_SIGNS.values().stream().map(RegistryObject::get).toList());
        blocks.addAll(WALL_HANGING_SIGNS.values().stream().map(RegistryObject::get).toList());
        return blocks;
    }

    /**
     * Most registrations in this class go through here. registerPottedBigFlower calls
     * BLOCKS.register directly, which has the same effect.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> supplier) {
        return BLOCKS.register(name, supplier);
    }

    /**
     * Keys are raw SAPLINGS_TYPES entries, including the _seedling suffix for the giant flowers,
     * and the sapling loop looks them up with the formatted name. This must run before that loop,
     * which is why the first static block calls it first. A key with no matching sapling entry is
     * never read.
     */
    private static void initializeTreeGrowers() {
        TREE_GROWERS.put("brown_shroom", new EvmeraTreeGrowers.BrownShroomTreeGrower());
        TREE_GROWERS.put("icy_cherry", new EvmeraTreeGrowers.IcyCherryTreeGrower());
        TREE_GROWERS.put("purple_shroom", new EvmeraTreeGrowers.PurpleShroomTreeGrower());
        TREE_GROWERS.put("pink_shroom", new EvmeraTreeGrowers.PinkShroomTreeGrower());
        TREE_GROWERS.put("green_shroom", new EvmeraTreeGrowers.GreenShroomTreeGrower());
        TREE_GROWERS.put("glow_shroom", new EvmeraTreeGrowers.GlowShroomTreeGrower());
        TREE_GROWERS.put("hydrangea", new EvmeraTreeGrowers.HydrangeaTreeGrower());
        TREE_GROWERS.put("hydrangea_blue", new EvmeraTreeGrowers.HydrangeaBlueTreeGrower());
        TREE_GROWERS.put("hydrangea_pink", new EvmeraTreeGrowers.HydrangeaPinkTreeGrower());
        TREE_GROWERS.put("hydrangea_white", new EvmeraTreeGrowers.HydrangeaWhiteTreeGrower());
        TREE_GROWERS.put("lush_pine", new EvmeraTreeGrowers.LushPineTreeGrower());
        TREE_GROWERS.put("dw_asian_pine", new EvmeraTreeGrowers.DWCedarTreeGrower());
        TREE_GROWERS.put("fey_bell_seedling", new EvmeraTreeGrowers.GiantBellflowerTreeGrower());
        TREE_GROWERS.put("softface_flower_seedling", new EvmeraTreeGrowers.GiantPansyTreeGrower());
        TREE_GROWERS.put("whiteveil_grace_seedling", new EvmeraTreeGrowers.GiantAmmiTreeGrower());
        TREE_GROWERS.put("blue_star_lily_seedling", new EvmeraTreeGrowers.GiantAlliumTreeGrower());
        TREE_GROWERS.put("witchs_chalice_seedling", new EvmeraTreeGrowers.GiantDaturaTreeGrower());
        TREE_GROWERS.put("helleborus_seedling", new EvmeraTreeGrowers.GiantHelleborusTreeGrower());
        TREE_GROWERS.put("pear", new EvmeraTreeGrowers.PearTreeGrower());
        TREE_GROWERS.put("pomegranate", new EvmeraTreeGrowers.PomegranateTreeGrower());
        TREE_GROWERS.put("aspen", new EvmeraTreeGrowers.AspenTreeGrower());
        TREE_GROWERS.put("autumnal", new EvmeraTreeGrowers.AutumnalTreeGrower());
        TREE_GROWERS.put("bald_cypress", new EvmeraTreeGrowers.BaldCypressTreeGrower());
        TREE_GROWERS.put("baobab", new EvmeraTreeGrowers.BaobabTreeGrower());
        TREE_GROWERS.put("bayou", new EvmeraTreeGrowers.BayouTreeGrower());
        TREE_GROWERS.put("bloodwood", new EvmeraTreeGrowers.BloodwoodTreeGrower());
        TREE_GROWERS.put("chestnut", new EvmeraTreeGrowers.ChestnutTreeGrower());
        TREE_GROWERS.put("brown_autumnal", new EvmeraTreeGrowers.BrownAutumnalTreeGrower());
        TREE_GROWERS.put("scarlet_maple", new EvmeraTreeGrowers.ScarletAutumnalTreeGrower());
        TREE_GROWERS.put("dw_birch", new EvmeraTreeGrowers.DWBirchTreeGrower());
        TREE_GROWERS.put("dw_mangrove", new EvmeraTreeGrowers.DWMangroveTreeGrower());
        TREE_GROWERS.put("dw_spruce", new EvmeraTreeGrowers.DWSpruceTreeGrower());
        TREE_GROWERS.put("dw_oak", new EvmeraTreeGrowers.DWOakTreeGrower());
        TREE_GROWERS.put("dw_dark_oak", new EvmeraTreeGrowers.DWDarkOakTreeGrower());
        TREE_GROWERS.put("dw_old_birch", new EvmeraTreeGrowers.DWOldBirchTreeGrower());
        TREE_GROWERS.put("dw_mega_pine", new EvmeraTreeGrowers.DWMegaPineTreeGrower());
        TREE_GROWERS.put("fir", new EvmeraTreeGrowers.FirTreeGrower());
        TREE_GROWERS.put("great_oak", new EvmeraTreeGrowers.GreatOakTreeGrower());
        TREE_GROWERS.put("great_willow", new EvmeraTreeGrowers.GreatWillowTreeGrower());
        TREE_GROWERS.put("hemlock", new EvmeraTreeGrowers.HemlockTreeGrower());
        TREE_GROWERS.put("holly", new EvmeraTreeGrowers.HollyTreeGrower());
        TREE_GROWERS.put("hydroom", new EvmeraTreeGrowers.HydroomTreeGrower());
        TREE_GROWERS.put("icy", new EvmeraTreeGrowers.IcyTreeGrower());
        TREE_GROWERS.put("brugmansia", new EvmeraTreeGrowers.BrugmansiaTreeGrower());
        TREE_GROWERS.put("karagana", new EvmeraTreeGrowers.KaraganaTreeGrower());
        TREE_GROWERS.put("larch", new EvmeraTreeGrowers.LarchTreeGrower());
        TREE_GROWERS.put("lilac", new EvmeraTreeGrowers.LilacTreeGrower());
        TREE_GROWERS.put("mahogany", new EvmeraTreeGrowers.MahoganyTreeGrower());
        TREE_GROWERS.put("magnolia", new EvmeraTreeGrowers.MagnoliaTreeGrower());
        TREE_GROWERS.put("medinilla", new EvmeraTreeGrowers.MedinillaTreeGrower());
        TREE_GROWERS.put("palm", new EvmeraTreeGrowers.PalmTreeGrower());
        TREE_GROWERS.put("orange_autumnal", new EvmeraTreeGrowers.OrangeAutumnalTreeGrower());
        TREE_GROWERS.put("orange_jungle", new EvmeraTreeGrowers.OrangeJungleTreeGrower());
        TREE_GROWERS.put("pink_jungle", new EvmeraTreeGrowers.PinkJungleTreeGrower());
        TREE_GROWERS.put("pristine_oak", new EvmeraTreeGrowers.PristineOakTreeGrower());
        TREE_GROWERS.put("pine", new EvmeraTreeGrowers.PineTreeGrower());
        TREE_GROWERS.put("pink_cherry", new EvmeraTreeGrowers.PinkCherryTreeGrower());
        TREE_GROWERS.put("white_cherry", new EvmeraTreeGrowers.WhiteCherryTreeGrower());
        TREE_GROWERS.put("poplar", new EvmeraTreeGrowers.PoplarTreeGrower());
        TREE_GROWERS.put("purpleheart", new EvmeraTreeGrowers.PurpleheartTreeGrower());
        TREE_GROWERS.put("redheart", new EvmeraTreeGrowers.RedheartTreeGrower());
        TREE_GROWERS.put("red_autumnal", new EvmeraTreeGrowers.RedAutumnalTreeGrower());
        TREE_GROWERS.put("redwood", new EvmeraTreeGrowers.RedwoodTreeGrower());
        TREE_GROWERS.put("ruby_maple", new EvmeraTreeGrowers.RubyMapleTreeGrower());
        TREE_GROWERS.put("seasonal_oak", new EvmeraTreeGrowers.SeasonalOakTreeGrower());
        TREE_GROWERS.put("grimholt", new EvmeraTreeGrowers.GrimholtTreeGrower());
        TREE_GROWERS.put("silver_cypress", new EvmeraTreeGrowers.SilverCypressTreeGrower());
        TREE_GROWERS.put("silver_willow", new EvmeraTreeGrowers.SilverWillowTreeGrower());
        TREE_GROWERS.put("swamp", new EvmeraTreeGrowers.SwampTreeGrower());
        TREE_GROWERS.put("swamp_willow", new EvmeraTreeGrowers.SwampWillowTreeGrower());
        TREE_GROWERS.put("willow", new EvmeraTreeGrowers.WillowTreeGrower());
        TREE_GROWERS.put("snowy", new EvmeraTreeGrowers.SnowyTreeGrower());
        TREE_GROWERS.put("wisteria", new EvmeraTreeGrowers.WisteriaTreeGrower());
        TREE_GROWERS.put("yellow_acacia", new EvmeraTreeGrowers.YellowAcaciaTreeGrower());
        TREE_GROWERS.put("yellow_autumnal", new EvmeraTreeGrowers.YellowAutumnalTreeGrower());
        TREE_GROWERS.put("red_azalea", new EvmeraTreeGrowers.RedAzaleaTreeGrower());
        TREE_GROWERS.put("blue_azalea", new EvmeraTreeGrowers.BlueAzaleaTreeGrower());
        TREE_GROWERS.put("yellow_azalea", new EvmeraTreeGrowers.YellowAzaleaTreeGrower());
        TREE_GROWERS.put("orange_azalea", new EvmeraTreeGrowers.OrangeAzaleaTreeGrower());
        TREE_GROWERS.put("rose", new EvmeraTreeGrowers.RoseTreeGrower());
        TREE_GROWERS.put("horsetail", new EvmeraTreeGrowers.HorsetailTreeGrower());
        TREE_GROWERS.put("fall_red", new EvmeraTreeGrowers.FallRedTreeGrower());
        TREE_GROWERS.put("red_peach", new EvmeraTreeGrowers.RedPeachTreeGrower());
        TREE_GROWERS.put("twilight", new EvmeraTreeGrowers.TwilightTreeGrower());
        TREE_GROWERS.put("ice_spruce", new EvmeraTreeGrowers.IceSpruceTreeGrower());
        TREE_GROWERS.put("blueveila", new EvmeraTreeGrowers.BlueveilaTreeGrower());
        TREE_GROWERS.put("icy_wisteria", new EvmeraTreeGrowers.IcyWisteriaTreeGrower());
        TREE_GROWERS.put("blue_spruce", new EvmeraTreeGrowers.BlueSpruceTreeGrower());
        TREE_GROWERS.put("old_oak", new EvmeraTreeGrowers.OldOakTreeGrower());
        TREE_GROWERS.put("bamboo", new EvmeraTreeGrowers.BambooTreeGrower());
    }

    /**
     * Registers the four plant groups in a fixed order: flowers, water plants, water lilies, then
     * double plants. Every name is registered bare, with no suffix.
     */
    private static void registerFlowersAndPlants() {
        for (String flower : flowers) {
            String formattedName = flower.replace(" ", "_").toLowerCase();

            // Example: clover is in the replaceable set and becomes a DWReplaceablePlant.
            // pink_clover and white_clover are not exact matches, so they become DWFlower. Both
            // classes get the same effect supplier, the number 7, the same properties and the
            // name; only the class differs.
            if (isReplaceablePlant(formattedName)) {
                FLOWERS.put(formattedName, register(formattedName, () -> new DWReplaceablePlant(() -> MobEffects.f_19618_, 7,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50112_).m_284180_(MapColor.f_283915_).m_222979_(BlockBehaviour.OffsetType.XZ),
                        formattedName)));
            } else {
                FLOWERS.put(formattedName, register(formattedName, () -> new DWFlower(() -> MobEffects.f_19618_, 7,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50112_).m_284180_(MapColor.f_283915_).m_222979_(BlockBehaviour.OffsetType.XZ),
                        formattedName)));
            }
        }

        // Register standard waterplants using DWWaterplant
        for (String waterplant : waterplants) {
            String formattedName = waterplant.replace(" ", "_").toLowerCase();
            // Water plants start from fresh properties rather than a vanilla block, unlike the
            // flowers above.
            WATERPLANTS.put(formattedName, register(formattedName, () ->
                    new DWWaterplant(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_)
                            .m_60910_().m_60966_().m_60918_(SoundType.f_56752_)
                            .m_222979_(BlockBehaviour.OffsetType.XZ))));
        }

        for (String waterLily : waterLilies) {
            String formattedName = waterLily.replace(" ", "_").toLowerCase();

            // Example: marsh_marigold, giant_lilypad_pink_flower and giant_lilypad_white_flower
            // get XZ. giant_lilypad_with_pink_flower is not listed, so it gets NONE like every
            // other name. The offset is computed outside the supplier and captured by it.
            BlockBehaviour.OffsetType offsetType = switch(formattedName) {


                case "marsh_marigold",

                     // These use XZ offset
                     "giant_lilypad_pink_flower",
                     "giant_lilypad_white_flower" -> BlockBehaviour.OffsetType.XZ;

                // Standard default - no offset
                default -> BlockBehaviour.OffsetType.NONE;
            };

            // Each lily receives its own name as a string argument, as flowers and double plants
            // do.
            WATER_LILIES.put(formattedName, register(formattedName, () -> new DWWaterLily(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_).m_222979_(offsetType),
                    formattedName)));
        }

        for (String doublePlant : doublePlants) {
            String formattedName = doublePlant.replace(" ", "_").toLowerCase();

            // Example: pampas_grass is in the replaceable set and becomes DWReplaceableBigPlant,
            // while aloe becomes DWBigFlower.
            if (isReplaceablePlant(formattedName)) {
                DOUBLE_PLANTS.put(formattedName, register(formattedName, () -> new DWReplaceableBigPlant(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50357_),
                        formattedName)));
            } else {
                DOUBLE_PLANTS.put(formattedName, register(formattedName, () -> new DWBigFlower(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50357_),
                        formattedName)));
            }
        }
    }

    /**
     * Membership is an exact match on the formatted name and applies to both single flowers and
     * double plants. The set is rebuilt on every call; the only caller is
     * registerFlowersAndPlants.
     */
    private static boolean isReplaceablePlant(String plantName) {
        // Plants that should be replaceable
        Set<String> replaceablePlants = Set.of(
                "desert_grass",
                "dry_grass",
                "wheat_grass",
                "pampas_grass",
                "dry_grass_low",
                "moss_crimson",
                "moss_green",
                "moss_orange",
                "moss_silver",
                "moss_yellow",
                "reindeer_moss",
                "clover"
        );

        return replaceablePlants.contains(plantName);
    }

    /**
     * Builds one mushroom's properties eagerly and returns the RegistryObject without adding it to
     * MUSHROOMS; the caller does that. When isGlowing is false, lightLevel is ignored. props is
     * copied into finalProps because it is reassigned, and a lambda can only capture an
     * effectively final variable.
     */
    private static RegistryObject<Block> registerMushroom(String name, MapColor color, boolean isGlowing, int lightLevel) {
        BlockBehaviour.Properties props = BlockBehaviour.Properties.m_284310_()
                .m_284180_(color)
                .m_60910_()
                .m_60977_()
                .m_60966_()
                .m_60918_(SoundType.f_56740_)
                .m_60955_()
                .m_278166_(PushReaction.DESTROY);

        if (isGlowing) {
            props = props.m_60953_(state -> lightLevel);
        }

        final BlockBehaviour.Properties finalProps = props;
        return register(name, () -> new DWMushroom(finalProps));
    }

    // Main method to register all mushrooms
    private static void registerMushrooms() {
        // Every call passes isGlowing true, so each mushroom gets its lightLevel: 1 for most, 2
        // for shaggy_parasol, 4 for scarlet_elf_cup and 8 for pale_ghostling. Map keys equal the
        // registered names, and these are the names registerSpecialPottedFlowers passes to
        // getBlockByName.
        MUSHROOMS.put("chanterelle",
                registerMushroom("chanterelle", MapColor.f_283832_, true, 1));
        MUSHROOMS.put("bolete",
                registerMushroom("bolete", MapColor.f_283748_, true, 1));
        MUSHROOMS.put("shaggy_parasol",
                registerMushroom("shaggy_parasol", MapColor.f_283748_, true, 2));

        MUSHROOMS.put("green_amanita",
                registerMushroom("green_amanita", MapColor.f_283784_, true, 1));

        MUSHROOMS.put("russula",
                registerMushroom("russula", MapColor.f_283832_, true, 1));

        MUSHROOMS.put("black_velvet_milkcap",
                registerMushroom("black_velvet_milkcap", MapColor.f_283927_, true, 1));

        MUSHROOMS.put("scarlet_elf_cup",
                registerMushroom("scarlet_elf_cup", MapColor.f_283913_, true, 4));
        MUSHROOMS.put("morels",
                registerMushroom("morels", MapColor.f_283748_, true, 1));
        MUSHROOMS.put("veiled_lady",
                registerMushroom("veiled_lady", MapColor.f_283779_, true, 1));

        MUSHROOMS.put("pale_ghostling",
                registerMushroom("pale_ghostling", MapColor.f_283869_, true, 8));
    }

    /**
     * Resolves a name for special pots by checking DOUBLE_PLANTS first, then MUSHROOMS, then four
     * named fields. A name found in none of them falls back to the block named in the inline
     * comment. It calls get on the RegistryObject, so it must only run inside a supplier, after
     * the target block is registered.
     */
    private static Block getBlockByName(String name) {
        if (DOUBLE_PLANTS.containsKey(name)) {
            return DOUBLE_PLANTS.get(name).get();
        } else if (MUSHROOMS.containsKey(name)) {
            return MUSHROOMS.get(name).get();
        }

        // Direct cases
        return switch(name) {
            case "pink_shroom" -> PINK_SHROOM.get();
            case "midnight_trillium" -> MIDNIGHT_TRILLIUM.get();
            case "fairy_raindrop" -> FAIRY_RAINDROP.get();
            case "iceter" -> ICETER.get();
            default -> Blocks.f_50016_; // Air block as fallback
        };
    }

    /**
     * Special pots come first, then regular flower pots, big flower pots and sapling pots. Each
     * group only reads maps that earlier code in this class has already filled.
     */
    private static void registerPottedPlants() {
        registerSpecialPottedFlowers();  // Special flowers
        registerRegularPottedFlowers();  // Regular flowers
        registerPottedBigFlowers();      // Big flowers
        registerPottedSaplings();        // Saplings
    }

    private static void registerPottedBigFlowers() {
        // Big flowers with their correct keys from DOUBLE_PLANTS
        String[] bigFlowers = {
                "peacock_flower_pink", "peacock_flower_red",
                "hollyhock_black", "hollyhock_pink",
                "hollyhock_peach", "hollyhock_white",
                "hollyhock_lilac", "pampas_grass",
                "parrot_flower", "aloe"
        };

        // Names missing from DOUBLE_PLANTS are skipped without error. Each kept name is registered
        // as potted_<name>, for example potted_aloe, as a DWPottedBigFlower.
        for (String flower : bigFlowers) {
            String flowerKey = flower.replace(" ", "_").toLowerCase();
            if (DOUBLE_PLANTS.containsKey(flowerKey)) {
                POTTED_BIG_FLOWERS.put(flowerKey,
                        registerPottedBigFlower(flowerKey, DOUBLE_PLANTS.get(flowerKey)));
            }
        }
    }

    private static void registerSpecialPottedFlowers() {
        String[] specialFlowers = {
                "fairy_raindrop", "iceter", "midnight_trillium", "pink_shroom",
                "bolete", "shaggy_parasol", "pale_ghostling", "green_amanita",
                "russula", "black_velvet_milkcap", "morels", "veiled_lady", "chanterelle"
        };

        // Unlike the other pot groups, there is no containsKey check, so every name here is
        // registered as potted_<name>. The wrapped block is found by getBlockByName when the
        // supplier runs, and the name is also passed to DWPottedFlower as a string.
        for (String flower : specialFlowers) {
            SPECIAL_POTTED_FLOWERS.put(flower, register("potted_" + flower,
                    () -> new DWPottedFlower(getBlockByName(flower), BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_(PushReaction.DESTROY).m_60966_(), flower)));
        }
    }


    /**
     * Takes the RegistryObject rather than the block, so the flower is resolved inside the
     * supplier when the pot is constructed. The pot's properties come from a vanilla block
     * constant.
     */
    private static RegistryObject<Block> registerPottedBigFlower(String name, RegistryObject<Block> flowerBlock) {
        return BLOCKS.register("potted_" + name,
                () -> new DWPottedBigFlower(flowerBlock.get(),
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50235_)));
    }

    private static void registerRegularPottedFlowers() {
        // Regular FLOWERS with their correct keys from FLOWERS map
        String[] regularFlowers = {
                "gentian", "icy_pink_tulip", "icy_red_tulip", "icy_white_tulip",
                "african_gladiolus", "anemone", "bluebells", "calendula",
                "white_clover", "pink_clover", "daisy", "lavender",
                "orange_poppy", "amaryllis", "anthurium", "black_iris",
                "blue_iris", "purple_iris", "blue_poppy", "bromelia",
                "white_calla", "black_calla", "gagea", "scilla",
                "heather_red", "heather_pink", "heather_white",
                "hyacinthus_white", "hyacinthus_pink", "ipheion_blue",
                "ipheion_white", "ipheion_pink", "lady_slipper",
                "orchid_white", "orchid_pink", "orchid_black",
                "orchid_yellow", "orchid_red", "ground_lily_pink",
                "ground_lily_white", "crocus", "chickweed",
                "maple_bush", "frozen_bush", "camomile", "small_cacti"
        };

        for (String flower : regularFlowers) {
            // Remove "potted_" prefix if it was included and normalize spaces
            String flowerKey = flower.replace("potted_", "").replace(" ", "_").toLowerCase();

            // Only names present in FLOWERS get a pot; any other name produces nothing and no
            // error.
            if (FLOWERS.containsKey(flowerKey)) {
                // These pots are vanilla FlowerPotBlock instances with no name argument, unlike
                // the special and big pots. The flower is read from FLOWERS inside the supplier.
                // Example: gentian registers potted_gentian under the key gentian.
                POTTED_FLOWERS.put(flowerKey, register("potted_" + flowerKey,
                        () -> new FlowerPotBlock(FLOWERS.get(flowerKey).get(), BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_(PushReaction.DESTROY).m_60966_())));
            }
        }

        // Double FLOWERS with their correct keys from DOUBLE_PLANTS
        String[] pottedDoublePlants = {
                "icy_peony", "icy_lilac", "icy_rose_bush", "blue_lupine",
                "veronica", "white_comet_flower", "fireweed", "foxglove",
                "tansy", "lily", "morning_glory", "blue_rose_bush",
                "black_rose_bush", "purple_rose_bush", "white_rose_bush",
                "dahlia", "green_canna", "black_canna", "ice_orchid",
                "river_lily"
        };

        for (String plant : pottedDoublePlants) {
            // Handle spaces in names (ensure consistent formatting)
            String plantKey = plant.replace(" ", "_").toLowerCase();

            // Double-plant pots go into the same POTTED_FLOWERS map under their plant key. A name
            // here must not also be a regular flower pot name, or put would replace the earlier
            // entry and register would receive the same potted_ name twice.
            if (DOUBLE_PLANTS.containsKey(plantKey)) {
                POTTED_FLOWERS.put(plantKey, register("potted_" + plantKey,
                        () -> new FlowerPotBlock(DOUBLE_PLANTS.get(plantKey).get(), BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_(PushReaction.DESTROY).m_60966_())));
            }
        }
    }

    private static void registerPottedSaplings() {
        // Use the SAPLINGS_TYPES array to ensure consistency
        for (String saplingType : SAPLINGS_TYPES) {
            String formattedName = saplingType.replace(" ", "_").toLowerCase();

            // Skip seedlings and horsetail, only process actual saplings
            if (!formattedName.endsWith("_seedling") && !"horsetail".equals(formattedName)) {
                // Example: pear registers potted_pear_sapling under the key pear.
                // fey_bell_seedling and horsetail are excluded by the check above. The SAPLINGS
                // check keeps this loop in step with the sapling loop.
                if (SAPLINGS.containsKey(formattedName)) {
                    // The glow_shroom pot gets the same constant per-state value of 12 as its
                    // sapling.
                    if ("glow_shroom".equals(formattedName)) {
                        POTTED_SAPLINGS.put(formattedName, register("potted_" + formattedName + "_sapling",
                                () -> new FlowerPotBlock(SAPLINGS.get(formattedName).get(),
                                        BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_(PushReaction.DESTROY).m_60966_()
                                                .m_60953_(state -> 12))));
                    } else {
                        POTTED_SAPLINGS.put(formattedName, register("potted_" + formattedName + "_sapling",
                                () -> new FlowerPotBlock(SAPLINGS.get(formattedName).get(),
                                        BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_(PushReaction.DESTROY).m_60966_())));
                    }
                }
            }
        }
    }
    /**
     * The single test used for which wood types get signs, barrels and chests. It names the same
     * three types the component loop excludes, and it compares exact lowercase names, so callers
     * must pass the formatted name.
     */
    public static boolean hasPlanks(String woodType) {
        return !woodType.equals("rose") && !woodType.equals("ash") && !woodType.equals("infused_twilight");
    }
    private static void registerShroomBlocks() {
        String[] shroomLegs = {
                "green_shroom_leg",
                "purple_shroom_leg",
                "pink_shroom_leg",
                "brown_shroom_leg"
        };

        for (String leg : shroomLegs) {
            // Example: pink_shroom_leg becomes pink, which gives lightLevel 8 and hasEmissive
            // true. green, purple and brown get 0 and false. These values are computed outside the
            // supplier and captured by it.
            String type = leg.replace("_shroom_leg", "");
            int lightLevel = switch(type) {
                case "pink" -> 8;
                default -> 0;
            };
            boolean hasEmissive = lightLevel > 0;
            SHROOM_LEGS.put(leg, register(leg, () -> new DWShroomLeg(BlockBehaviour.Properties.m_60926_(Blocks.f_50182_), lightLevel, hasEmissive, type)));
        }

        String[] shroomCaps = {
                "green_shroom_cap",
                "purple_shroom_cap",
                "pink_shroom_cap",
                "brown_shroom_cap",
                "brown_shroom_cap_full"
        };

        for (String cap : shroomCaps) {
            // Both suffixes are stripped, so brown_shroom_cap_full maps to type brown and shares
            // brown's values. The map key and registered name stay the full cap name.
            String type = cap.replace("_shroom_cap", "").replace("_full", "");
            int lightLevel = switch(type) {
                case "pink" -> 8;
                default -> 0;
            };
            boolean hasEmissive = lightLevel > 0;
            SHROOM_CAPS.put(cap, register(cap, () -> new DWShroomCap(BlockBehaviour.Properties.m_60926_(Blocks.f_50182_), lightLevel, hasEmissive, type)));
        }
    }

    // Register barrel and chest blocks
    private static void registerBarrelsAndChests() {
        // Runs after all wood and plant registration, so barrels and chests are the last entries
        // in BLOCKS. The keys are wood types, and ice is flagged so both helpers can change its
        // map color.
        for (String woodType : WOOD_TYPES) {
            String formattedName = woodType.replace(" ", "_").toLowerCase();
            if(hasPlanks(formattedName)) {
                boolean isIce = "ice".equals(formattedName);

                if (!BARRELS.containsKey(formattedName)) {
                    BARRELS.put(formattedName, registerBarrel(formattedName, isIce));
                }
                if (!CHESTS.containsKey(formattedName)) {
                    CHESTS.put(formattedName, registerChest(formattedName, isIce));
                }
            }
        }
    }

    /**
     * Registered as <name>_barrel, for example ice_barrel. Properties start from a vanilla block
     * constant; for ice only the map color is overridden. The name is also passed to DWBarrel.
     */
    private static RegistryObject<Block> registerBarrel(String name, boolean isIce) {
        BlockBehaviour.Properties props = BlockBehaviour.Properties.m_60926_(Blocks.f_50618_);
        if (isIce) {
            props = props.m_284180_(MapColor.f_283828_);
        }
        final BlockBehaviour.Properties finalProps = props;
        return register(name + "_barrel", () -> new DWBarrel(finalProps, name));
    }

    /**
     * Same as registerBarrel, but registers <name>_chest, and DWChest gets no name argument.
     */
    private static RegistryObject<Block> registerChest(String name, boolean isIce) {
        BlockBehaviour.Properties props = BlockBehaviour.Properties.m_60926_(Blocks.f_50087_);
        if (isIce) {
            props = props.m_284180_(MapColor.f_283828_);
        }
        final BlockBehaviour.Properties finalProps = props;
        return register(name + "_chest", () -> new DWChest(finalProps));
    }

    /**
     * Two independent switches, so one type could match one case in each; today no name does.
     * Names matching neither register nothing. Example: wisteria registers wisteria_flowers into
     * HANGING_LEAVES, rose registers rose_hanging_leaves through DWHangingLeaves' no-argument
     * constructor, and chestnut registers chestnut_flowers into TREE_FLOWERS.
     */
    private static void registerSpecialLeavesAndFlowers(String leavesType) {
        // Special cases that need specific block implementations

        // Rose, great oak and blueveila - hanging leaves
        switch (leavesType) {
            // Rose, great_oak and blueveila use the no-argument DWHangingLeaves. The flowering
            // trees pass explicit properties, including a three-argument lambda that always
            // returns false.
            case "rose", "great_oak", "blueveila" -> HANGING_LEAVES.put(leavesType, register(leavesType + "_hanging_leaves",
                    () -> new DWHangingLeaves()));
            // Flowering trees
            case "wisteria", "icy_wisteria", "medinilla", "karagana" -> HANGING_LEAVES.put(leavesType, register(leavesType + "_flowers",
                    () -> new DWHangingLeaves(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_)
                            .m_60978_(0.2F).m_60910_().m_60955_().m_278166_(PushReaction.DESTROY).m_60924_((bs, br, bp) -> false))));
            // brugmansia uses the singular suffix _flower, while the flowering trees above use
            // _flowers.
            case "brugmansia" -> HANGING_LEAVES.put(leavesType, register(leavesType + "_flower",
                    () -> new DWHangingLeaves(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_)
                            .m_60978_(0.2F).m_60910_().m_60955_().m_278166_(PushReaction.DESTROY).m_60924_((bs, br, bp) -> false))));
        }

        // Chestnut - tree flowers
        switch (leavesType) {
            // Chestnut flowers use the same property chain as the hydrangea flower fields.
            case "chestnut" -> TREE_FLOWERS.put(leavesType, register(leavesType + "_flowers",
                    () -> new DWTreeFlowers(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_)
                            .m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56740_).m_60955_()
                    )));
        }

    }

    /**
     * Returns null for any name without a pot, including names the containsKey checks skipped.
     */
    public static RegistryObject<Block> getPottedFlower(String name) {
        return POTTED_FLOWERS.get(name);
    }
    /**
     * Returns null for names not in the special pot list.
     */
    public static RegistryObject<Block> getSpecialPottedFlower(String name) {
        return SPECIAL_POTTED_FLOWERS.get(name);
    }
    /**
     * Keyed by sapling type, for example pear; seedlings and horsetail always return null.
     */
    public static RegistryObject<Block> getPottedSapling(String name) {
        return POTTED_SAPLINGS.get(name);
    }

    // Client-side event handlers
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class BlocksClientSideHandler {
        // Biome-colored leaves block list
        private static final List<String> BIOME_COLORED_LEAVES = Arrays.asList(
                "mahogany",
                "bloodwood",
                "hemlock",
                "poplar",
                "redheart",
                "pink_jungle",
                "white_jungle",
                "orange_jungle"
        );

        // Grass-colored flowers block list
        private static final List<String> GRASS_COLORED_FLOWERS = Arrays.asList(
                "heather_white",
                "heather_pink",
                "heather_red",
                "lavender",
                "red_wildflowers",
                "icy_wildflowers",
                "yellow_wildflowers",
                "white_wildflowers",
                "big_fern_temperate"
        );

        // Grass-colored double plants block list
        private static final List<String> GRASS_COLORED_DOUBLE_PLANTS = Arrays.asList(
                "pampas_grass",
                "giant_grass"
        );

        // Grass-colored water lilies block list
        private static final List<String> GRASS_COLORED_WATERLILIES = Arrays.asList(
                "water_hyacinth",
                "duckweed",
                "marsh_marigold",
                "water_poppy"
        );

        /**
         * Runs on the mod event bus, client side only, when block color handlers are registered.
         * Each handler returns a color sampled at the block's position when both world and pos are
         * non-null, and a fixed default otherwise. State and tintIndex are ignored.
         */
        @SubscribeEvent
        public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
            // Register biome-colored leaves
            for (String leavesName : BIOME_COLORED_LEAVES) {
                String formattedName = leavesName.replace(" ", "_").toLowerCase();
                // Only names present in LEAVES get a handler; other names in BIOME_COLORED_LEAVES
                // are skipped.
                if (LEAVES.containsKey(formattedName)) {
                    Block leavesBlock = LEAVES.get(formattedName).get();
                    // Leaves use the BiomeColors lookup paired with FoliageColor's default. The
                    // flower, double plant and water lily loops below use a different BiomeColors
                    // lookup paired with GrassColor's default.
                    event.getBlockColors().m_92589_(
                            (state, world, pos, tintIndex) -> {
                                if (world != null && pos != null) {
                                    return BiomeColors.m_108804_(world, pos);
                                }
                                return FoliageColor.m_46113_();
                            },
                            leavesBlock
                    );
                }
            }

            // Register biome-colored hanging leaves
            for (String leavesName : BIOME_COLORED_LEAVES) {
                String formattedName = leavesName.replace(" ", "_").toLowerCase();
                // The same list is checked against HANGING_LEAVES, whose keys are types such as
                // rose or wisteria, so a name tints hanging leaves only if it is also a key there.
                if (HANGING_LEAVES.containsKey(formattedName)) {
                    Block hangingLeavesBlock = HANGING_LEAVES.get(formattedName).get();
                    event.getBlockColors().m_92589_(
                            (state, world, pos, tintIndex) -> {
                                if (world != null && pos != null) {
                                    return BiomeColors.m_108804_(world, pos);
                                }
                                return FoliageColor.m_46113_();
                            },
                            hangingLeavesBlock
                    );
                }
            }
            // Register Flowers
            for (String flowerName : GRASS_COLORED_FLOWERS) {
                String formattedName = flowerName.replace(" ", "_").toLowerCase();
                // Only names registered in FLOWERS get the grass-based handler.
                if (FLOWERS.containsKey(formattedName)) {
                    Block flowerBlock = FLOWERS.get(formattedName).get();
                    event.getBlockColors().m_92589_(
                            (state, world, pos, tintIndex) -> {
                                if (world != null && pos != null) {
                                    return BiomeColors.m_108793_(world, pos);
                                }
                                return GrassColor.m_276205_();
                            },
                            flowerBlock
                    );
                }
            }
            // Register grass-colored double plants
            for (String plantName : GRASS_COLORED_DOUBLE_PLANTS) {
                String formattedName = plantName.replace(" ", "_").toLowerCase();
                // Double plants get the grass handler only when their name is a DOUBLE_PLANTS key.
                if (DOUBLE_PLANTS.containsKey(formattedName)) {
                    Block plantBlock = DOUBLE_PLANTS.get(formattedName).get();
                    event.getBlockColors().m_92589_(
                            (state, world, pos, tintIndex) -> {
                                if (world != null && pos != null) {
                                    return BiomeColors.m_108793_(world, pos);
                                }
                                return GrassColor.m_276205_();
                            },
                            plantBlock
                    );
                }
            }
            // Register grass-colored water lilies
            for (String waterLilyName : GRASS_COLORED_WATERLILIES) {
                String formattedName = waterLilyName.replace(" ", "_").toLowerCase();
                // Water lilies follow the same grass pattern, checked against WATER_LILIES.
                if (WATER_LILIES.containsKey(formattedName)) {
                    Block waterLilyBlock = WATER_LILIES.get(formattedName).get();
                    event.getBlockColors().m_92589_(
                            (state, world, pos, tintIndex) -> {
                                if (world != null && pos != null) {
                                    return BiomeColors.m_108793_(world, pos);
                                }
                                return GrassColor.m_276205_();
                            },
                            waterLilyBlock
                    );
                }
            }
            // The giant flower and stem classes receive the same event plus the four named blocks.
            // Further calls with only the event follow below.
            DWGiantFlower.blockColorLoad(event,
                    GIANT_BELLFLOWER.get(),
                    GIANT_ALLIUM.get(),
                    GIANT_AMMI.get(),
                    GIANT_PANSY.get());
            DWGiantStem.blockColorLoad(event,
                    GIANT_BELLFLOWER_STEM.get(),
                    GIANT_ALLIUM_STEM.get(),
                    GIANT_AMMI_STEM.get(),
                    GIANT_PANSY_STEM.get());

            // These classes register their own handlers from the same event, after every handler
            // above has been added.
            ClayDirt.blockColorLoad(event);
            Eldertwine.blockColorLoad(event);
            DWGiantStem.blockColorLoad(event);
            DWGiantFlower.blockColorLoad(event);
            GroundMoss.blockColorLoad(event);


        }

        /**
         * Items get a fixed FoliageColor default with no world or position to sample. Only leaves
         * and hanging leaves from BIOME_COLORED_LEAVES get one here; flowers, double plants and
         * water lilies have block handlers only.
         */
        @SubscribeEvent
        public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
            // Register biome-colored leaves items
            for (String leavesName : BIOME_COLORED_LEAVES) {
                String formattedName = leavesName.replace(" ", "_").toLowerCase();
                // Same containsKey filter as the block handler, so the item and block tints stay
                // on the same set of leaves.
                if (LEAVES.containsKey(formattedName)) {
                    Block leavesBlock = LEAVES.get(formattedName).get();
                    event.getItemColors().m_92689_(
                            (stack, tintIndex) -> FoliageColor.m_46113_(),
                            leavesBlock
                    );
                }
            }

            // Register biome-colored hanging leaves items
            for (String leavesName : BIOME_COLORED_LEAVES) {
                String formattedName = leavesName.replace(" ", "_").toLowerCase();
                if (HANGING_LEAVES.containsKey(formattedName)) {
                    Block hangingLeavesBlock = HANGING_LEAVES.get(formattedName).get();
                    event.getItemColors().m_92689_(
                            (stack, tintIndex) -> FoliageColor.m_46113_(),
                            hangingLeavesBlock
                    );
                }
            }

            DWGiantFlower.itemColorLoad(event,
                    GIANT_BELLFLOWER.get(),
                    GIANT_ALLIUM.get(),
                    GIANT_AMMI.get(),
                    GIANT_PANSY.get());
            DWGiantStem.itemColorLoad(event,
                    GIANT_BELLFLOWER_STEM.get(),
                    GIANT_ALLIUM_STEM.get(),
                    GIANT_AMMI_STEM.get(),
                    GIANT_PANSY_STEM.get());
            // These classes add their own item handlers from the same event.
            ClayDirt.itemColorLoad(event);
            GroundMoss.itemColorLoad(event);
            Eldertwine.itemColorLoad(event);

        }
    }

}
