/*
 * Builds a Forge config spec with one master switch and one boolean per listed biome, then answers
 * tree-enable queries from the loaded values. The static block runs Builder.configure once, which
 * calls the private constructor to define every key and returns both the holder object and the
 * spec. register attaches that spec to a COMMON config file. Every query goes through INSTANCE,
 * whose BooleanValue fields read from that spec.
 */
package evmera.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Lists which vanilla biomes get Evmera trees. Each biome in OVERWORLD_BIOMES gets one boolean
 * key under evmera_trees.biomes, defaulting to true.
 */
public class VanillaBiomesFullConfig {

  private static final VanillaBiomesFullConfig INSTANCE;
  private static final ForgeConfigSpec SPEC;

  // Explicit list of biomes we've created overhauls for
  private static final List<String> OVERWORLD_BIOMES = Arrays.asList(
      "badlands",
      "bamboo_jungle",
      "beach",
      "birch_forest",
      "cherry_grove",
      "dark_forest",
      "desert",
      "eroded_badlands",
      "flower_forest",
      "forest",
      "frozen_peaks",
      "frozen_river",
      "grove",
      "ice_spikes",
      "jagged_peaks",
      "jungle",
      "mangrove_swamp",
      "meadow",
      "mushroom_fields",
      "old_growth_birch_forest",
      "old_growth_pine_taiga",
      "old_growth_spruce_taiga",
      "plains",
      "river",
      "savanna",
      "savanna_plateau",
      "snowy_beach",
      "snowy_plains",
      "snowy_slopes",
      "snowy_taiga",
      "sparse_jungle",
      "stony_peaks",
      "stony_shore",
      "sunflower_plains",
      "swamp",
      "taiga",
      "windswept_forest",
      "windswept_gravelly_hills",
      "windswept_hills",
      "windswept_savanna",
      "wooded_badlands");

  static {
    // Static initializers run in textual order, so OVERWORLD_BIOMES must be declared above this
    // block, or the constructor's loop would see a null list.
    Pair<VanillaBiomesFullConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
        .configure(VanillaBiomesFullConfig::new);
    INSTANCE = specPair.getLeft();
    SPEC = specPair.getRight();
  }

  // Global custom tree enable/disable
  private final BooleanValue enableCustomTrees;

  // Map of biome name to boolean toggle
  private final Map<String, BooleanValue> biomeToggles;

  /**
   * Runs once, from configure in the static block; the push/pop pairs nest keys as
   * evmera_trees.enableCustomTrees and evmera_trees.biomes.<biome>.
   */
  private VanillaBiomesFullConfig(ForgeConfigSpec.Builder builder) {
    builder.push("evmera_trees");

    builder.comment("Configure which biomes use Evmera custom trees");

    enableCustomTrees = builder
      .comment("Enable Evmera custom trees in vanilla biomes")
        .define("enableCustomTrees", true);

    builder.push("biomes");

    // LinkedHashMap keeps OVERWORLD_BIOMES order, so getAllBiomeSettings reports biomes in list
    // order.
    biomeToggles = new LinkedHashMap<>();

    for (String biome : OVERWORLD_BIOMES) {
      BooleanValue toggle = builder
        .comment("Enable Evmera trees in " + biome + " biome")
          .define(biome, true);
      biomeToggles.put(biome, toggle);
    }

    // Pops "biomes" first, then "evmera_trees", matching the two pushes.
    builder.pop();
    builder.pop();
  }

  public static void register() {
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "evmera/vanilla-biomes-features.toml");
  }

  // Static helper methods to query config

  public static boolean useCustomTrees() {
    return INSTANCE.enableCustomTrees.get();
  }

  /**
   * All three must hold for true. For example, "ocean" gives false even with the master toggle on,
   * because it is not in the list; "desert" gives false when its own key is false.
   */
  public static boolean useCustomTreesInBiome(String biomeName) {
    if (!useCustomTrees()) {
      return false;
    }

    // If biome is not in the overworld list, default to false (keep its vanilla
    // trees)
    if (!OVERWORLD_BIOMES.contains(biomeName)) {
      return false;
    }

    // Use the biome's toggle, false if it has none
    BooleanValue toggle = INSTANCE.biomeToggles.get(biomeName);
    return toggle != null && toggle.get();
  }

  public static List<String> getAllOverhauledBiomes() {
    // A fresh ArrayList, so callers may change it without touching the fixed-size shared list.
    return new ArrayList<>(OVERWORLD_BIOMES);
  }

  public static Map<String, Boolean> getAllBiomeSettings() {
    Map<String, Boolean> settings = new LinkedHashMap<>();
    // The master value is stored first, under "global_enabled", followed by one entry per biome.
    settings.put("global_enabled", useCustomTrees());

    for (Map.Entry<String, BooleanValue> entry : INSTANCE.biomeToggles.entrySet()) {
      settings.put(entry.getKey(), entry.getValue().get());
    }

    return settings;
  }
}
