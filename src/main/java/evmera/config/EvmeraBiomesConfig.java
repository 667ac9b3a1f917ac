/*
 * Builds a Forge config spec under a "biomes" section that gives each Evmera biome path an enable
 * toggle and a fallback biome ID string, and fills BIOME_CONFIGS and BIOME_FALLBACKS with the
 * matching config values. Each fallback's default is found in two steps: the biome path maps to a
 * group name in BIOME_TYPE_GROUPS, and that group maps to a vanilla ID in DEFAULT_FALLBACKS. The
 * static block runs after the field initializers above it, so the four maps exist before it reads
 * or fills them; moving the block higher would leave them null. Lookups accept either a full ID or
 * a bare path.
 */
package evmera.config;

import evmera.registry.EvmeraBiomes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.common.ForgeConfigSpec;

public class EvmeraBiomesConfig {
	public static final ForgeConfigSpec SPEC;
	public static final Map<String, ForgeConfigSpec.BooleanValue> BIOME_CONFIGS = new HashMap<>();
	public static final Map<String, ForgeConfigSpec.ConfigValue<String>> BIOME_FALLBACKS = new HashMap<>();

	// Centralized biome type groups for fallback behavior
	public static final Map<String, String> BIOME_TYPE_GROUPS = createBiomeTypeGroups();

	/**
	 * Group names are keys into DEFAULT_FALLBACKS, not biome IDs. For example, "hills" resolves to
	 * minecraft:windswept_forest. A biome path missing from this map gets the group "plains" when
	 * the spec is built.
	 */
	private static Map<String, String> createBiomeTypeGroups() {
		Map<String, String> groups = new HashMap<>();

		// Forest types
		groups.put("autumnal_wood", "forest");
		groups.put("fir_forest", "forest");
		groups.put("redwood_forest", "forest");
		groups.put("ruby_maple_forest", "taiga");
		groups.put("spruce_lowlands", "taiga");
		groups.put("spruce_slopes", "taiga");
		groups.put("elder_woods", "forest");
		groups.put("grim_woods", "forest");
		groups.put("weeping_grove", "forest");

		// Plains types
		groups.put("alpine_fields", "meadow");
		groups.put("arid_plains", "savanna");
		groups.put("flowering_fields", "plains");
		groups.put("lush_grassland", "plains");
		groups.put("lush_meadow", "meadow");
		groups.put("poplar_fields", "plains");
		groups.put("prairie", "sunflower_plains");

		// Wetland types
		groups.put("twilight_wetlands", "dark_forest");
		groups.put("bayou", "mangrove_swamp");
		groups.put("morass", "swamp");
		groups.put("northern_swamp", "swamp");
		groups.put("old_growth_swampland", "swamp");

		// Hills/Mountains types
		groups.put("autumnal_hills", "hills");
		groups.put("highlands", "mountains");
		groups.put("poplar_slopes", "hills");
		groups.put("volcano_slopes", "mountains");
		groups.put("wooded_slopes", "hills");

		groups.put("volcano_fields", "mountains");

		// Shore/Beach types
		groups.put("azure_cove", "beach");
		groups.put("frozen_shore", "snowy_beach");
		groups.put("grassy_shore", "beach");
		groups.put("gravel_beach", "beach");
		groups.put("jungle_shore", "beach");
		groups.put("white_shore", "beach");

		// Icy types
		groups.put("fall_snowy_grove", "snowy_taiga");
		groups.put("ice_abyss", "icy");
		groups.put("ice_grove", "snowy_taiga");
		groups.put("snowy_pinelands", "snowy_taiga");
		groups.put("tundra", "icy");

		// Taiga types
		groups.put("taiga_shield", "taiga");
		groups.put("snowy_forest", "snowy_taiga");

		// Jungle types
		groups.put("flooded_rainforest", "jungle");
		groups.put("jungle_bushland", "sparse_jungle");
		groups.put("roofed_tropical_forest", "jungle");
		groups.put("tropical_river", "river");

		// Birch types
		groups.put("wet_larch_forest", "old_growth_birch_forest");

		// Grove types
		groups.put("blooming_grove", "cherry_grove");
		groups.put("thaumic_grove", "cherry_grove");

		// Handpicked biomes:
		groups.put("sacred_giants_wood", "cherry_grove");
		groups.put("boskage", "sunflower_plains");
		groups.put("calcite_plateau", "plains");
		groups.put("fall_fruitfull_grove", "forest");
		groups.put("golden_aspen_spinney", "old_growth_birch_forest");
		groups.put("grassy_badlands", "badlands");
		groups.put("moor", "meadow");
		groups.put("poplar_grove", "forest");
		groups.put("savanna_grove", "savanna");
		groups.put("seasonal_grove", "forest");
		groups.put("seasonal_taiga", "taiga");
		groups.put("spinney", "forest");
		groups.put("temperate_hemlock_rainforest", "forest");
		groups.put("thermal_springs", "plains");

		return groups;
	}

