// Stand-in for Minecraft 1.20.1's TagManager, not the real class: on reload the block, fluid and
// biome tags are their vanilla members (BlockTags, FluidTags, BiomeTags) merged with every pack's
// data/<ns>/tags/blocks|fluids|worldgen/biome/<tag>.json: {"replace": bool, "values": [id, "#tag",
// {"id": id, "required": bool}]}. An id that is not registered is left out.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TagManager extends SimplePreparableReloadListener<Map<String, Map<ResourceLocation, List<String>>>> {
    private static final Logger LOGGER = LogManager.getLogger();

    /** A vanilla tag: its members are the space-separated ids (or "#tags") given. */
    static <T> TagKey<T> vanilla(Map<ResourceLocation, List<String>> vanilla, ResourceKey<? extends Registry<T>> registry, String name, String ids) {
        vanilla.put(new ResourceLocation(name), List.of(ids.split(" ")));
        return TagKey.m_203882_(registry, new ResourceLocation(name));
    }

    @Override protected Map<String, Map<ResourceLocation, List<String>>> m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {
        return Map.of("blocks", read(resourceManager, "tags/blocks", BlockTags.VANILLA), "fluids", read(resourceManager, "tags/fluids", FluidTags.VANILLA),
                "biomes", read(resourceManager, "tags/worldgen/biome", BiomeTags.VANILLA));
    }

    private static Map<ResourceLocation, List<String>> read(ResourceManager resources, String directory, Map<ResourceLocation, List<String>> vanilla) {
        Map<ResourceLocation, List<String>> tags = new HashMap<>();
        vanilla.forEach((id, values) -> tags.put(id, new ArrayList<>(values)));
        resources.listResourceStacks(directory, file -> file.m_135815_().endsWith(".json")).forEach((file, stack) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(directory.length() + 1, path.length() - ".json".length()));
            for (Resource resource : stack) {
                try (Reader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    List<String> values = tags.computeIfAbsent(id, key -> new ArrayList<>());
                    if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // Only an object entry's "id" is read, and its "required" flag is ignored,
                        // unlike Minecraft, which treats optional and required entries
                        // differently.
                        values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                    }
                } catch (IOException | RuntimeException e) {
                    LOGGER.error("Couldn't read tag {} of {}", id, directory, e);
                }
            }
        });
        return tags;
    }

    /**
     * Only block, fluid and biome tags are bound in this stub; Minecraft's TagManager loads tags
     * for every registry of the server.
     */
    @Override protected void m_5787_(Map<String, Map<ResourceLocation, List<String>>> tags, ResourceManager resourceManager, ProfilerFiller profiler) {
        bind(Registries.BLOCK, tags.get("blocks"));
        bind(Registries.FLUID, tags.get("fluids"));
        bind(Registries.f_256952_, tags.get("biomes"));
    }

    private static <T> void bind(ResourceKey<Registry<T>> key, Map<ResourceLocation, List<String>> tags) {
        MappedRegistry<T> registry = BuiltInRegistries.registry(key);
        Map<TagKey<T>, List<Holder<T>>> bound = new HashMap<>();
        for (ResourceLocation id : tags.keySet()) {
            Set<Holder<T>> members = new LinkedHashSet<>();
            collect(registry, tags, id, members, new LinkedHashSet<>());
            bound.put(TagKey.m_203882_(key, id), List.copyOf(members));
        }
        registry.bindTags(bound);
    }

    private static <T> void collect(MappedRegistry<T> registry, Map<ResourceLocation, List<String>> tags, ResourceLocation id,
            Set<Holder<T>> members, Set<ResourceLocation> opened) {
        if (!opened.add(id)) return;
        for (String value : tags.getOrDefault(id, List.of())) {
            if (value.startsWith("#")) {
                collect(registry, tags, new ResourceLocation(value.substring(1)), members, opened);
            } else {
                T entry = registry.m_7745_(new ResourceLocation(value));
                // An id that is not registered is dropped silently here, while in Minecraft a
                // missing required id makes the whole tag fail to load, with the missing
                // references logged.
                if (entry != null) members.add(registry.holder(entry).orElseThrow());
            }
        }
    }
}
