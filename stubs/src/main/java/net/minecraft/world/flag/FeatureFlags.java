// Stand-in for Minecraft 1.20.1's FeatureFlags, not the real class: experimental features are
// not modelled, so every block and item counts as enabled.
package net.minecraft.world.flag;

public class FeatureFlags {
    /** REGISTRY */
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
}
