package evmera.config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds per-biome toggles read from the config file and a fixed table of Evmera color values.
 * The toggles decide whether a value is used, and the table supplies the value.
 */
public class VanillaBiomesColorConfig {

  private static final VanillaBiomesColorConfig INSTANCE;
  private static final ForgeConfigSpec SPEC;

  static {
    // Static initializers run in textual order, so this block runs before COLOR_VALUES is
    // assigned. The constructor must not read COLOR_VALUES.
    Pair<VanillaBiomesColorConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
        .configure(VanillaBiomesColorConfig::new);
    INSTANCE = specPair.getLeft();
    SPEC = specPair.getRight();
  }

  // Master toggle for all custom colors
  private final BooleanValue enableCustomColors;

  // Map of biome name to color toggles
  private final Map<String, BiomeColorToggles> biomeToggles = new HashMap<>();

  // Evmera color values
  private static final Map<String, ColorSettings> COLOR_VALUES = new HashMap<>();

  static {
    initColorValues();
  }

  // Color settings for a biome
  public static class ColorSettings {
    /**
     * Each color may be null, meaning Evmera has no value for that channel in this biome.
     * Values are packed 0xRRGGBB ints: for example, fog 16580093 is 0xFCFDFD.
     */
    public final Integer foliageColor;
    public final Integer grassColor;
    public final Integer fogColor;
    public final Integer skyColor;
    public final Integer waterColor;
    public final Integer waterFogColor;

    public ColorSettings(Integer foliageColor, Integer grassColor, Integer fogColor,
        Integer skyColor, Integer waterColor, Integer waterFogColor) {
      this.foliageColor = foliageColor;
      this.grassColor = grassColor;
      this.fogColor = fogColor;
      this.skyColor = skyColor;
      this.waterColor = waterColor;
      this.waterFogColor = waterFogColor;
    }

    /**
     * False only when all six colors are null.
     */
    public boolean hasAnyColor() {
      return foliageColor != null || grassColor != null || fogColor != null
          || skyColor != null || waterColor != null || waterFogColor != null;
    }
  }

  // Toggles for a single biome
  public static class BiomeColorToggles {
    public final BooleanValue foliage;
    public final BooleanValue grass;
    public final BooleanValue fog;
    public final BooleanValue sky;
    public final BooleanValue water;
    public final BooleanValue waterFog;

    /**
     * Opens a section named after the biome with six keys, all defaulting to true. The water fog
     * key is "water_fog", not the field name.
     */
    public BiomeColorToggles(ForgeConfigSpec.Builder builder, String biomeName) {
      builder.push(biomeName);

      foliage = builder
          .comment("Use Evmera foliage color for " + biomeName)
          .define("foliage", true);

      grass = builder
          .comment("Use Evmera grass color for " + biomeName)
          .define("grass", true);

      fog = builder
          .comment("Use Evmera fog color for " + biomeName)
          .define("fog", true);

      sky = builder
          .comment("Use Evmera sky color for " + biomeName)
          .define("sky", true);

      water = builder
          .comment("Use Evmera water color for " + biomeName)
          .define("water", true);

      waterFog = builder
          .comment("Use Evmera water fog color for " + biomeName)
          .define("water_fog", true);

      // Closes the biome section. Without it, the next biome's section would nest inside this one.
      builder.pop();
    }
  }

