// Stand-in for Minecraft 1.20.1's FluidTags, not the real class: the fluid tags the mod names,
// with their vanilla members; data packs add to them on reload (TagManager).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    static final Map<ResourceLocation, List<String>> VANILLA = new HashMap<>();

    /** WATER */
    public static final TagKey<Fluid> f_13131_ = TagManager.vanilla(VANILLA, Registries.FLUID, "water", "water flowing_water");
}
