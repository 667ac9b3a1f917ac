// Stand-in for Minecraft 1.20.1's Biome, not the real class: its colours and features are kept in
// Forge's ModifiableBiomeInfo, which the biome modifiers change at world start.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public class Biome {
    /** LIST_CODEC: biomes by id, list of ids or "#tag" */
    public static final Codec<HolderSet<Biome>> f_47432_ = RegistryCodecs.homogeneousList(Registries.f_256952_);

    /** A biome file, data/<ns>/worldgen/biome/*.json: its "effects" and its "features" (placed features per step) are kept. */
    public static final Codec<Biome> DIRECT_CODEC = json -> {
        JsonObject object = Codec.object(json);
        return new Biome(BiomeSpecialEffects.CODEC.fieldOf("effects").decode(object),
                new BiomeGenerationSettings(PlacedFeature.f_191774_.listOf().fieldOf("features").decode(object)));
    };

    private final ModifiableBiomeInfo modifiableBiomeInfo;

    /** The foliage and grass colours of the biome's climate, the plain defaults until set; an override in its effects wins. */
    public int foliageColor = FoliageColor.m_46113_(), grassColor = GrassColor.m_276205_();

    public Biome(BiomeSpecialEffects effects, BiomeGenerationSettings generationSettings) {
        modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(effects, generationSettings));
    }

    /** A plain biome: the default colours, no features. */
    public Biome() {
        this(new BiomeSpecialEffects(12638463, 4159204, 329011, 7907327, Optional.empty(), Optional.empty()), new BiomeGenerationSettings(List.of()));
    }

    /** Forge: the biome's colours and features, as modified at world start. */
    public ModifiableBiomeInfo modifiableBiomeInfo() { return modifiableBiomeInfo; }

    private BiomeSpecialEffects effects() { return modifiableBiomeInfo.get().effects(); }

    /** getSkyColor */
    public int m_47463_() { return effects().skyColor(); }

    /** getFogColor */
    public int m_47539_() { return effects().fogColor(); }

    /** getWaterColor */
    public int m_47560_() { return effects().waterColor(); }

    /** getWaterFogColor */
    public int m_47561_() { return effects().waterFogColor(); }

    /** getFoliageColor */
    public int m_47542_() { return effects().foliageColorOverride().orElse(foliageColor); }

    /** getGrassColor */
    public int m_47464_(double x, double z) { return effects().grassColorOverride().orElse(grassColor); }
}
