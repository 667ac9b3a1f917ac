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
public class KaraganaParticle extends TextureSheetParticle {
    private float angularVelocity;          // current angular velocity (rad / s)
    private float angularAcceleration;      // current angular aceleration (rad / s^2)
    private final float particleRandom;     // tracks random value for current particle


    public static KaraganaParticleProvider provider(SpriteSet spriteSet) {
        return new KaraganaParticleProvider(spriteSet);
    }

    public static class KaraganaParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public KaraganaParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new KaraganaParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * The random draws from f_107223_ run in a fixed order; reordering them changes which property
     * a given draw lands in.
     */
    protected KaraganaParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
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

    // makes the pollen render form the vanilla particles sheet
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
            // Fires on tick 301: the test reads the counter before it drops, so 300 needs 301
            // ticks to reach a reading of 0.
            this.m_107274_();
        }

        if (!this.f_107220_) {

            // calculate velocity from angle
            double x = Math.cos(Math.toRadians(this.particleRandom * 60.0F)) * 2;
            // particleRandom is final, so each particle keeps one direction, particleRandom * 60
            // degrees, for its whole life.
            double z = Math.sin(Math.toRadians(this.particleRandom * 60.0F)) * 2;

            // increase velocity based on age of particle (dividing by 300 essentially turns the particle into a percentage of it's age)
            float age = 300 - this.f_107225_;
            float weight = age / 300.0F;
            // Caps weight at 1 after the counter goes below 0, when age exceeds 300.
            weight = Math.min(weight, 1);

            z *= Math.pow(weight, 1.25);
            // With the 1.25 power, weight 0.1 gives about 0.056 and weight 1 gives 1, so the push
            // starts gently.
            x *= Math.pow(weight, 1.25);

            // sets speed
            float speedScale = 0.0025F;
            // Velocity only grows here: f_172258_ is 1, so the multiply below keeps it; after full
            // weight each tick adds up to 0.005.
            this.f_107215_ += x * speedScale;
            this.f_107217_ += z * speedScale;

            // gravity
            this.f_107216_ -= this.f_107226_;

            // apply the rotational velocity and acceleration
            this.angularVelocity += (this.angularAcceleration / 20);
            this.f_107204_ = this.f_107231_;
            // Per tick the angle moves by angularVelocity / 20; 30 deg/s turns 1.5 degrees per
            // tick.
            this.f_107231_ += this.angularVelocity / 20f;

            // moves the particle based on it's updated velocity
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // once the particle hits the ground, stop it's movement
            if (this.f_107218_) {
                this.f_107215_ = 0.0D;
                this.f_107216_ = 0.0D;
                this.f_107217_ = 0.0D;
                this.angularVelocity = 0.0F;
                // Keeping f_107204_ equal to f_107231_ leaves no gap between previous and current
                // angle while stopped.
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
