// Stand-in for Minecraft 1.20.1's SpriteSet, not the real interface: the frames a particle type
// lists in its particle description.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    /** get: the frame for this point of a life, spread over all frames */
    TextureAtlasSprite m_5819_(int age, int lifetime);

    /** get: a random frame */
    TextureAtlasSprite m_213979_(RandomSource random);

    static SpriteSet of(List<TextureAtlasSprite> sprites) {
        return new SpriteSet() {
            @Override public TextureAtlasSprite m_5819_(int age, int lifetime) {
                return sprites.get(lifetime <= 0 ? 0 : Math.min(sprites.size() - 1, age * (sprites.size() - 1) / lifetime));
            }

            @Override public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
        };
    }
}
