// Stand-in for Forge 47's ExistingFileHelper, not the real class: which resources a data run may
// refer to. Lenient: the game's own (minecraft) resources count as present, textures are not
// checked, and a mod model exists once a provider of this run has generated it.
package net.minecraftforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    /** kind: the folder under assets/<namespace>, such as "models" */
    public boolean exists(ResourceLocation loc, String kind) {
        return loc.m_135827_().equals("minecraft") || generated.contains(kind + ":" + loc);
    }

    public void trackGenerated(ResourceLocation loc, String kind) { generated.add(kind + ":" + loc); }
}
