/*
 * Checks how the mod's config files shape biomes: which tree features forests carry, and which
 * colour values vanilla and mod biomes report. Each test reads a biome from the registry, edits
 * config keys with TestGame.editConfig, reloads and reads the biome again. A finally block sets
 * the keys back to true and reloads, so a failed assertion does not leave the edit in place for
 * the next test.
 */
package evmera.worldgen.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;


import evmera.TestGame;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** The mod's biome modifiers, as the host applies them at world start; a config edit takes effect at the next world start. */
class BiomeModifiersTest {
    private static Biome biome(String id) {
        return BuiltInRegistries.registry(Registries.f_256952_).m_7745_(new ResourceLocation(id));
    }

    /** The placed features of the biome's vegetal decoration, as world generation reads them. */
    private static List<String> trees(String biome) {
        // Takes the feature list at the VEGETAL_DECORATION ordinal from the modified biome info
        // and turns each entry into its key's id. An entry without a key throws.
        return biome(biome).modifiableBiomeInfo().get().generationSettings().features().get(GenerationStep.Decoration.VEGETAL_DECORATION.ordinal())
                .m_203614_().map(feature -> feature.m_203543_().orElseThrow().m_135782_().toString()).toList();
    }

    @Test
    void forestsTradeTheirVanillaTreesForTheModsWhereTheConfigAllows() {
        ModLoader game = TestGame.load();
        assertEquals(List.of("evmera:aspen_trees"), trees("minecraft:forest"));
        assertEquals(List.of("evmera:aspen_trees"), trees("minecraft:dark_forest"));
        // The loader also records forest among the biomes it modified.
        assertTrue(game.biomesModified.contains(new ResourceLocation("minecraft:forest")));
        try {
            TestGame.editConfig("vanilla-biomes-features.toml", "evmera_trees.biomes.forest", false);
            game.reload();
            // With forest switched off, only forest gets its vanilla feature back. Dark forest,
            // with its own key, keeps the mod's.
            assertEquals(List.of("minecraft:trees_birch_and_oak"), trees("minecraft:forest"));
            assertEquals(List.of("evmera:aspen_trees"), trees("minecraft:dark_forest"));
        } finally {
            TestGame.editConfig("vanilla-biomes-features.toml", "evmera_trees.biomes.forest", true);
            game.reload();
        }
    }

    @Test
    void vanillaBiomeColoursFollowTheConfigChannelByChannel() {
        ModLoader game = TestGame.load();
        Biome desert = biome("minecraft:desert");
        assertEquals(List.of(14207880, 7254527, 4566514, 267827, 5884220),
                List.of(desert.m_47539_(), desert.m_47463_(), desert.m_47560_(), desert.m_47561_(), desert.m_47464_(0, 0)));
        try {
            TestGame.editConfig("vanilla-biomes-colors.toml", "evmera_biome_colors.biomes.desert.fog", false);
            game.reload();
            // The biome is fetched again after each reload, not reused from the earlier reference.
            desert = biome("minecraft:desert");
            // Turning off fog changes one channel only: m_47539_ goes from 14207880 to 12638463,
            // while m_47560_ stays 4566514.
            assertEquals(List.of(12638463, 4566514), List.of(desert.m_47539_(), desert.m_47560_()));
            TestGame.editConfig("vanilla-biomes-colors.toml", "evmera_biome_colors.enableCustomColors", false);
            game.reload();
            desert = biome("minecraft:desert");
            // With the master switch off as well, the effects in use must equal the biome's
            // original ones.
            assertEquals(desert.modifiableBiomeInfo().getOriginalBiomeInfo().effects(), desert.modifiableBiomeInfo().get().effects());
        } finally {
            TestGame.editConfig("vanilla-biomes-colors.toml", "evmera_biome_colors.biomes.desert.fog", true);
            TestGame.editConfig("vanilla-biomes-colors.toml", "evmera_biome_colors.enableCustomColors", true);
            game.reload();
        }
    }

    @Test
    void evmeraBiomeColoursFallBackToVanillaWhereTheConfigDisablesThem() {
        ModLoader game = TestGame.load();
        Biome bayou = biome("evmera:bayou");
        assertEquals(List.of(8037887, 10927768, 6388580, 2302743), List.of(bayou.m_47463_(), bayou.m_47539_(), bayou.m_47560_(), bayou.m_47561_()));
        try {
            TestGame.editConfig("evmera-biome-colors.toml", "evmera_biome_colors.bayou.sky_color", false);
            TestGame.editConfig("evmera-biome-colors.toml", "evmera_biome_colors.bayou.water_color", false);
            game.reload();
            bayou = biome("evmera:bayou");
            // With sky and water off, m_47463_ goes from 8037887 to 7907327 and m_47560_ from
            // 6388580 to 4159204. m_47539_ and m_47561_ keep 10927768 and 2302743.
            assertEquals(List.of(7907327, 10927768, 4159204, 2302743), List.of(bayou.m_47463_(), bayou.m_47539_(), bayou.m_47560_(), bayou.m_47561_()));
        } finally {
            TestGame.editConfig("evmera-biome-colors.toml", "evmera_biome_colors.bayou.sky_color", true);
            TestGame.editConfig("evmera-biome-colors.toml", "evmera_biome_colors.bayou.water_color", true);
            game.reload();
        }
    }
}
