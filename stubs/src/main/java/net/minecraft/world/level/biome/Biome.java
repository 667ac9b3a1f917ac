// Stand-in for Minecraft 1.20.1's Biome, not the real class.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.GrassColor;

public class Biome {
    /** LIST_CODEC: biomes by id, list of ids or "#tag" */
    public static final Codec<HolderSet<Biome>> f_47432_ = RegistryCodecs.homogeneousList(Registries.f_256952_);

    /** The biome's foliage and grass colours, the plain defaults until set. */
    public int foliageColor = FoliageColor.m_46113_(), grassColor = GrassColor.m_276205_();

    /** getFoliageColor */
    public int m_47542_() { return foliageColor; }

    /** getGrassColor */
    public int m_47464_(double x, double z) { return grassColor; }
}
