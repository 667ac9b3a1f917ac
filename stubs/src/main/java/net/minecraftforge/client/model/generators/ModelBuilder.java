// Stand-in for Forge 47's ModelBuilder (block and item models alike), not the real class: a
// generated model with a parent and textures.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder extends ModelFile {
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();

    ModelBuilder(ResourceLocation location) { super(location); }

    @Override protected boolean exists() { return true; }

    public ModelBuilder parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return this;
    }

    /**
     * Forge's builder fails when the texture is in no known resource pack, but this stub never
     * checks that the texture exists.
     */
    public ModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return this;
    }

    JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", serializeLoc(parent.getLocation()));
        if (!textures.isEmpty()) {
            JsonObject json = new JsonObject();
            textures.forEach((key, value) -> json.addProperty(key, value.startsWith("#") ? value : serializeLoc(new ResourceLocation(value))));
            root.add("textures", json);
        }
        return root;
    }

    private static String serializeLoc(ResourceLocation loc) {
        return loc.m_135827_().equals("minecraft") ? loc.m_135815_() : loc.toString();
    }
}
