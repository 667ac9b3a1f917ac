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

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigsTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void registerAndLoad() {
        System.setProperty("fml.gameDir", gameDir.toString());
        ModLoadingContext.get().setActiveNamespace("evmera");
        EvmeraConfig.register();
        VanillaBiomesFullConfig.register();
        VanillaBiomesColorConfig.register();
        BiomeColorsConfig.register();
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    private static void edit(String file, String key, Object value) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(gameDir.resolve("config/evmera").resolve(file)).build()) {
            config.load();
            config.set(key, value);
            config.save();
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }

    @Test
    void eachConfigWritesItsDefaultsAndReadsBackAnEdit() throws Exception {
        Path dir = gameDir.resolve("config/evmera");
        for (String file : List.of("evmera-common.toml", "vanilla-biomes-features.toml", "vanilla-biomes-colors.toml",
                "evmera-biome-colors.toml")) {
            assertTrue(Files.readString(dir.resolve(file)).contains("= true"), file);
        }
        assertTrue(EvmeraConfig.areLeavesParticlesEnabled() && EvmeraConfig.enableAmanitaPoison());
        assertTrue(VanillaBiomesFullConfig.useCustomTreesInBiome("forest"));
        assertTrue(VanillaBiomesColorConfig.useSkyColor("swamp"));
        assertTrue(BiomeColorsConfig.useFogColor("bayou"));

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
    }
}
