// Stand-in for Minecraft 1.20.1's Biome, not the real class.
package net.minecraft.world.level.biome;

import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.GrassColor;

public class Biome {
    /** The biome's foliage and grass colours, the plain defaults until set. */
    public int foliageColor = FoliageColor.m_46113_(), grassColor = GrassColor.m_276205_();

    /** getFoliageColor */
    public int m_47542_() { return foliageColor; }

    /** getGrassColor */
    public int m_47464_(double x, double z) { return grassColor; }
}
