// Stand-in for Minecraft 1.20.1's ResourceManager, not the real interface: the data packs' files,
// each by the id "<namespace>:<path>" of data/<namespace>/<path>.
package net.minecraft.server.packs.resources;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** Every pack's file of each id under the directory that passes the filter, the lowest pack first. */
    Map<ResourceLocation, List<Resource>> listResourceStacks(String directory, Predicate<ResourceLocation> filter);

    /** listResources: the highest pack's file of each id under the directory that passes the filter */
    default Map<ResourceLocation, Resource> m_214159_(String directory, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> files = new LinkedHashMap<>();
        listResourceStacks(directory, filter).forEach((id, stack) -> files.put(id, stack.get(stack.size() - 1)));
        return files;
    }
}
