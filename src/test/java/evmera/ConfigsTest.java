package evmera;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import evmera.config.BiomeColorsConfig;
import evmera.config.EvmeraConfig;
import evmera.config.VanillaBiomesColorConfig;
import evmera.config.VanillaBiomesFullConfig;

import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ConfigsTest {
    /** Edits one value in a config file; Forge reloads a config file when it changes on disk. */
    private static void edit(String file, String key, Object value) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve("evmera").resolve(file)).build()) {
            config.load();
            config.set(key, value);
            config.save();
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    @Test
    void eachConfigWritesItsDefaultsAndReadsBackAnEdit() throws Exception {
        TestGame.load();
        Path dir = FMLPaths.CONFIGDIR.get().resolve("evmera");
        for (String file : List.of("evmera-common.toml", "vanilla-biomes-features.toml", "vanilla-biomes-colors.toml",
                "evmera-biome-colors.toml")) {
            assertTrue(Files.readString(dir.resolve(file)).contains("= true"), file);
        }
        assertTrue(EvmeraConfig.areLeavesParticlesEnabled() && EvmeraConfig.enableAmanitaPoison());
        assertTrue(VanillaBiomesFullConfig.useCustomTreesInBiome("forest"));
        assertTrue(VanillaBiomesColorConfig.useSkyColor("swamp"));
        assertTrue(BiomeColorsConfig.useFogColor("bayou"));
        try {
            edit("evmera-common.toml", "brewing.amanitaPoison", false);
            edit("vanilla-biomes-features.toml", "evmera_trees.biomes.forest", false);
            edit("vanilla-biomes-colors.toml", "evmera_biome_colors.biomes.swamp.sky", false);
            edit("evmera-biome-colors.toml", "evmera_biome_colors.bayou.fog_color", false);

            assertFalse(EvmeraConfig.enableAmanitaPoison());
            assertTrue(EvmeraConfig.enableBogGlimmerLeaping());
            assertFalse(VanillaBiomesFullConfig.useCustomTreesInBiome("forest"));
            assertTrue(VanillaBiomesFullConfig.useCustomTreesInBiome("taiga"));
            assertFalse(VanillaBiomesColorConfig.useSkyColor("swamp"));
            assertTrue(VanillaBiomesColorConfig.useWaterColor("swamp"));
            assertFalse(BiomeColorsConfig.useFogColor("bayou"));
            assertTrue(BiomeColorsConfig.useSkyColor("bayou"));
        } finally {
            edit("evmera-common.toml", "brewing.amanitaPoison", true);
            edit("vanilla-biomes-features.toml", "evmera_trees.biomes.forest", true);
            edit("vanilla-biomes-colors.toml", "evmera_biome_colors.biomes.swamp.sky", true);
            edit("evmera-biome-colors.toml", "evmera_biome_colors.bayou.fog_color", true);
        }
    }
}
