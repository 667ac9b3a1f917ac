/*
 * A client-only particle that falls slowly, spins, and drifts sideways with a push that
 * strengthens with age. The nested provider keeps one sprite set and creates a particle from it on
 * every call. The constructor discards the spawn velocity and randomly picks the spin direction,
 * spin acceleration and size. Each tick adds the age-weighted drift and a small downward pull,
 * advances the rotation, and hands the velocity to m_6257_. The particle ends when f_107218_ is
 * set, when its age reaches 400, or when x or z velocity reaches exactly 0.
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
public class WhiteJungleParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private float angularVelocity;
    private float angularAcceleration;
    /**
     * Fixed per particle; multiplied by 60 and read as degrees, it sets the drift direction, for
     * example 0.5 gives 30°.
     */
    private final float particleRandom;

    public static WhiteJungleParticleProvider provider(SpriteSet spriteSet) {
        return new WhiteJungleParticleProvider(spriteSet);
    }

    public static class WhiteJungleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public WhiteJungleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new WhiteJungleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected WhiteJungleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_108337_(spriteSet.m_5819_(this.f_107223_.m_188503_(12), 11));
        this.f_107225_ = 400;
        this.particleRandom = this.f_107223_.m_188501_();
        this.f_107226_ = 0.00015F;
        this.f_107219_ = true;
        // Multiplying by zero drops any finite spawn velocity, so all motion comes from the drift
        // and pull applied in the tick.
        this.f_107215_ = vx * 0.0D;
        this.f_107216_ = vy * 0.0D;
        this.f_107217_ = vz * 0.0D;
        // Starts at ±30° per tick in radians; the ±5° acceleration is drawn separately, so the
        // spin can slow down, stop and reverse.
        this.angularVelocity = (float)Math.toRadians(f_107223_.m_188499_() ? -30 : 30);
        this.angularAcceleration = (float)Math.toRadians(f_107223_.m_188499_() ? -5 : 5);
        // Two possible sizes; the same value is used for f_107663_ and for both arguments of
        // m_107250_.
        float size = f_107223_.m_188499_() ? 0.05F : 0.075F;
        this.f_107663_ = size;
        this.m_107250_(size, size);
        // A factor of 1.0 makes the velocity multiply at the end of the tick leave the speed
        // unchanged.
        this.f_172258_ = 1.0F;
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
        // The base tick counts f_107224_ up, so it gives the ticks elapsed below.
        if(this.f_107224_ >= this.f_107225_) {
            this.m_107274_();
        }
        this.angularVelocity += this.angularAcceleration;
        if (!this.f_107220_) {
            float age = this.f_107224_;
            // Drift ramps from 0 to full strength over 400 ticks. At 200 ticks weight = 0.5 and
            // 0.5^1.25 ≈ 0.42, so x and z together gain about 0.0021.
            float weight = Math.min(age / 400.0F, 1.0F);
            double xPush = Math.cos(Math.toRadians(this.particleRandom * 60.0F)) * 2.0D * Math.pow(weight, 1.25D);
            double zPush = Math.sin(Math.toRadians(this.particleRandom * 60.0F)) * 2.0D * Math.pow(weight, 1.25D);
            this.f_107215_ += xPush * 0.0025F;
            this.f_107217_ += zPush * 0.0025F;
            // f_107226_ of 0.00015 is subtracted every tick, so after 100 ticks y velocity has
            // fallen by 0.015.
            this.f_107216_ -= this.f_107226_;
            // Acceleration is added twice per tick. Example: 30° (0.5236) + 5° (0.0873) + 0.0029 ≈
            // 0.6138 after the first tick, and the rotation then advances by about 0.0205 radians.
            this.angularVelocity += this.angularAcceleration / 30.0F;
            // f_107204_ keeps the rotation from before this tick's step.
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.angularVelocity / 30.0F;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Velocity starts at zero, so the > 1 check spares the first tick. After that, x or
            // z velocity stalling at exactly 0 ends the particle.
            if (this.f_107218_ || this.f_107224_ > 1 && (this.f_107215_ == 0.0D || this.f_107217_ == 0.0D)) {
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
