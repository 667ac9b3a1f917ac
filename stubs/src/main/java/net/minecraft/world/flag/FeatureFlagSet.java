// Stand-in for Minecraft 1.20.1's FeatureFlagSet, not the real class: a set of feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
