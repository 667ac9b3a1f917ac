// Stand-in for Minecraft 1.20.1's Biomes, not the real class: the vanilla overworld biomes that
// the mod's configs and biome modifiers name, with their real ids and vanilla colours (fog is
// 12638463 in all of them, the sky follows from the temperature as in the game), and the tree
// features of vegetal decoration in the forests. Their other features are left out.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Parses the whitespace-separated TABLE into biome ids, tree placed features and freshly built
 * Biome objects, unlike the game's Biomes, which only declares a ResourceKey constant per biome;
 * names(), placedFeatures() and biomes() have no counterpart there.
 */
public final class Biomes {
    // id                     temperature water    water fog foliage   grass    vegetal decoration
    private static final String TABLE = """
            badlands                 2     -       -       10387789 9470285  -
            bamboo_jungle            0.95  -       -       -        -        -
            beach                    0.8   -       -       -        -        -
            birch_forest             0.6   -       -       -        -        trees_birch
            cherry_grove             0.5   6141935 6141935 11983713 11983713 -
            cold_ocean               0.5   4020182 329011  -        -        -
            dark_forest              0.7   -       -       -        -        dark_forest_vegetation
            deep_cold_ocean          0.5   4020182 329011  -        -        -
            deep_frozen_ocean        0.5   3750089 329011  -        -        -
            deep_lukewarm_ocean      0.5   4566514 267827  -        -        -
            deep_ocean               0.5   -       -       -        -        -
            desert                   2     -       -       -        -        -
            eroded_badlands          2     -       -       10387789 9470285  -
            flower_forest            0.7   -       -       -        -        trees_flower_forest
            forest                   0.7   -       -       -        -        trees_birch_and_oak
            frozen_ocean             0     3750089 329011  -        -        -
            frozen_peaks             -0.7  -       -       -        -        -
            frozen_river             0     3750089 329011  -        -        -
            grove                    -0.2  -       -       -        -        trees_grove
            ice_spikes               0     -       -       -        -        -
            jagged_peaks             -0.7  -       -       -        -        -
            jungle                   0.95  -       -       -        -        -
            lukewarm_ocean           0.5   4566514 267827  -        -        -
            mangrove_swamp           0.8   3832426 5077600 9285927  -        -
            meadow                   0.5   937679  329011  -        -        -
            mushroom_fields          0.9   -       -       -        -        -
            ocean                    0.5   -       -       -        -        -
            old_growth_birch_forest  0.6   -       -       -        -        birch_tall
            old_growth_pine_taiga    0.3   -       -       -        -        -
            old_growth_spruce_taiga  0.25  -       -       -        -        -
            plains                   0.8   -       -       -        -        -
            river                    0.5   -       -       -        -        -
            savanna                  2     -       -       -        -        -
            savanna_plateau          2     -       -       -        -        -
            snowy_beach              0.05  4020182 329011  -        -        -
            snowy_plains             0     -       -       -        -        -
            snowy_slopes             -0.3  -       -       -        -        -
            snowy_taiga              -0.5  4020182 329011  -        -        -
            sparse_jungle            0.95  -       -       -        -        -
            stony_peaks              1     -       -       -        -        -
            stony_shore              0.2   -       -       -        -        -
            sunflower_plains         0.8   -       -       -        -        -
            swamp                    0.8   6388580 2302743 6975545  -        -
            taiga                    0.25  -       -       -        -        -
            warm_ocean               0.5   4445678 270131  -        -        -
            windswept_forest         0.2   -       -       -        -        -
            windswept_gravelly_hills 0.2   -       -       -        -        -
            windswept_hills          0.2   -       -       -        -        -
            windswept_savanna        2     -       -       -        -        -
            wooded_badlands          2     -       -       10387789 9470285  -
            """;

    private static List<String[]> rows() { return TABLE.lines().map(line -> line.trim().split(" +")).toList(); }

    /** The ids of the vanilla biomes. */
    public static List<String> names() { return rows().stream().map(row -> "minecraft:" + row[0]).toList(); }

    /** The vanilla placed features the vanilla biomes hold; their configured features are not in the stand-in. */
    public static Map<ResourceLocation, PlacedFeature> placedFeatures() {
        Map<ResourceLocation, PlacedFeature> features = new LinkedHashMap<>();
        for (String[] row : rows()) {
            if (row[6].equals("-")) continue;
            ResourceLocation id = new ResourceLocation(row[6]);
            features.put(id, new PlacedFeature(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256911_, id), null)));
        }
        return features;
    }

    /** The vanilla biomes, built anew as a world start does; their placed features must be registered first. */
    public static Map<ResourceLocation, Biome> biomes() {
        MappedRegistry<PlacedFeature> placed = BuiltInRegistries.registry(Registries.PLACED_FEATURE);
        Map<ResourceLocation, Biome> biomes = new LinkedHashMap<>();
        for (String[] row : rows()) {
            List<HolderSet<PlacedFeature>> features = new ArrayList<>();
            if (!row[6].equals("-")) {
                while (features.size() < GenerationStep.Decoration.VEGETAL_DECORATION.ordinal()) features.add(HolderSet.m_205800_(List.of()));
                features.add(HolderSet.m_205800_(List.of(placed.m_203636_(ResourceKey.m_135785_(Registries.PLACED_FEATURE, new ResourceLocation(row[6]))).orElseThrow())));
            }
            BiomeSpecialEffects effects = new BiomeSpecialEffects(12638463, color(row[2], 4159204), color(row[3], 329011),
                    skyColor(Float.parseFloat(row[1])), optional(row[4]), optional(row[5]));
            biomes.put(new ResourceLocation(row[0]), new Biome(effects, new BiomeGenerationSettings(features)));
        }
        return biomes;
    }

    private static int color(String value, int vanillaDefault) { return value.equals("-") ? vanillaDefault : Integer.parseInt(value); }

    private static Optional<Integer> optional(String value) { return value.equals("-") ? Optional.empty() : Optional.of(Integer.parseInt(value)); }

    /** The sky of an overworld biome: a blue whose hue and saturation shift with the temperature. */
    private static int skyColor(float temperature) {
        float t = (float) Mth.m_14008_(temperature / 3.0F, -1.0F, 1.0F);
        float hue = 0.62222224F - t * 0.05F, saturation = 0.5F + t * 0.1F;
        int sector = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - sector, p = 1.0F - saturation, q = 1.0F - f * saturation, u = 1.0F - (1.0F - f) * saturation;
        float[] rgb = switch (sector) {
            case 0 -> new float[] {1, u, p};
            case 1 -> new float[] {q, 1, p};
            case 2 -> new float[] {p, 1, u};
            case 3 -> new float[] {p, q, 1};
            case 4 -> new float[] {u, p, 1};
            default -> new float[] {1, p, q};
        };
        return (int) (rgb[0] * 255) << 16 | (int) (rgb[1] * 255) << 8 | (int) (rgb[2] * 255);
    }
}
