/*
 * Declares the biome resource keys used across the mod and exposes them as one array or list.
 * createKey builds each constant during class initialisation, in declaration order, so the first
 * access to any field or to getAllKeys creates all of them. getAllKeys returns a new array on each
 * call and getAllKeysAsList wraps that array, so callers never share storage with each other or
 * with the constants.
 */
package evmera.registry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Resource keys for every biome in the "evmera" namespace. A key only names a biome; creating
 * one here registers nothing.
 */
public class EvmeraBiomes {

    /**
     * Changing a name string changes which location the key points to. Renaming a field changes
     * nothing at runtime.
     */
    public static final ResourceKey<Biome> ALPINE_FIELDS = createKey("alpine_fields");
    public static final ResourceKey<Biome> ARID_PLAINS = createKey("arid_plains");
    public static final ResourceKey<Biome> AUTUMNAL_HILLS = createKey("autumnal_hills");
    public static final ResourceKey<Biome> AUTUMNAL_WOOD = createKey("autumnal_wood");
    public static final ResourceKey<Biome> AZURE_COVE = createKey("azure_cove");
    public static final ResourceKey<Biome> BAYOU = createKey("bayou");
    public static final ResourceKey<Biome> BLOOMING_GROVE = createKey("blooming_grove");
    public static final ResourceKey<Biome> BOSKAGE = createKey("boskage");
    public static final ResourceKey<Biome> CALCITE_PLATEAU = createKey("calcite_plateau");
    public static final ResourceKey<Biome> ELDER_WOODS = createKey("elder_woods");
    public static final ResourceKey<Biome> FALL_FRUITFULL_GROVE = createKey("fall_fruitfull_grove");
    public static final ResourceKey<Biome> FALL_SNOWY_GROVE = createKey("fall_snowy_grove");
    public static final ResourceKey<Biome> FIR_FOREST = createKey("fir_forest");
    public static final ResourceKey<Biome> FLOODED_RAINFOREST = createKey("flooded_rainforest");
    public static final ResourceKey<Biome> FLOWERING_FIELDS = createKey("flowering_fields");
    public static final ResourceKey<Biome> FROZEN_SHORE = createKey("frozen_shore");
    public static final ResourceKey<Biome> GOLDEN_ASPEN_SPINNEY = createKey("golden_aspen_spinney");
    public static final ResourceKey<Biome> GRASSY_BADLANDS = createKey("grassy_badlands");
    public static final ResourceKey<Biome> GRASSY_SHORE = createKey("grassy_shore");
    public static final ResourceKey<Biome> GRAVEL_BEACH = createKey("gravel_beach");
    public static final ResourceKey<Biome> GRIM_WOODS = createKey("grim_woods");
    public static final ResourceKey<Biome> ICE_ABYSS = createKey("ice_abyss");
    public static final ResourceKey<Biome> ICE_GROVE = createKey("ice_grove");
    public static final ResourceKey<Biome> JUNGLE_BUSHLAND = createKey("jungle_bushland");
    public static final ResourceKey<Biome> JUNGLE_SHORE = createKey("jungle_shore");
    /**
     * Declared between JUNGLE_SHORE and LUSH_GRASSLAND. getAllKeys puts it at index 47, after
     * SPRUCE_SLOPES, rather than at index 25, so index-based use of that array does not follow the
     * field order.
     */
    public static final ResourceKey<Biome> LUSH_CONIFEROUS_FOREST = createKey("lush_coniferous_forest");
    public static final ResourceKey<Biome> LUSH_GRASSLAND = createKey("lush_grassland");
    public static final ResourceKey<Biome> LUSH_MEADOW = createKey("lush_meadow");
    public static final ResourceKey<Biome> MOOR = createKey("moor");
    public static final ResourceKey<Biome> MORASS = createKey("morass");
    public static final ResourceKey<Biome> NORTHERN_SWAMP = createKey("northern_swamp");
    public static final ResourceKey<Biome> OLD_GROWTH_SWAMPLAND = createKey("old_growth_swampland");
    public static final ResourceKey<Biome> POPLAR_FIELDS = createKey("poplar_fields");
    public static final ResourceKey<Biome> POPLAR_GROVE = createKey("poplar_grove");
    public static final ResourceKey<Biome> POPLAR_SLOPES = createKey("poplar_slopes");
    public static final ResourceKey<Biome> PRAIRIE = createKey("prairie");
    public static final ResourceKey<Biome> REDWOOD_FOREST = createKey("redwood_forest");
    public static final ResourceKey<Biome> ROOFED_TROPICAL_FOREST = createKey("roofed_tropical_forest");
    public static final ResourceKey<Biome> RUBY_MAPLE_FOREST = createKey("ruby_maple_forest");
    /**
     * Out of alphabetical order here, and it keeps the same place in getAllKeys, between
     * RUBY_MAPLE_FOREST and SAVANNA_GROVE.
     */
    public static final ResourceKey<Biome> FAIRY_GARDEN = createKey("fairy_garden");
    public static final ResourceKey<Biome> SAVANNA_GROVE = createKey("savanna_grove");
    public static final ResourceKey<Biome> SEASONAL_GROVE = createKey("seasonal_grove");
    public static final ResourceKey<Biome> SEASONAL_TAIGA = createKey("seasonal_taiga");
    public static final ResourceKey<Biome> SNOWY_FOREST = createKey("snowy_forest");
    public static final ResourceKey<Biome> SNOWY_PINELANDS = createKey("snowy_pinelands");
    public static final ResourceKey<Biome> SPINNEY = createKey("spinney");
    public static final ResourceKey<Biome> SPRUCE_LOWLANDS = createKey("spruce_lowlands");
    public static final ResourceKey<Biome> SPRUCE_SLOPES = createKey("spruce_slopes");
    public static final ResourceKey<Biome> TEMPERATE_HEMLOCK_RAINFOREST = createKey("temperate_hemlock_rainforest");
    public static final ResourceKey<Biome> THAUMIC_GROVE = createKey("thaumic_grove");
    public static final ResourceKey<Biome> THERMAL_SPRINGS = createKey("thermal_springs");
    public static final ResourceKey<Biome> TROPICAL_RIVER = createKey("tropical_river");
    public static final ResourceKey<Biome> TUNDRA = createKey("tundra");
    public static final ResourceKey<Biome> TWILIGHT_WETLANDS = createKey("twilight_wetlands");
    public static final ResourceKey<Biome> VOLCANO_FIELDS = createKey("volcano_fields");
    public static final ResourceKey<Biome> WEEPING_GROVE = createKey("weeping_grove");
    public static final ResourceKey<Biome> WET_LARCH_FOREST = createKey("wet_larch_forest");
    public static final ResourceKey<Biome> WHITE_SHORE = createKey("white_shore");
    public static final ResourceKey<Biome> WOODED_SLOPES = createKey("wooded_slopes");