  /**
   * Keys are bare biome names such as "desert", so a namespaced string finds nothing. Several
   * biomes listed in the constructor have no entry here: their toggles exist, but getColorSettings
   * returns null for them.
   */
  private static void initColorValues() {
    // Biome: snowy_taiga fog: 16580093 sky: 8625919 water: 4020182 waterfog:
    // 329011
    COLOR_VALUES.put("snowy_taiga", new ColorSettings(
        null, null, 16580093, 8625919, 4020182, 329011));

    // Biome: savanna fog: 12638463 sky: 7254527
    COLOR_VALUES.put("savanna", new ColorSettings(
        null, null, 12638463, 7254527, null, null));

    // Biome: savanna_plateau fog: 12638463 sky: 7254527
    COLOR_VALUES.put("savanna_plateau", new ColorSettings(
        null, null, 12638463, 7254527, null, null));

    // Biome: windswept_savanna fog: 12638463 sky: 7254527
    COLOR_VALUES.put("windswept_savanna", new ColorSettings(
        null, null, 12638463, 7254527, null, null));

    // Biome: jungle fog: 12638463 sky: 7842047 water: 4566514 waterfog: 267827
    COLOR_VALUES.put("jungle", new ColorSettings(
        null, null, 12638463, 7842047, 4566514, 267827));

    // Biome: sparse_jungle fog: 12638463 sky: 7842047 water: 4566514 waterfog:
    // 267827
    COLOR_VALUES.put("sparse_jungle", new ColorSettings(
        null, null, 12638463, 7842047, 4566514, 267827));

    // Biome: bamboo_jungle fog: 12638463 sky: 7842047 water: 4566514 waterfog:
    // 267827
    COLOR_VALUES.put("bamboo_jungle", new ColorSettings(
        null, null, 12638463, 7842047, 4566514, 267827));

    // Biome: desert grass: 5884220 fog: 14207880 sky: 7254527 water: 4566514
    // waterfog: 267827
    COLOR_VALUES.put("desert", new ColorSettings(
        null, 5884220, 14207880, 7254527, 4566514, 267827));

    // Biome: swamp fog: 9088613 sky: 7907327 water: 6388580 waterfog: 2302743
    COLOR_VALUES.put("swamp", new ColorSettings(
        null, null, 9088613, 7907327, 6388580, 2302743));

    // Biome: mangrove_swamp foliage: 7452498 grass: 9158985 fog: 9748859 sky:
    // 7907327 water: 3832426 waterfog: 5077600
    COLOR_VALUES.put("mangrove_swamp", new ColorSettings(
        7452498, 9158985, 9748859, 7907327, 3832426, 5077600));

    // Biomes: badlands, eroded_badlands, wooded_badlands
    // foliage: 10387789 grass: 9470285 fog: 16225605 sky: 7254527 water: 4159204
    // waterfog: 329011
    COLOR_VALUES.put("badlands", new ColorSettings(
        10387789, 9470285, 16225605, 7254527, 4159204, 329011));
    COLOR_VALUES.put("eroded_badlands", new ColorSettings(
        10387789, 9470285, 16225605, 7254527, 4159204, 329011));
    COLOR_VALUES.put("wooded_badlands", new ColorSettings(
        10387789, 9470285, 16225605, 7254527, 4159204, 329011));

    // Biome: frozen_peaks fog: 16580093 sky: 8756735
    COLOR_VALUES.put("frozen_peaks", new ColorSettings(
        null, null, 16580093, 8756735, null, null));

    // Biome: jagged_peaks fog: 16580093 sky: 8756735
    COLOR_VALUES.put("jagged_peaks", new ColorSettings(
        null, null, 16580093, 8756735, null, null));

    // Biome: stony_peaks fog: 12638463 sky: 7776511
    COLOR_VALUES.put("stony_peaks", new ColorSettings(
        null, null, 12638463, 7776511, null, null));

    // Biome: stony_shore fog: 12638463 sky: 8233727
    COLOR_VALUES.put("stony_shore", new ColorSettings(
        null, null, 12638463, 8233727, null, null));

    // Biomes: windswept_hills, windswept_gravelly_hills, windswept_forest
    // fog: 13231330 sky: 8233727
    COLOR_VALUES.put("windswept_hills", new ColorSettings(
        null, null, 13231330, 8233727, null, null));
    COLOR_VALUES.put("windswept_gravelly_hills", new ColorSettings(
        null, null, 13231330, 8233727, null, null));
    COLOR_VALUES.put("windswept_forest", new ColorSettings(
        null, null, 13231330, 8233727, null, null));

    // Biome: snowy_plains foliage: 14023654 grass: 15917760 fog: 16580093 sky:
    // 8364543 water: 4159204 waterfog: 329011
    COLOR_VALUES.put("snowy_plains", new ColorSettings(
        14023654, 15917760, 16580093, 8364543, 4159204, 329011));

    // Biome: ice_spikes fog: 16580093 sky: 8560639
    COLOR_VALUES.put("ice_spikes", new ColorSettings(
        null, null, 16580093, 8560639, null, null));

    // Biome: snowy_slopes fog: 16580093 sky: 8560639
    COLOR_VALUES.put("snowy_slopes", new ColorSettings(
        null, null, 16580093, 8560639, null, null));

    // Biome: grove fog: 16580093 sky: 8495359
    COLOR_VALUES.put("grove", new ColorSettings(
        null, null, 16580093, 8495359, null, null));

    // Biome: frozen_river fog: 16580093 sky: 8364543
    COLOR_VALUES.put("frozen_river", new ColorSettings(
        null, null, 16580093, 8364543, null, null));

    // Biome: beach sky: 7907327
    COLOR_VALUES.put("beach", new ColorSettings(
        null, null, null, 7907327, null, null));

    // Biome: snowy_beach fog: 16580093 sky: 8364543 water: 4020182 waterfog:
    // 329011
    COLOR_VALUES.put("snowy_beach", new ColorSettings(
        null, null, 16580093, 8364543, 4020182, 329011));

    // Biome: mushroom_fields sky: 7842047 water: 6274859 waterfog: 3432719
    COLOR_VALUES.put("mushroom_fields", new ColorSettings(
        null, null, null, 7842047, 6274859, 3432719));

    // Biome: cherry_grove foliage: 11983713 grass: 11983713 fog: 16702704
    // sky: 8103167 water: 6141935 waterfog: 6141935
    COLOR_VALUES.put("cherry_grove", new ColorSettings(
        11983713, 11983713, 16702704, 8103167, 6141935, 6141935));

    // Biome: ocean fog: 10933746 sky: 8103167 water: 4159204 waterfog: 329011
    COLOR_VALUES.put("ocean", new ColorSettings(
        null, null, 10933746, 8103167, 4159204, 329011));

    // Biome: deep_ocean fog: 9353948 sky: 8103167 water: 4159204 waterfog: 329011
    COLOR_VALUES.put("deep_ocean", new ColorSettings(
        null, null, 9353948, 8103167, 4159204, 329011));

    // Biome: frozen_ocean fog: 16580093 sky: 8364543 water: 3750089 waterfog:
    // 329011
    COLOR_VALUES.put("frozen_ocean", new ColorSettings(
        null, null, 16580093, 8364543, 3750089, 329011));

    // Biome: deep_frozen_ocean fog: 16580093 sky: 8103167 water: 3750089
    // waterfog: 329011
    COLOR_VALUES.put("deep_frozen_ocean", new ColorSettings(
        null, null, 16580093, 8103167, 3750089, 329011));

    // Biome: cold_ocean fog: 10933746 sky: 8103167 water: 4020182 waterfog: 329011
    COLOR_VALUES.put("cold_ocean", new ColorSettings(
        null, null, 10933746, 8103167, 4020182, 329011));

    // Biome: deep_cold_ocean fog: 10933746 sky: 8103167 water: 4020182 waterfog:
    // 329011
    COLOR_VALUES.put("deep_cold_ocean", new ColorSettings(
        null, null, 10933746, 8103167, 4020182, 329011));

    // Biome: lukewarm_ocean fog: 10940914 sky: 8103167 water: 4566514 waterfog:
    // 267827
    COLOR_VALUES.put("lukewarm_ocean", new ColorSettings(
        null, null, 10940914, 8103167, 4566514, 267827));

    // Biome: deep_lukewarm_ocean fog: 12638463 sky: 8103167 water: 4566514
    // waterfog: 267827
    COLOR_VALUES.put("deep_lukewarm_ocean", new ColorSettings(
        null, null, 12638463, 8103167, 4566514, 267827));

    // Biome: warm_ocean fog: 10940914 sky: 8103167 water: 4445678 waterfog: 270131
    COLOR_VALUES.put("warm_ocean", new ColorSettings(
        null, null, 10940914, 8103167, 4445678, 270131));
  }

