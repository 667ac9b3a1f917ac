/*
 * Gives wisteria a particle type of its own that moves like IcyWisteriaParticle. provider binds a
 * sprite set to a provider, m_6966_ builds each particle from it, and the constructor forwards
 * every argument to IcyWisteriaParticle unchanged.
 */
package evmera.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Falls as IcyWisteriaParticle does; its look comes from this type's sprites.
 */
@OnlyIn(Dist.CLIENT)
public class WisteriaParticle extends IcyWisteriaParticle {
    public static WisteriaParticleProvider provider(SpriteSet spriteSet) {
        return new WisteriaParticleProvider(spriteSet);
    }

    public static class WisteriaParticleProvider extends IcyWisteriaParticleProvider {
        public WisteriaParticleProvider(SpriteSet spriteSet) {
            super(spriteSet);
        }

        /**
         * Passes the spawn's velocity through as given and draws sprites from the set held by the
         * parent provider.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new WisteriaParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected WisteriaParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z, vx, vy, vz, spriteSet);
    }
}
