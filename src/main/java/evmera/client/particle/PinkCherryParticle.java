/*
 * Client-only falling-petal particle. The nested provider builds one per spawn request from a
 * shared sprite set and ignores the passed speeds. The constructor fixes a random spin, drift
 * angle and size and a 300-tick lifetime. Each tick then adds an age-weighted horizontal drift and
 * constant gravity, advances the spin, moves with collision, and freezes motion and spin on ground
 * contact.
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
public class PinkCherryParticle extends TextureSheetParticle {
    private float angularVelocity;          // current angular velocity (rad / s)
    private float angularAcceleration;      // current angular aceleration (rad / s^2)
    private final float particleRandom;     // tracks random value for current particle

    public static PinkCherryParticleProvider provider(SpriteSet spriteSet) {
        return new PinkCherryParticle.PinkCherryParticleProvider(spriteSet);
    }

    public static class PinkCherryParticleProvider implements ParticleProvider<SimpleParticleType> {
        protected final SpriteSet spriteSet;

        public PinkCherryParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PinkCherryParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected PinkCherryParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);

        // randomly set current texture from the 12 possible textures
        this.m_108337_(spriteSet.m_5819_(this.f_107223_.m_188503_(12), 11));

        // Spin speed and its change get independent random signs of 30 and 5 degrees per second,
        // so a petal may slow, stop and turn the other way.
        this.angularVelocity = (float) Math.toRadians(this.f_107223_.m_188499_() ? -30 : 30);
        this.particleRandom = this.f_107223_.m_188501_();
        this.angularAcceleration = (float) Math.toRadians(this.f_107223_.m_188499_() ? -5 : 5);
        this.f_107225_ = 300;
        this.f_107226_ = 0.00075F;

        // randomly set the size of each particle to either 0.05 or 0.075
        float size = this.f_107223_.m_188499_() ? 0.05F : 0.075F;
        this.f_107663_ = size;
        this.m_107250_(size, size);
        this.f_172258_ = 1F;
        this.f_107219_ = true;
    }

    // makes the pollen render form the vanilla particles sheet
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }




    /*
     * handles the client -side visual rotation and movement of each particle based on the standard particle tick method
     */
    @Override
    public void m_5989_() {
        // The previous position is saved before moving so rendering can interpolate between ticks.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The counter is tested before it is decremented, so a particle set to 300 hits the
        // removal call on its 301st tick.
        if (this.f_107225_-- <= 0) {
            this.m_107274_();
        }
        if (!this.f_107220_) {
            float age = 300 - this.f_107225_;
            float weight = age / 300.0F;
            weight = Math.min(weight, 1);
            // Drift points at particleRandom times 60 degrees, which is 0 to 60 for random values
            // in 0 to 1, so neither x nor z is negative; strength grows as weight to the 1.25.
            // Example: random 0.5 at age 150 gives 30 degrees and weight 0.5, so pow is 0.42 and x
            // = 0.866*2*0.42 = 0.73, adding 0.0018 per tick.
            double x = Math.cos(Math.toRadians(this.particleRandom * 60.0F)) * 2 * Math.pow(weight, 1.25);
            double z = Math.sin(Math.toRadians(this.particleRandom * 60.0F)) * 2 * Math.pow(weight, 1.25);
            float speedScale = 0.0025F;

            this.f_107215_ += x * speedScale;
            this.f_107217_ += z * speedScale;
            this.f_107216_ -= this.f_107226_;
            // Dividing by 20 treats one tick as a twentieth of a second, turning per-second spin
            // values into per-tick steps; previous roll is stored first for interpolation.
            this.angularVelocity += this.angularAcceleration / 20;
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.angularVelocity / 20;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // On ground contact, velocity and spin are cleared and previous roll is matched to
            // roll so the sprite stops turning; drift and gravity are rebuilt from zero on the
            // next tick.
            if (this.f_107218_) {
                this.f_107215_ = 0;
                this.f_107216_ = 0;
                this.f_107217_ = 0;
                this.angularVelocity = 0;
                this.f_107204_ = this.f_107231_;
            }
            // Friction is set to 1 in the constructor, so this multiply leaves velocity unchanged.
            if (!this.f_107220_) {
                this.f_107215_ *= f_172258_;
                this.f_107216_ *= f_172258_;
                this.f_107217_ *= f_172258_;
            }
        }
    }
}