  private VanillaBiomesColorConfig(ForgeConfigSpec.Builder builder) {
    // The resulting layout is evmera_biome_colors.enableCustomColors plus
    // evmera_biome_colors.biomes.<biome>.<color>.
    builder.push("evmera_biome_colors");

    builder.comment("Evmera Vanilla Biome Colors",
        "This config controls which Evmera colors are applied to vanilla biomes.",
        "Each biome has individual toggles for each color type.",
        "Set a toggle to false to use vanilla default for that color in that biome.");

    enableCustomColors = builder
      .comment("Master toggle: Set to false to disable ALL Evmera colors")
        .define("enableCustomColors", true);

    // Create color toggles for each overworld biome
    builder.push("biomes");

    List<String> overworldBiomes =
        Arrays.asList(
            "badlands", "bamboo_jungle", "beach", "birch_forest", "cherry_grove",
            "cold_ocean", "dark_forest", "deep_cold_ocean", "deep_frozen_ocean",
            "deep_lukewarm_ocean", "deep_ocean", "desert", "eroded_badlands",
            "flower_forest", "forest", "frozen_ocean", "frozen_peaks", "frozen_river",
            "grove", "ice_spikes", "jagged_peaks", "jungle", "lukewarm_ocean",
            "mangrove_swamp", "meadow", "mushroom_fields", "ocean",
            "old_growth_birch_forest", "old_growth_pine_taiga", "old_growth_spruce_taiga",
            "plains", "river", "savanna", "savanna_plateau", "snowy_beach",
            "snowy_plains", "snowy_slopes", "snowy_taiga", "sparse_jungle", "stony_peaks",
            "stony_shore", "sunflower_plains", "swamp", "taiga", "warm_ocean",
            "windswept_forest", "windswept_gravelly_hills", "windswept_hills",
            "windswept_savanna", "wooded_badlands"
        );

    // Sorting in place works because Arrays.asList allows replacing elements. Adding or removing
    // elements would throw UnsupportedOperationException. The sort sets the case-insensitive order
    // in which biome sections are defined.
    overworldBiomes.sort(String::compareToIgnoreCase);

    for (String biome : overworldBiomes) {
      // Lookups are by exact name. A name not in this list gets no toggles, so every use helper
      // returns false for it.
      biomeToggles.put(biome, new BiomeColorToggles(builder, biome));
    }

    // Pops "biomes" and then "evmera_biome_colors", matching the two pushes above.
    builder.pop();
    builder.pop();
  }

