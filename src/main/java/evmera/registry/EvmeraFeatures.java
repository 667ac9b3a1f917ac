/*
 * Declares the mod's world-generation features in a Forge deferred register; both entries are
 * built and bound only after FEATURES is registered with a mod event bus, and the RegistryObject
 * fields then resolve to the created instances.
 */
package evmera.registry;

import evmera.features.CustomAttachedToLogFeature;
import evmera.features.CustomTreeConfiguration;
import evmera.features.CustomTreeFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EvmeraFeatures
{
    /**
     * Every entry is registered under the "evmera" namespace, so "custom_tree" becomes the id
     * evmera:custom_tree.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "evmera");

    /**
     * Each feature is given the codec that decodes its configuration from data, so the codec and
     * the config type must match.
     */
    public static final RegistryObject<CustomTreeFeature> CUSTOM_TREE_FEATURE = FEATURES.register("custom_tree", () -> new CustomTreeFeature(CustomTreeConfiguration.CODEC));
    public static final RegistryObject<Feature<CustomAttachedToLogFeature.Config>> ATTACHED_TO_LOG_FEATURE =
            FEATURES.register("attached_to_log", () -> new CustomAttachedToLogFeature(CustomAttachedToLogFeature.CODEC));
}
