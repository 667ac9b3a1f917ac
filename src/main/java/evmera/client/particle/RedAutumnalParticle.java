/*
 * Spawns a client-only sprite particle that starts at rest with a random frame, spin direction and
 * size. Each tick it drifts sideways along a heading fixed by particleRandom, with a push that
 * grows with age, sinks by f_107226_ and spins. It is removed once f_107218_ is set, when
 * f_107224_ reaches 300, or when a horizontal velocity component is exactly zero after the move.
 */
package evmera.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RedAutumnalParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private float angularVelocity;
    private float angularAcceleration;
    /**
     * Drawn once; times 60 it is the heading in degrees of the horizontal drift, fixed for the
     * particle's whole life.
     */
    private final float particleRandom;

    public static RedAutumnalParticle.RedAutumnalParticleProvider provider(SpriteSet spriteSet) {
        return new RedAutumnalParticle.RedAutumnalParticleProvider(spriteSet);
    }

    public static class RedAutumnalParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public RedAutumnalParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new RedAutumnalParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected RedAutumnalParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // The frame index is drawn from 0 to 11 against the last index, 11, so each particle keeps
        // one of the 12 frames, each as likely.
        this.m_108337_(spriteSet.m_5819_(this.f_107223_.m_188503_(12), 11));
        this.f_107225_ = 300;
        this.particleRandom = this.f_107223_.m_188501_();
        this.f_107226_ = 0.00015F;
        this.f_107219_ = true;
        // Multiplying by zero drops the spawn velocity, so the particle starts at rest and all its
        // motion comes from the per-tick pushes and the f_107226_ pull.
        this.f_107215_ = vx * 0;
        this.f_107216_ = vy * 0;
        this.f_107217_ = vz * 0;
        // These are two separate coin flips, so spin and its acceleration can point opposite ways:
        // -30 with +5 degrees slows the spin and then reverses it.
        this.angularVelocity = (float)Math.toRadians(this.f_107223_.m_188499_() ? -30 : 30);
        this.angularAcceleration = (float)Math.toRadians(this.f_107223_.m_188499_() ? -5 : 5);
        float size = this.f_107223_.m_188499_() ? 0.05f : 0.075f;
        this.f_107663_ = size;
        this.m_107250_(size, size);
        this.f_172258_ = 1;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (this.f_107218_) {
            this.m_107274_();
        }
        if (this.f_107224_ >= this.f_107225_) {
            this.m_107274_();
        }
        this.angularVelocity += this.angularAcceleration;
        if (!this.f_107220_) {
                // Ticks elapsed since spawn, counted by the base tick; progress is clamped to 1.
                float age = this.f_107224_;
                // Example: at age 150 progress is 0.5 and 0.5^1.25 is about 0.42, so the push is
                // about 0.84 and adds about 0.0021 to velocity; from age 300 on it stays at 2,
                // adding 0.005 per tick.
                float rippleProgress = Math.min(age / 300, 1);
                double xPush = Math.cos(Math.toRadians(particleRandom * 60) ) * 2 * Math.pow(rippleProgress, 1.25D);
                double zPush = Math.sin(Math.toRadians(particleRandom * 60)) * 2 * Math.pow(rippleProgress, 1.25D);
                this.f_107215_ += xPush * 0.0025f;
                this.f_107217_ += zPush * 0.0025f;
                this.f_107216_ -= this.f_107226_;
                this.angularVelocity += this.angularAcceleration / 30.0F;
                this.f_107204_ = this.f_107231_;
                this.f_107231_ += this.angularVelocity / 30.0F;
                this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
                // Because && binds tighter than ||, removal happens on f_107218_ alone, or after
                // age 1 when the x or z velocity is exactly 0.
                if (this.f_107218_ || this.f_107224_ > 1 && (this.f_107215_ == 0 || this.f_107217_ == 0)) {
                    this.m_107274_();
                }

                if (!this.f_107220_) {
                    this.f_107215_ *= this.f_172258_;
                    this.f_107216_ *= this.f_172258_;
                    this.f_107217_ *= this.f_172258_;
                }
            }
        }
    }
