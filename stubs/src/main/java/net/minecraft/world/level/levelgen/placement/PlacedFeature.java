// Stand-in for Minecraft 1.20.1's PlacedFeature, not the real class: a configured feature with
// the rules of where it is placed.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;

public class PlacedFeature {
    /** LIST_CODEC: placed features by id, list of ids or "#tag" */
    public static final Codec<HolderSet<PlacedFeature>> f_191774_ = RegistryCodecs.homogeneousList(Registries.PLACED_FEATURE);
}