  public static void register() {
    // Loading this class builds SPEC in its static block. The file is placed in a evmera
    // subfolder of the config directory.
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "evmera/vanilla-biomes-colors.toml");
  }

  // Static helper methods to query config

  public static boolean useCustomColors() {
    // Forge config values can only be read after the file has loaded, so these helpers should not
    // run during class setup.
    return INSTANCE.enableCustomColors.get();
  }

  public static boolean useFoliageColor(String biomeName) {
    // The master toggle wins: when it is off, per-biome toggles are never read.
    if (!useCustomColors())
      return false;
    BiomeColorToggles toggles = INSTANCE.biomeToggles.get(biomeName);
    // True only if the master toggle is on, the biome is listed and its foliage toggle is set.
    // This says nothing about whether the biome's ColorSettings has a foliage value, which can
    // still be null.
    return toggles != null && toggles.foliage.get();
  }

  public static boolean useGrassColor(String biomeName) {
    if (!useCustomColors())
      return false;
    BiomeColorToggles toggles = INSTANCE.biomeToggles.get(biomeName);
    return toggles != null && toggles.grass.get();
  }

  public static boolean useFogColor(String biomeName) {
    if (!useCustomColors())
      return false;
    BiomeColorToggles toggles = INSTANCE.biomeToggles.get(biomeName);
    return toggles != null && toggles.fog.get();
  }

  public static boolean useSkyColor(String biomeName) {
    if (!useCustomColors())
      return false;
    BiomeColorToggles toggles = INSTANCE.biomeToggles.get(biomeName);
    return toggles != null && toggles.sky.get();
  }

  public static boolean useWaterColor(String biomeName) {
    if (!useCustomColors())
      return false;
    BiomeColorToggles toggles = INSTANCE.biomeToggles.get(biomeName);
    return toggles != null && toggles.water.get();
  }

  public static boolean useWaterFogColor(String biomeName) {
    if (!useCustomColors())
      return false;
    BiomeColorToggles toggles = INSTANCE.biomeToggles.get(biomeName);
    return toggles != null && toggles.waterFog.get();
  }

  /**
   * Returns null for unlisted names and for listed biomes without colors. Each field may also be
   * null, so callers check both the settings and the field.
   */
  public static ColorSettings getColorSettings(String biomeName) {
    return COLOR_VALUES.get(biomeName);
  }
}
