// Stand-in for Minecraft 1.20.1's BiomeTags, not the real class: the vanilla members of the biome
// tags the mod's data names; data packs add to them on reload (TagManager).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biomes;

public final class BiomeTags {
    static final Map<ResourceLocation, List<String>> VANILLA = new HashMap<>();

    static {
        TagManager.vanilla(VANILLA, Registries.f_256952_, "is_forest", "forest flower_forest birch_forest old_growth_birch_forest dark_forest grove");
        // The stand-in's vanilla biomes are all of the overworld.
        TagManager.vanilla(VANILLA, Registries.f_256952_, "is_overworld", String.join(" ", Biomes.names()));
    }
}
