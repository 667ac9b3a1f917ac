// Stand-in for Minecraft 1.20.1's FeatureConfiguration, not the real interface: the settings a
// feature is configured with.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
