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
public class IcyWisteriaParticle extends TextureSheetParticle {
    private float angularVelocity;          // current angular velocity (rad / s)
    private float angularAcceleration;      // current angular aceleration (rad / s^2)
    private final float particleRandom;     // tracks random value for current particle

    public static IcyWisteriaParticleProvider provider(SpriteSet spriteSet) {
        return new IcyWisteriaParticleProvider(spriteSet);
    }

    public static class IcyWisteriaParticleProvider implements ParticleProvider<SimpleParticleType> {
        protected final SpriteSet spriteSet;

        public IcyWisteriaParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new IcyWisteriaParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected IcyWisteriaParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);

        // randomly set current texture from the 12 possible textures
        this.m_108337_(spriteSet.m_5819_(this.f_107223_.m_188503_(12), 11));

        // randomly set current rotational speed
        this.angularVelocity = (float) Math.toRadians(this.f_107223_.m_188499_() ? -30 : 30);

        // store current random value in a variable for client update
        this.particleRandom = this.f_107223_.m_188501_();

        // randomly set current rotational acceleration
        this.angularAcceleration = (float) Math.toRadians(this.f_107223_.m_188499_() ? -5 : 5);

        // sets the default lifetime
        this.f_107225_ = 300;

        // sets the default gravity level
        this.f_107226_ = 0.00075F;

        // randomly set the size of each particle to either 0.05 or 0.075
        float size = this.f_107223_.m_188499_() ? 0.05F : 0.075F;
        this.f_107663_ = size;
        this.m_107250_(size, size);

        // friction
        this.f_172258_ = 1F;

        // checks for collisions
        this.f_107219_ = true;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }




    /*
     * handles the client -side visual rotation and movement of each particle based on the standard particle tick method
     */
    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // once the particle has reached the end of it's age, it should be removed
        if (this.f_107225_-- <= 0) {
            // The post-decrement tests the old value: from 300 this first fires on tick 301 and
            // leaves the counter at -1.
            this.m_107274_();
        }

        if (!this.f_107220_) {

            // calculate velocity from angle
            double x = Math.cos(Math.toRadians(this.particleRandom * 60F)) * 2;
            // The angle is particleRandom * 60 degrees, fixed for life; 0.5 gives 30 degrees, x =
            // 1.732, z = 1.0.
            double z = Math.sin(Math.toRadians(this.particleRandom * 60F)) * 2;

            // increase velocity based on age of particle (dividing by 300 essentially turns the particle into a percentage of it's age)
            float age = 300 - this.f_107225_;
            float weight = age / 300F;
            // Needed once f_107225_ goes negative: on tick 301 age is 301 and weight would be
            // 1.0033.
            weight = Math.min(weight, 1);

            // The 1.25 power keeps early pushes small: weight 0.5 gives about 0.42 of full
            // strength.
            z *= Math.pow(weight, 1.25);
            x *= Math.pow(weight, 1.25);

            // sets speed
            float speedScale = 0.0025F;
            // At most 0.005 per tick is added, and with f_172258_ at 1 nothing damps it, so
            // horizontal speed grows all life.
            this.f_107215_ += x * speedScale;
            this.f_107217_ += z * speedScale;

            // gravity
            this.f_107216_ -= this.f_107226_;

            // apply the rotational velocity and acceleration
            this.angularVelocity += (this.angularAcceleration / 20);
            // Dividing by 20 takes one tick as 1/20 s. Signs are drawn apart, so -30 deg/s with +5
            // deg/s^2 stops after 120 ticks, then reverses.
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.angularVelocity / 20f;

            // moves the particle based on it's updated velocity
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // once the particle hits the ground, stop it's movement
            if (this.f_107218_) {
                // Checked after m_6257_, so it sees this tick's move; next tick adds gravity and
                // spin again, so this repeats while f_107218_ holds.
                this.f_107215_ = 0.0D;
                this.f_107216_ = 0.0D;
                this.f_107217_ = 0.0D;
                this.angularVelocity = 0.0F;
                this.f_107204_ = this.f_107231_;
            }

            // apply friction
            if (!this.f_107220_) {
                this.f_107215_ *= this.f_172258_;
                this.f_107216_ *= this.f_172258_;
                this.f_107217_ *= this.f_172258_;
            }
        }
    }
}