	// Default fallback mappings for each biome type
	public static final Map<String, String> DEFAULT_FALLBACKS = createDefaultFallbacks();

	private static Map<String, String> createDefaultFallbacks() {
		Map<String, String> fallbacks = new HashMap<>();

		fallbacks.put("forest", "minecraft:forest");
		fallbacks.put("old_growth_birch_forest", "minecraft:old_growth_birch_forest");
		fallbacks.put("taiga", "minecraft:taiga");
		fallbacks.put("snowy_taiga", "minecraft:snowy_taiga");
		fallbacks.put("plains", "minecraft:plains");
		fallbacks.put("sunflower_plains", "minecraft:sunflower_plains");
		fallbacks.put("swamp", "minecraft:swamp");
		fallbacks.put("meadow", "minecraft:meadow");
		fallbacks.put("sparse_jungle", "minecraft:sparse_jungle");
		fallbacks.put("river", "minecraft:river");
		fallbacks.put("snowy_beach", "minecraft:snowy_beach");
		fallbacks.put("mangrove_swamp", "minecraft:mangrove_swamp");
		fallbacks.put("cherry_grove", "minecraft:cherry_grove");
		fallbacks.put("dark_forest", "minecraft:dark_forest");
		fallbacks.put("hills", "minecraft:windswept_forest");
		fallbacks.put("mountains", "minecraft:stony_peaks");
		fallbacks.put("beach", "minecraft:beach");
		fallbacks.put("icy", "minecraft:snowy_plains");
		fallbacks.put("jungle", "minecraft:jungle");
		fallbacks.put("badlands", "minecraft:badlands");
		fallbacks.put("savanna", "minecraft:savanna");

		return fallbacks;
	}

	static {
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		// This push is closed by the pop before build(), so the keys become biomes.enable_<path>
		// and biomes.fallback_<path>.
		builder.comment("Evmera Biome Configuration").push("biomes");

		// Use the ResourceKeys from EvmeraBiomes as the source of truth
		String[] biomeNames = Arrays.stream(EvmeraBiomes.getAllKeys())
			.map(key -> key.m_135782_().m_135815_()).toArray(String[]::new);

		// Each biome defines two keys. A repeated path would define the same keys twice, and its
		// map entries would be overwritten.
		for (String biome : biomeNames) {
			String configKey = "enable_" + biome;
			ForgeConfigSpec.BooleanValue biomeConfig = builder
				.comment("Enable " + biome + " biome")
				.define(configKey, true);
			// The key is the bare path, which is the form extractBiomeName returns, so lookups by
			// full ID still match.
			BIOME_CONFIGS.put(biome, biomeConfig);

			// Add fallback biome configuration for each biome
			String biomeType = BIOME_TYPE_GROUPS.getOrDefault(biome, "plains");
			String defaultFallback = DEFAULT_FALLBACKS.getOrDefault(biomeType, "minecraft:plains");

			// Only the default comes from the tables. The value actually returned is whatever
			// string the config file holds, and this code does not check it.
			ForgeConfigSpec.ConfigValue<String> fallbackConfig = builder
				.comment("Fallback biome for " + biome + " (uses " + biomeType + " type)")
				.define("fallback_" + biome, defaultFallback);
			BIOME_FALLBACKS.put(biome, fallbackConfig);
		}

		builder.pop();
		SPEC = builder.build();
	}

	/**
	 * An ID whose path has no entry returns false, so biomes that are not Evmera biomes count as
	 * disabled.
	 */
	public static boolean isBiomeEnabled(String biomeId) {
		// Extract biome name from full ID (e.g., "evmera:pine_fir_forest" -> "pine_fir_forest")
		String biomeName = extractBiomeName(biomeId);

		ForgeConfigSpec.BooleanValue config = BIOME_CONFIGS.get(biomeName);
		return config != null && config.get();
	}

	public static String getFallbackBiome(String biomeId) {
		String biomeName = extractBiomeName(biomeId);

		ForgeConfigSpec.ConfigValue<String> fallbackConfig = BIOME_FALLBACKS.get(biomeName);

		// An unknown biome gets "minecraft:plains", the same ID an ungrouped Evmera biome gets by
		// default.
		return fallbackConfig != null ? fallbackConfig.get() : "minecraft:plains";
	}

	/**
	 * Drops the namespace without checking it, so "minecraft:bayou" matches the same entry as
	 * "evmera:bayou". "a:b:c" yields "b".
	 */
	private static String extractBiomeName(String biomeId) {
		if (biomeId.contains(":")) {
			return biomeId.split(":")[1];
		}
		return biomeId;
	}

	/**
	 * Only the path is compared, so any namespace with a matching path counts. The answer does not
	 * depend on whether the biome is enabled.
	 */
	public static boolean isEvmeraBiome(String biomeId) {
		String biomeName = extractBiomeName(biomeId);
		return BIOME_CONFIGS.containsKey(biomeName);
	}
}
