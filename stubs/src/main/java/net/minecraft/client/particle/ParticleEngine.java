// Stand-in for Minecraft 1.20.1's ParticleEngine, not the real class: the providers bound to the
// particle types, each made with its type's sprite set, which the client resource load fills from
// the type's particle description (assets/<ns>/particles/<name>.json, its "textures" naming
// assets/<ns>/textures/particle/<name>.png); a type with no description gets no sprites.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private static final TextureAtlasSprite MISSING = new TextureAtlasSprite(new ResourceLocation("missingno"));
    public final Map<ResourceLocation, MutableSpriteSet> spriteSets = new LinkedHashMap<>();
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new LinkedHashMap<>();

    /** register: binds the type to the provider made with the type's sprite set. */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.registry(Registries.PARTICLE_TYPE).m_7981_(type);
        MutableSpriteSet sprites = new MutableSpriteSet();
        spriteSets.put(id, sprites);
        providers.put(id, registration.m_107419_(sprites));
    }

    /** The provider bound to a type, null when none is; the game looks it up by the type's id to make a particle. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> ParticleProvider<T> provider(ParticleType<T> type) {
        return (ParticleProvider<T>) providers.get(BuiltInRegistries.registry(Registries.PARTICLE_TYPE).m_7981_(type));
    }

    /**
     * The client resource load (reload): each sprite set takes the textures its description lists, the missing
     * texture for one not on the class path or for an empty list.
     */
    public void reload() {
        ClassLoader classpath = ParticleEngine.class.getClassLoader();
        spriteSets.forEach((id, set) -> {
            URL description = classpath.getResource("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json");
            if (description == null) return;
            try (Reader reader = new InputStreamReader(description.openStream(), StandardCharsets.UTF_8)) {
                List<TextureAtlasSprite> sprites = new ArrayList<>();
                for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                    ResourceLocation name = new ResourceLocation(texture.getAsString());
                    boolean found = classpath.getResource("assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png") != null;
                    sprites.add(found ? new TextureAtlasSprite(name) : MISSING);
                }
                set.m_107415_(sprites.isEmpty() ? List.of(MISSING) : sprites);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The sprites of one type; until a description binds them a particle that asks for one fails. */
    public static class MutableSpriteSet implements SpriteSet {
        private List<TextureAtlasSprite> sprites;

        @Override public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / lifetime); }

        @Override public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }

        /** rebind */
        public void m_107415_(List<TextureAtlasSprite> sprites) { this.sprites = List.copyOf(sprites); }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
