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
public class HydroomParticle extends TextureSheetParticle {
    private float angularVelocity;          // current angular velocity (rad / s)
    private float angularAcceleration;      // current angular aceleration (rad / s^2)
    private final float particleRandom;     // tracks random value for current particle

    public static HydroomParticleProvider provider(SpriteSet spriteSet) {
        return new HydroomParticleProvider(spriteSet);
    }

    public static class HydroomParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public HydroomParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new HydroomParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected HydroomParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);

        // randomly set current texture from the 12 possible textures
        this.m_108337_(spriteSet.m_5819_(this.f_107223_.m_188503_(12), 12));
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
        if (this.f_107225_-- <= 0) {
            this.m_107274_();
        }
        if (!this.f_107220_) {
            float age = 300 - this.f_107225_;
            float weight = Math.min(age / 300.0F, 1);
            double x = Math.cos(Math.toRadians(this.particleRandom * 60.0F)) * 2 * Math.pow(weight, 1.25);
            double z = Math.sin(Math.toRadians(this.particleRandom * 60.0F)) * 2 * Math.pow(weight, 1.25);
            float speedScale = 0.0025F;

            this.f_107215_ += x * speedScale;
            this.f_107217_ += z * speedScale;
            this.f_107216_ -= (double) this.f_107226_;
            this.angularVelocity += this.angularAcceleration / 20;
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.angularVelocity / 20;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // once the particle hits the ground, stop it's movement
            if (this.f_107218_) {
                this.f_107215_ = 0;
                this.f_107216_ = 0;
                this.f_107217_ = 0;
                this.angularVelocity = 0;
                this.f_107204_ = this.f_107231_;
            }
            if (!this.f_107220_) {
                this.f_107215_ *= f_172258_;
                this.f_107216_ *= f_172258_;
                this.f_107217_ *= f_172258_;
            }
        }
    }
}
