// Stand-in for Forge 47's BiomeModifier, not the real interface: changes biomes as they load,
// phase by phase. Read from data/<ns>/forge/biome_modifier by its registered codec.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public interface BiomeModifier {
    /** A biome modifier file: the codec its "type" names in the biome modifier serializers, then its fields. */
    Codec<BiomeModifier> DIRECT_CODEC = json -> BuiltInRegistries.registry(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS).m_194605_()
            .<BiomeModifier>dispatch(BiomeModifier::codec, codec -> codec).decode(json);

    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    Codec<? extends BiomeModifier> codec();

    enum Phase {
        BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
    }
}
