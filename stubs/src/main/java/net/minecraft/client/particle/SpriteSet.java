// Stand-in for Minecraft 1.20.1's SpriteSet, not the real interface: the frames a particle type
// lists in its particle description.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    /** get: the frame for this point of a life, spread over all frames */
    TextureAtlasSprite m_5819_(int age, int lifetime);

    /** get: a random frame */
    TextureAtlasSprite m_213979_(RandomSource random);
}
