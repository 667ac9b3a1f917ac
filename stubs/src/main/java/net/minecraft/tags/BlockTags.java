// Stand-in for Minecraft 1.20.1's BlockTags, not the real class: the block tags the mod names,
// with their vanilla members; data packs add to them on reload (TagManager).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    static final Map<ResourceLocation, List<String>> VANILLA = new HashMap<>();
    private static final String WOODS = "oak spruce birch jungle acacia dark_oak mangrove cherry";

    /** LEAVES */
    public static final TagKey<Block> f_13035_ = create("leaves", woods("%s_leaves") + " azalea_leaves flowering_azalea_leaves");
    /** LOGS */
    public static final TagKey<Block> f_13106_ = create("logs", woods("%s_log %s_wood stripped_%s_log stripped_%s_wood")
            + " crimson_stem stripped_crimson_stem crimson_hyphae stripped_crimson_hyphae warped_stem stripped_warped_stem warped_hyphae stripped_warped_hyphae");
    /** SAPLINGS */
    public static final TagKey<Block> f_13104_ = create("saplings",
            "oak_sapling spruce_sapling birch_sapling jungle_sapling acacia_sapling dark_oak_sapling azalea flowering_azalea mangrove_propagule cherry_sapling");
    /** SMALL_FLOWERS */
    public static final TagKey<Block> f_13037_ = create("small_flowers", "dandelion poppy blue_orchid allium azure_bluet red_tulip orange_tulip"
            + " white_tulip pink_tulip oxeye_daisy cornflower lily_of_the_valley wither_rose torchflower");
    /** TALL_FLOWERS */
    public static final TagKey<Block> f_13040_ = create("tall_flowers", "sunflower lilac peony rose_bush pitcher_plant");
    /** FLOWERS */
    public static final TagKey<Block> f_13041_ = create("flowers",
            "#minecraft:small_flowers #minecraft:tall_flowers flowering_azalea_leaves flowering_azalea mangrove_propagule cherry_leaves pink_petals");
    /** CROPS */
    public static final TagKey<Block> f_13073_ = create("crops", "beetroots carrots potatoes wheat melon_stem pumpkin_stem torchflower_crop pitcher_crop");
    /** DIRT */
    public static final TagKey<Block> f_144274_ = create("dirt", "dirt grass_block podzol coarse_dirt mycelium rooted_dirt moss_block mud muddy_mangrove_roots");
    /** BASE_STONE_OVERWORLD */
    public static final TagKey<Block> f_13061_ = create("base_stone_overworld", "stone granite diorite andesite tuff deepslate");
    /** BASE_STONE_NETHER */
    public static final TagKey<Block> f_13062_ = create("base_stone_nether", "netherrack basalt blackstone");

    /**
     * Unlike Minecraft's BlockTags, which only creates the TagKey and leaves the members to the
     * vanilla data pack's tag files, this stub records each tag's vanilla members here in code.
     */
    private static TagKey<Block> create(String name, String ids) { return TagManager.vanilla(VANILLA, Registries.BLOCK, name, ids); }

    /** Each pattern once per vanilla wood type. */
    private static String woods(String patterns) {
        StringBuilder ids = new StringBuilder();
        for (String pattern : patterns.split(" ")) {
            for (String wood : WOODS.split(" ")) ids.append(ids.length() == 0 ? "" : " ").append(pattern.formatted(wood));
        }
        return ids.toString();
    }
}
