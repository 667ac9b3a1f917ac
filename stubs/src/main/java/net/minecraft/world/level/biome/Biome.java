// Stand-in for Minecraft 1.20.1's Biome, not the real class.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;

public class Biome {
    /** LIST_CODEC: biomes by id, list of ids or "#tag" */
    public static final Codec<HolderSet<Biome>> f_47432_ = RegistryCodecs.homogeneousList(Registries.f_256952_);
}
