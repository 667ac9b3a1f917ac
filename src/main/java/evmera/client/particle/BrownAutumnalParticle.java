/*
 * Client-side brown leaf particle that reuses OrangeAutumnalParticle's falling and swirling motion
 * with fixed tuning. provider wraps a sprite set, and each spawn through that provider yields one
 * particle drawn from it; the spawn's own speeds are ignored in favour of the fixed settings.
 */
package evmera.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Falls and swirls as OrangeAutumnalParticle does; its look comes from this type's sprites.
 */
@OnlyIn(Dist.CLIENT)
public class BrownAutumnalParticle extends OrangeAutumnalParticle {
    public static BrownAutumnalParticleProvider provider(SpriteSet spriteSet) {
        return new BrownAutumnalParticleProvider(spriteSet);
    }

    /**
     * The spriteSet field used for new particles is inherited from the parent provider.
     */
    public static class BrownAutumnalParticleProvider extends OrangeAutumnalParticleProvider {
        public BrownAutumnalParticleProvider(SpriteSet spriteSet) {
            super(spriteSet);
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // 0.07 gravityMultiplier, 10 windBig, has swirl, no flow, 2 size multiplier, 0.021 ySpeed
            return new BrownAutumnalParticle(worldIn, x, y, z, spriteSet, 0.07F, 10.0F, true, false, 2.0F, 0.021F);
        }
    }

    /**
     * The constructor is protected, so particles come from the provider, and every tuning value is
     * forwarded to the parent as given.
     */
    protected BrownAutumnalParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites,
            float gravityMultiplier, float windBig, boolean swirl, boolean flowAway, float sizeMultiplier, float ySpeed) {
        super(level, x, y, z, sprites, gravityMultiplier, windBig, swirl, flowAway, sizeMultiplier, ySpeed);
    }
}
