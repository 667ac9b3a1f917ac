/*
 * Client-side particle that reuses PinkCherryParticle's falling behaviour. provider wraps a sprite
 * set, and the returned provider creates one particle per spawn request drawn from those sprites.
 */
package evmera.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Falls as PinkCherryParticle does; its look comes from this type's sprites.
 */
@OnlyIn(Dist.CLIENT)
public class RedPeachParticle extends PinkCherryParticle {
    public static RedPeachParticleProvider provider(SpriteSet spriteSet) {
        return new RedPeachParticleProvider(spriteSet);
    }

    public static class RedPeachParticleProvider extends PinkCherryParticleProvider {
        public RedPeachParticleProvider(SpriteSet spriteSet) {
            super(spriteSet);
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The position and speeds of the spawn request reach the particle unchanged, together
            // with the provider's inherited sprite set.
            return new RedPeachParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * The constructor is protected, so only the provider makes particles; the parent's setup runs
     * as it is.
     */
    protected RedPeachParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z, vx, vy, vz, spriteSet);
    }
}
