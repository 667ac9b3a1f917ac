// Stand-in for Minecraft 1.20.1's RegistryCodecs, not the real class: a set of one registry's
// entries given as an id, a list of ids, or "#namespace:tag" (read as the tag is at each use).
package net.minecraft.resources;

import java.util.List;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public final class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> key) {
        return json -> {
            MappedRegistry<E> registry = BuiltInRegistries.registry(key);
            if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
                TagKey<E> tag = TagKey.m_203882_(key, ResourceLocation.f_135803_.decode(new JsonPrimitive(json.getAsString().substring(1))));
                return () -> registry.tag(tag);
            }
            List<E> values = json.isJsonArray() ? registry.m_194605_().listOf().decode(json) : List.of(registry.m_194605_().decode(json));
            return HolderSet.m_205800_(values.stream().map(value -> registry.holder(value).orElseThrow()).toList());
        };
    }
}
