/*
 * Registers three biome modifier codecs under the evmera namespace through a DeferredRegister, two
 * named as color modifiers and one as the feature modifier. register must be called with an event
 * bus so the deferred entries get created, and it also sets up the two color configurations.
 */
package evmera.worldgen.biome;

import com.mojang.serialization.Codec;

import evmera.config.BiomeColorsConfig;
import evmera.config.VanillaBiomesColorConfig;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EvmeraBiomesModifiers {
    /**
     * These names are the "type" values used in biome modifier JSON. For example,
     * "evmera:evmera_feature_modifier" selects DWVanillaBiomesModifier.CODEC.
     */
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "evmera");

    /**
     * The suppliers are lazy, so each CODEC field is only read when the deferred register fires
     * its registry event.
     */
    public static final RegistryObject<Codec<? extends BiomeModifier>> EVMERA_COLOR_MODIFIER = BIOME_MODIFIER_SERIALIZERS.register("evmera_color_modifier", () -> DWBiomeColorModifier.CODEC);
    public static final RegistryObject<Codec<? extends BiomeModifier>> VANILLA_COLOR_MODIFIER = BIOME_MODIFIER_SERIALIZERS.register("vanilla_color_modifier", () -> DWVanillaBiomeColorModifier.CODEC);

    public static final RegistryObject<Codec<? extends BiomeModifier>> EVMERA_FEATURE_MODIFIER = BIOME_MODIFIER_SERIALIZERS.register("evmera_feature_modifier", () -> DWVanillaBiomesModifier.CODEC);


    /**
     * Attaches the deferred register to the bus before the configs register; the RegistryObject
     * fields stay unresolved until that bus's registry event has run.
     */
    public static void register(IEventBus eventBus) {
        BIOME_MODIFIER_SERIALIZERS.register(eventBus);
        VanillaBiomesColorConfig.register();
        BiomeColorsConfig.register();

    }
}