    /**
     * Every key is built in the "evmera" namespace. The name must match the biome's id
     * exactly, including spellings such as "fall_fruitfull_grove".
     */
    private static ResourceKey<Biome> createKey(String name) {
        // Pairs the registry key Registries.f_256952_ with the fixed namespace. A misspelled name
        // still yields a valid key, but one whose location differs from the intended biome.
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("evmera", name));
    }

    /**
     * Java does not allow creating an array of ResourceKey<Biome> directly, so a wildcard array is
     * created and cast. The runtime array type is ResourceKey[], so the unchecked cast cannot
     * fail, and the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static ResourceKey<Biome>[] getAllKeys() {
        // Lists each of the 59 constants exactly once. A key declared above is not added here
        // automatically; without its own entry, callers iterating the result skip it.
        return (ResourceKey<Biome>[]) new ResourceKey<?>[]{
                ALPINE_FIELDS,
                ARID_PLAINS,
                AUTUMNAL_HILLS,
                AUTUMNAL_WOOD,
                AZURE_COVE,
                BAYOU,
                BLOOMING_GROVE,
                BOSKAGE,
                CALCITE_PLATEAU,
                ELDER_WOODS,
                FALL_FRUITFULL_GROVE,
                FALL_SNOWY_GROVE,
                FIR_FOREST,
                FLOODED_RAINFOREST,
                FLOWERING_FIELDS,
                FROZEN_SHORE,
                GOLDEN_ASPEN_SPINNEY,
                GRASSY_BADLANDS,
                GRASSY_SHORE,
                GRAVEL_BEACH,
                GRIM_WOODS,
                ICE_ABYSS,
                ICE_GROVE,
                JUNGLE_BUSHLAND,
                JUNGLE_SHORE,
                LUSH_GRASSLAND,
                LUSH_MEADOW,
                MOOR,
                MORASS,
                NORTHERN_SWAMP,
                OLD_GROWTH_SWAMPLAND,
                POPLAR_FIELDS,
                POPLAR_GROVE,
                POPLAR_SLOPES,
                PRAIRIE,
                REDWOOD_FOREST,
                ROOFED_TROPICAL_FOREST,
                RUBY_MAPLE_FOREST,
                FAIRY_GARDEN,
                SAVANNA_GROVE,
                SEASONAL_GROVE,
                SEASONAL_TAIGA,
                SNOWY_FOREST,
                SNOWY_PINELANDS,
                SPINNEY,
                SPRUCE_LOWLANDS,
                SPRUCE_SLOPES,
                LUSH_CONIFEROUS_FOREST,
                TEMPERATE_HEMLOCK_RAINFOREST,
                THAUMIC_GROVE,
                THERMAL_SPRINGS,
                TROPICAL_RIVER,
                TUNDRA,
                TWILIGHT_WETLANDS,
                VOLCANO_FIELDS,
                WEEPING_GROVE,
                WET_LARCH_FOREST,
                WHITE_SHORE,
                WOODED_SLOPES
        };
    }

    /**
     * Same keys and order as getAllKeys. For example, index 25 is LUSH_GRASSLAND, not
     * LUSH_CONIFEROUS_FOREST.
     */
    public static List<ResourceKey<Biome>> getAllKeysAsList() {
        // Arrays.asList gives a fixed-size list backed by the fresh array. set works, add and
        // remove throw UnsupportedOperationException, and changes reach no other caller because
        // each call makes a new array.
        return Arrays.asList(getAllKeys());
    }
}
