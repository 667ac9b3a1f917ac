// Stand-in for Minecraft 1.20.1's PlacedFeature, not the real class: a configured feature with
// the rules of where it is placed. The rules ("placement") are not kept: nothing in the stand-in
// places features by them.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
    /** LIST_CODEC: placed features by id, list of ids or "#tag" */
    public static final Codec<HolderSet<PlacedFeature>> f_191774_ = RegistryCodecs.homogeneousList(Registries.PLACED_FEATURE);

    /** A placed feature file, data/<ns>/worldgen/placed_feature/*.json: its "feature" is a configured feature's id or the feature itself. */
    public static final Codec<PlacedFeature> DIRECT_CODEC = json -> {
        JsonElement feature = Codec.object(json).get("feature");
        MappedRegistry<ConfiguredFeature<?, ?>> features = BuiltInRegistries.registry(Registries.f_256911_);
        return new PlacedFeature(feature != null && feature.isJsonObject() ? Holder.m_205709_(ConfiguredFeature.DIRECT_CODEC.decode(feature))
                : features.holder(features.m_194605_().fieldOf("feature").decode(json.getAsJsonObject())).orElseThrow());
    };
}
