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
public class RedMapleParticle extends TextureSheetParticle {
    private static final float ACCELERATION_SCALE = 1F / 400F;
    private static final int INITIAL_LIFETIME = 300;

    private float rotSpeed;
    private final float particleRandom;     // tracks random value for current particle
    private final float spinAcceleration;
    private final float windBig;
    private final boolean swirl;
    private final boolean flowAway;

    private final double xaFlowScale;
    private final double zaFlowScale;
    private final double swirlPeriod;

    public static RedMapleParticleProvider provider(SpriteSet spriteSet) {
        return new RedMapleParticleProvider(spriteSet);
    }

    public static class RedMapleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public RedMapleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // 0.07 gravityMultiplier, 10 windBig, has swirl, no flow, 2 size multiplier, 0.021 ySpeed
            return new RedMapleParticle(worldIn, x, y, z, spriteSet, 0.07F, 10.0F, true, false, 2.0F, 0.021F);
        }
    }

    protected RedMapleParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites,
                               float gravityMultiplier, float windBig, boolean swirl, boolean flowAway,
                               float sizeMultiplier, float ySpeed) {
        super(level, x, y, z);

        // randomly set current texture from the 12 possible textures
        this.m_108337_(sprites.m_5819_(this.f_107223_.m_188503_(12), 12));
        this.rotSpeed = (float) Math.toRadians(this.f_107223_.m_188499_() ? -30 : 30);
        this.particleRandom = this.f_107223_.m_188501_();
        this.spinAcceleration = (float) Math.toRadians(this.f_107223_.m_188499_() ? -5 : 5);

        this.windBig = windBig;
        this.swirl = swirl;
        this.flowAway = flowAway;
        this.f_107225_ = INITIAL_LIFETIME;
        this.f_107226_ = gravityMultiplier * 1.2F * ACCELERATION_SCALE;

        // randomly set the size of each particle to either 0.05 or 0.075 times the multiplier
        float size = sizeMultiplier * (this.f_107223_.m_188499_() ? 0.05F : 0.075F);
        this.f_107663_ = size;
        this.m_107250_(size, size);
        this.f_172258_ = 1F;
        this.f_107216_ = -ySpeed;
        this.f_107219_ = true;

        // Calculate components of the wind-velocity vector directly outward from
        // the tree, since they're used much more often than the radius and angle.
        xaFlowScale = Math.cos(Math.toRadians(particleRandom * 60.0F)) * windBig;
        zaFlowScale = Math.sin(Math.toRadians(particleRandom * 60.0F)) * windBig;

        // Scale the period of the sine wave so it varies a bit
        swirlPeriod = Math.toRadians(1000.0F + (particleRandom * 3000.0F));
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
            float age = INITIAL_LIFETIME - this.f_107225_;
            float weight = Math.min(age / INITIAL_LIFETIME, 1);

            double xVelAdjust = 0;
            double zVelAdjust = 0;

            // Blow particles away from tree - based on randomized flow vector,
            // and magnitude depending on how far the particle has traveled
            if (flowAway) {
                xVelAdjust += xaFlowScale * Math.pow(weight, 1.25);
                zVelAdjust += zaFlowScale * Math.pow(weight, 1.25);
            }

            // Push the particles around in a swirl
            if (swirl) {
                xVelAdjust += weight * Math.cos(weight * swirlPeriod) * windBig;
                zVelAdjust += weight * Math.sin(weight * swirlPeriod) * windBig;
            }

            this.f_107215_ += xVelAdjust * ACCELERATION_SCALE;
            this.f_107217_ += zVelAdjust * ACCELERATION_SCALE;
            this.f_107216_ -= (double) this.f_107226_;
            this.rotSpeed += (this.spinAcceleration / 20);
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.rotSpeed / 20f;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // remove the particle once its horizontal movement has been stopped
            if (this.f_107215_ == 0 || this.f_107217_ == 0) {
                this.m_107274_();
            }

            // once the particle hits the ground, stop it's movement
            if (this.f_107218_) {
                this.f_107215_ = 0.0D;
                this.f_107216_ = 0.0D;
                this.f_107217_ = 0.0D;
                this.rotSpeed = 0.0F;
                this.f_107204_ = this.f_107231_;
            }

            // apply friction
            if (!this.f_107220_) {
                this.f_107215_ *= (double) this.f_172258_;
                this.f_107216_ *= (double) this.f_172258_;
                this.f_107217_ *= (double) this.f_172258_;
            }
        }
    }
}
