/*
 * Resets the colours of a configured biome set to fixed constants. The set comes from the "biomes"
 * field decoded by CODEC. During the ADD phase, each biome in the set has its sky, fog, water and
 * water-fog colours overwritten, but only for the colours that BiomeColorsConfig turns off for
 * that biome's name. Colours left on are not touched, so they keep whatever the biome itself
 * defined.
 */
package evmera.worldgen.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.config.BiomeColorsConfig;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.BiomeSpecialEffectsBuilder;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

/**
 * Biome modifier that resets Evmera biomes to vanilla colors wherever
 * the config disables their custom colors.
 */
public class DWBiomeColorModifier implements BiomeModifier {
    // Vanilla color constants
    private static final int VANILLA_SKY_COLOR = 7907327;
    private static final int VANILLA_FOG_COLOR = 12638463;
    private static final int VANILLA_WATER_COLOR = 4159204;
    private static final int VANILLA_WATER_FOG_COLOR = 329011;

    /**
     * The biomes that modify acts on; any biome outside this set passes through unchanged.
     */
    private final HolderSet<Biome> evmeraBiomes;

    public DWBiomeColorModifier(HolderSet<Biome> evmeraBiomes) {
        this.evmeraBiomes = evmeraBiomes;
    }

    /**
     * Decodes the set from a "biomes" field through Biome.f_47432_ and encodes it back from the
     * same field, so the serialized form has one key.
     */
    public static final Codec<DWBiomeColorModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Biome.f_47432_.fieldOf("biomes").forGetter(m -> m.evmeraBiomes)
    ).apply(instance, DWBiomeColorModifier::new));

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase == Phase.ADD && evmeraBiomes.m_203333_(biome)) {
            // Get the biome's resource location from the holder
            ResourceLocation biomeId = biome.m_203543_().map(key -> key.m_135782_()).orElse(null);

            // A holder with no key has no name to look up in the config, so its colours are left
            // as they are.
            if (biomeId == null) {
                return; // Unable to get biome ID
            }

            // Only this string, not the whole biomeId, is passed to each BiomeColorsConfig lookup
            // below.
            String biomeName = biomeId.m_135815_();
            BiomeSpecialEffectsBuilder effectsBuilder = builder.getSpecialEffects();

            // Fall back to vanilla colors where custom colors are disabled
            if (!BiomeColorsConfig.useSkyColor(biomeName)) {
                // The four checks are independent: if only fog is turned off, only fog is
                // overwritten, and sky, water and water fog stay as defined.
                effectsBuilder.m_48040_(VANILLA_SKY_COLOR);
            }
            if (!BiomeColorsConfig.useFogColor(biomeName)) {
                effectsBuilder.m_48019_(VANILLA_FOG_COLOR);
            }
            if (!BiomeColorsConfig.useWaterColor(biomeName)) {
                effectsBuilder.m_48034_(VANILLA_WATER_COLOR);
            }
            if (!BiomeColorsConfig.useWaterFogColor(biomeName)) {
                effectsBuilder.m_48037_(VANILLA_WATER_FOG_COLOR);
            }
        }
    }
}
