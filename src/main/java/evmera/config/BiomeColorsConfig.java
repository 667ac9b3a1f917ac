package evmera.config;

import evmera.registry.EvmeraBiomes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Configuration system for controlling whether custom colors should be applied to Evmera biomes.
 * Provides individual boolean toggles for sky, fog, water, and water fog colors on each biome.
 */
public class BiomeColorsConfig {

	// List of all custom Evmera biomes
	private static final List<String> CUSTOM_BIOMES;

	private static final BiomeColorsConfig INSTANCE;
	private static final ForgeConfigSpec SPEC;
	/**
	 * Keyed by biome path, with no namespace. Insertion order follows
	 * EvmeraBiomes.getAllKeys(), so the debug output keeps that order.
	 */
	private final Map<String, ColorToggles> biomeColorToggles;

	static {
		// CUSTOM_BIOMES must be filled before configure runs below, because the constructor
		// iterates it. Swapping these two steps would hit a null list.
		List<String> biomes = new ArrayList<>();
		for (ResourceKey<Biome> key : EvmeraBiomes.getAllKeys()) {
			biomes.add(key.m_135782_().m_135815_());
		}
		CUSTOM_BIOMES = Collections.unmodifiableList(biomes);

		// configure calls the private constructor once, so INSTANCE and SPEC describe the same set
		// of toggles.
		final Pair<BiomeColorsConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
			.configure(BiomeColorsConfig::new);
		INSTANCE = specPair.getLeft();
		SPEC = specPair.getRight();
	}

	/**
	 * One set per biome, and all four toggles default to true.
	 */
	private static class ColorToggles {
		private final ForgeConfigSpec.BooleanValue skyColor;
		private final ForgeConfigSpec.BooleanValue fogColor;
		private final ForgeConfigSpec.BooleanValue waterColor;
		private final ForgeConfigSpec.BooleanValue waterFogColor;

		private ColorToggles(ForgeConfigSpec.Builder builder) {
			this.skyColor = builder
				.comment("Enable custom sky color")
				.define("sky_color", true);

			this.fogColor = builder
				.comment("Enable custom fog color")
				.define("fog_color", true);

			this.waterColor = builder
				.comment("Enable custom water color")
				.define("water_color", true);

			this.waterFogColor = builder
				.comment("Enable custom water fog color")
				.define("water_fog_color", true);
		}
	}

	/**
	 * Builds the keys as evmera_biome_colors.<biome>.sky_color and similar. Each push needs a
	 * matching pop, or later keys nest under the wrong section.
	 */
	private BiomeColorsConfig(ForgeConfigSpec.Builder builder) {
		builder.push("evmera_biome_colors");

		builder.comment("Configure which color properties are enabled for each Evmera biome");

		this.biomeColorToggles = new LinkedHashMap<>();

		// If a biome name repeats, the map keeps only the last toggles.
		for (String biome : CUSTOM_BIOMES) {
			builder.push(biome);
			ColorToggles toggles = new ColorToggles(builder);
			this.biomeColorToggles.put(biome, toggles);
			builder.pop();
		}

		builder.pop();
	}

	public static void register() {
		// Registered as a COMMON config at evmera/evmera-biome-colors.toml, under the
		// config directory.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "evmera/evmera-biome-colors.toml");
	}

	/**
	 * Checks if sky color is enabled for the given biome.
	 *
	 * @param biomeName The biome name to check
	 * @return The sky color enabled state, or false if the biome is unknown
	 */
	public static boolean useSkyColor(String biomeName) {
		// Expects the bare path, for example "bayou" rather than "evmera:bayou"; a full ID
		// finds nothing and returns false.
		ColorToggles toggles = INSTANCE.biomeColorToggles.get(biomeName);
		return toggles != null && toggles.skyColor.get();
	}

	/**
	 * Checks if fog color is enabled for the given biome.
	 *
	 * @param biomeName The biome name to check
	 * @return The fog color enabled state, or false if the biome is unknown
	 */
	public static boolean useFogColor(String biomeName) {
		ColorToggles toggles = INSTANCE.biomeColorToggles.get(biomeName);
		return toggles != null && toggles.fogColor.get();
	}

	/**
	 * Checks if water color is enabled for the given biome.
	 *
	 * @param biomeName The biome name to check
	 * @return The water color enabled state, or false if the biome is unknown
	 */
	public static boolean useWaterColor(String biomeName) {
		ColorToggles toggles = INSTANCE.biomeColorToggles.get(biomeName);
		return toggles != null && toggles.waterColor.get();
	}

	/**
	 * Checks if water fog color is enabled for the given biome.
	 *
	 * @param biomeName The biome name to check
	 * @return The water fog color enabled state, or false if the biome is unknown
	 */
	public static boolean useWaterFogColor(String biomeName) {
		ColorToggles toggles = INSTANCE.biomeColorToggles.get(biomeName);
		return toggles != null && toggles.waterFogColor.get();
	}

	/**
	 * Checks if any color property is enabled for the given biome.
	 *
	 * @param biomeName The biome name to check
	 * @return True if any color property is enabled, false if the biome is unknown
	 */
	public static boolean hasAnyColorEnabled(String biomeName) {
		ColorToggles toggles = INSTANCE.biomeColorToggles.get(biomeName);
		if (toggles == null) return false;

		// Stops at the first enabled toggle.
		return toggles.skyColor.get() ||
			toggles.fogColor.get() ||
			toggles.waterColor.get() ||
			toggles.waterFogColor.get();
	}

	/**
	 * Gets all biome color settings for debugging/display purposes.
	 */
	public static Map<String, Map<String, Boolean>> getAllBiomeColorSettings() {
		// Fresh maps on each call, keyed with the same names as the config entries.
		Map<String, Map<String, Boolean>> settings = new LinkedHashMap<>();

		for (Map.Entry<String, ColorToggles> entry : INSTANCE.biomeColorToggles.entrySet()) {
			Map<String, Boolean> biomeSettings = new LinkedHashMap<>();
			ColorToggles toggles = entry.getValue();

			biomeSettings.put("sky_color", toggles.skyColor.get());
			biomeSettings.put("fog_color", toggles.fogColor.get());
			biomeSettings.put("water_color", toggles.waterColor.get());
			biomeSettings.put("water_fog_color", toggles.waterFogColor.get());

			settings.put(entry.getKey(), biomeSettings);
		}

		return settings;
	}

	/**
	 * Gets the list of all Evmera biomes managed by this config.
	 */
	public static List<String> getAllBiomes() {
		// Returns a copy, so callers can change it without touching CUSTOM_BIOMES.
		return new ArrayList<>(CUSTOM_BIOMES);
	}
}
