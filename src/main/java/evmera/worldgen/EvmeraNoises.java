package evmera.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * These are registry keys in the evmera namespace for noise parameters. A key only names an
 * entry, so looking one up fails unless noise parameters are registered under the same path.
 */
public class EvmeraNoises {
    public static final ResourceKey<NormalNoise.NoiseParameters> SWAMP_NOISE_1 = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("evmera", "swamp_noise_1"));
    public static final ResourceKey<NormalNoise.NoiseParameters> SWAMP_NOISE_2 = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("evmera", "swamp_noise_2"));
    public static final ResourceKey<NormalNoise.NoiseParameters> MEDIUM_NOISE = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("evmera", "medium_noise"));
    public static final ResourceKey<NormalNoise.NoiseParameters> SMALL_NOISE = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("evmera", "small_noise"));
    public static final ResourceKey<NormalNoise.NoiseParameters> SMALLER_NOISE = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("evmera", "smaller_noise"));

    public static final ResourceKey<NormalNoise.NoiseParameters> CRACKS_NOISE = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("evmera", "cracks_noise"));
}
