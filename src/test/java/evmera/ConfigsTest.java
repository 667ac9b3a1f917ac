/*
 * Checks that the mod's four config files are written with their defaults when the game loads, and
 * that the config accessor methods follow edits made on disk. The test first reads each file's
 * text and asserts the default answers. It then flips one key per file through TestGame.editConfig
 * and checks that the edited key turns false while a sibling key in the same file stays true. The
 * finally block sets all four keys back to true, because the game is loaded once per test run and
 * every test shares this config directory.
 */
package evmera;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;


import evmera.config.BiomeColorsConfig;
import evmera.config.EvmeraConfig;
import evmera.config.VanillaBiomesColorConfig;
import evmera.config.VanillaBiomesFullConfig;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ConfigsTest {
    @Test
    void eachConfigWritesItsDefaultsAndReadsBackAnEdit() throws Exception {
        TestGame.load();
        Path dir = FMLPaths.CONFIGDIR.get().resolve("evmera");
        for (String file : List.of("evmera-common.toml", "vanilla-biomes-features.toml", "vanilla-biomes-colors.toml",
                "evmera-biome-colors.toml")) {
            // Finding "= true" in a file only shows that at least one boolean default was written
            // to it; it does not say which key.
            assertTrue(Files.readString(dir.resolve(file)).contains("= true"), file);
        }
        assertTrue(EvmeraConfig.areLeavesParticlesEnabled() && EvmeraConfig.enableAmanitaPoison());
        assertTrue(VanillaBiomesFullConfig.useCustomTreesInBiome("forest"));
        assertTrue(VanillaBiomesColorConfig.useSkyColor("swamp"));
        assertTrue(BiomeColorsConfig.useFogColor("bayou"));
        try {
            TestGame.editConfig("evmera-common.toml", "brewing.amanitaPoison", false);
            TestGame.editConfig("vanilla-biomes-features.toml", "evmera_trees.biomes.forest", false);
            TestGame.editConfig("vanilla-biomes-colors.toml", "evmera_biome_colors.biomes.swamp.sky", false);
            TestGame.editConfig("evmera-biome-colors.toml", "evmera_biome_colors.bayou.fog_color", false);

            // Each edited key is checked next to an untouched key from the same file, so a reload
            // that reset or cleared the whole file would fail on the neighbour.
            assertFalse(EvmeraConfig.enableAmanitaPoison());
            assertTrue(EvmeraConfig.enableBogGlimmerLeaping());
            assertFalse(VanillaBiomesFullConfig.useCustomTreesInBiome("forest"));
            assertTrue(VanillaBiomesFullConfig.useCustomTreesInBiome("taiga"));
            assertFalse(VanillaBiomesColorConfig.useSkyColor("swamp"));
            assertTrue(VanillaBiomesColorConfig.useWaterColor("swamp"));
            assertFalse(BiomeColorsConfig.useFogColor("bayou"));
            assertTrue(BiomeColorsConfig.useSkyColor("bayou"));
        } finally {
            // The restores run even when an assertion above throws, so later tests still see the
            // defaults.
            TestGame.editConfig("evmera-common.toml", "brewing.amanitaPoison", true);
            TestGame.editConfig("vanilla-biomes-features.toml", "evmera_trees.biomes.forest", true);
            TestGame.editConfig("vanilla-biomes-colors.toml", "evmera_biome_colors.biomes.swamp.sky", true);
            TestGame.editConfig("evmera-biome-colors.toml", "evmera_biome_colors.bayou.fog_color", true);
        }
    }
}
