package evmera.worldgen.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.config.VanillaBiomesColorConfig;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.BiomeSpecialEffectsBuilder;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Biome modifier that applies custom colors from the config to vanilla Minecraft biomes.
 */
public class DWVanillaBiomeColorModifier implements BiomeModifier {
    private static final Logger LOGGER = LoggerFactory.getLogger(DWVanillaBiomeColorModifier.class);
    /**
     * This flag is static, so it is shared by every instance.
     */
    private static boolean hasLoggedStartup = false;

    private final HolderSet<Biome> biomes;

    public DWVanillaBiomeColorModifier(HolderSet<Biome> biomes) {
        this.biomes = biomes;
        // The flag is set only while debug logging is on. The message therefore comes from the
        // first instance built with debug enabled, at most once.
        if (!hasLoggedStartup && LOGGER.isDebugEnabled()) {
            LOGGER.debug("DWVanillaBiomeColorModifier initialized for {} biomes", biomes.m_203632_());
            hasLoggedStartup = true;
        }
    }

    public HolderSet<Biome> getBiomes() {
        return biomes;
    }

    public static final Codec<DWVanillaBiomeColorModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Biome.f_47432_.fieldOf("biomes").forGetter(DWVanillaBiomeColorModifier::getBiomes)
    ).apply(instance, DWVanillaBiomeColorModifier::new));

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // This modifier acts only in the MODIFY phase. All other phases return without changes.
        if (phase != Phase.MODIFY) {
            return;
        }

        if (!biomes.m_203333_(biome)) {
            return;
        }

        // Get the biome's resource location from the holder
        ResourceLocation biomeId = biome.m_203543_().map(key -> key.m_135782_()).orElse(null);

        // Even if the holder set names biomes from other namespaces, only biomes in the
        // "minecraft" namespace go on. Holders without a key are skipped too.
        if (biomeId == null || !biomeId.m_135827_().equals("minecraft")) {
            return; // Only process vanilla Minecraft biomes
        }

        // Config lookups use only the path, for example "plains".
        String biomeName = biomeId.m_135815_();

        // Early return if config is disabled
        if (!VanillaBiomesColorConfig.useCustomColors()) {
            // When the global switch is off, every biome keeps its existing colors.
            return;
        }

        // Fetch all colors for this biome at once
        VanillaBiomesColorConfig.ColorSettings colors = VanillaBiomesColorConfig.getColorSettings(biomeName);

        // Early return if no colors defined for this biome
        if (colors == null || !colors.hasAnyColor()) {
            // A biome with no config entry, or with an entry holding no colors, is left as it is.
            return;
        }

        BiomeSpecialEffectsBuilder effects = builder.getSpecialEffects();

        // Apply fog color if set
        if (VanillaBiomesColorConfig.useFogColor(biomeName) && colors.fogColor != null) {
            // Each channel needs both its toggle and a non-null value. Otherwise the biome's
            // existing value stays in place.
            effects.m_48019_(colors.fogColor);
        }

        // Apply water color if set
        if (VanillaBiomesColorConfig.useWaterColor(biomeName) && colors.waterColor != null) {
            effects.m_48034_(colors.waterColor);
        }

        // Apply water fog color if set
        if (VanillaBiomesColorConfig.useWaterFogColor(biomeName) && colors.waterFogColor != null) {
            effects.m_48037_(colors.waterFogColor);
        }

        // Apply sky color if set
        if (VanillaBiomesColorConfig.useSkyColor(biomeName) && colors.skyColor != null) {
            effects.m_48040_(colors.skyColor);
        }

        // Apply foliage color if set
        if (VanillaBiomesColorConfig.useFoliageColor(biomeName) && colors.foliageColor != null) {
            // Foliage and grass are set here only for vanilla biomes. The Evmera modifier
            // never touches them.
            effects.m_48043_(colors.foliageColor);
        }

        // Apply grass color if set
        if (VanillaBiomesColorConfig.useGrassColor(biomeName) && colors.grassColor != null) {
            effects.m_48045_(colors.grassColor);
        }
    }
}
