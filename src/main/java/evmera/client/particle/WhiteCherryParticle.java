/*
 * Gives white cherry blossoms a particle type of their own that moves like PinkCherryParticle.
 * provider wraps a sprite set in a provider whose m_6966_ makes each particle, and the constructor
 * forwards all arguments to PinkCherryParticle unchanged.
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
public class WhiteCherryParticle extends PinkCherryParticle {
    public static WhiteCherryParticleProvider provider(SpriteSet spriteSet) {
        return new WhiteCherryParticleProvider(spriteSet);
    }

    public static class WhiteCherryParticleProvider extends PinkCherryParticleProvider {
        public WhiteCherryParticleProvider(SpriteSet spriteSet) {
            super(spriteSet);
        }

        /**
         * Keeps the spawn's velocity as given and uses the sprite set stored by the parent
         * provider.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new WhiteCherryParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected WhiteCherryParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z, vx, vy, vz, spriteSet);
    }
}
