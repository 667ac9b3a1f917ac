// Stand-in for Minecraft 1.20.1's BiomeColors, not the real class: a biome's grass and foliage
// colour at a position.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ColorResolver;

public class BiomeColors {
    /** GRASS_COLOR_RESOLVER */
    public static final ColorResolver f_108789_ = (biome, x, z) -> biome.m_47464_(x, z);
    /** FOLIAGE_COLOR_RESOLVER */
    public static final ColorResolver f_108790_ = (biome, x, z) -> biome.m_47542_();

    /** getAverageGrassColor */
    public static int m_108793_(BlockAndTintGetter level, BlockPos pos) { return level.m_6171_(pos, f_108789_); }

    /** getAverageFoliageColor */
    public static int m_108804_(BlockAndTintGetter level, BlockPos pos) { return level.m_6171_(pos, f_108790_); }
}
