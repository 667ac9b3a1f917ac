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
public class OrangeAutumnalParticle extends TextureSheetParticle {
    /**
     * 1/400 = 0.0025; scales both the wind push and gravity.
     */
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

    public static OrangeAutumnalParticleProvider provider(SpriteSet spriteSet) {
        return new OrangeAutumnalParticle.OrangeAutumnalParticleProvider(spriteSet);
    }

    public static class OrangeAutumnalParticleProvider implements ParticleProvider<SimpleParticleType> {
        protected final SpriteSet spriteSet;

        public OrangeAutumnalParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * The provider's fixed arguments give gravity 0.07 * 1.2 / 400 = 0.00021 per tick and size
         * 0.1 or 0.15.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // 0.07 gravityMultiplier, 10 windBig, has swirl, no flow, 2 size multiplier, 0.021 ySpeed
            return new OrangeAutumnalParticle(worldIn, x, y, z, spriteSet, 0.07F, 10.0F, true, false, 2.0F, 0.021F);
        }
    }

    protected OrangeAutumnalParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites,
                                     float gravityMultiplier, float windBig, boolean swirl, boolean flowAway,
                                     float sizeMultiplier, float ySpeed) {

        super(level, x, y, z);

        // randomly set current texture from the 12 possible textures
        this.m_108337_(sprites.m_5819_(this.f_107223_.m_188503_(12), 11));

        // randomly set current rotational speed
        this.rotSpeed = (float) Math.toRadians(this.f_107223_.m_188499_() ? -30 : 30);

        // store current random value in a variable for client update
        this.particleRandom = this.f_107223_.m_188501_();

        // randomly set current rotational acceleration
        this.spinAcceleration = (float) Math.toRadians(this.f_107223_.m_188499_() ? -5 : 5);

        this.windBig = windBig;
        this.swirl = swirl;
        this.flowAway = flowAway;

        // sets the default lifetime
        this.f_107225_ = INITIAL_LIFETIME;

        // sets the default gravity level
        this.f_107226_ =  gravityMultiplier * 1.2F * ACCELERATION_SCALE;

        // randomly set the size of each particle to either 0.05 or 0.075 times the multiplier
        float size = sizeMultiplier * (this.f_107223_.m_188499_() ? 0.05F : 0.075F);
        this.f_107663_ = size;
        this.m_107250_(size, size);

        // friction
        this.f_172258_ = 1F;

        // Set after the super call, so the particle starts with f_107216_ at -ySpeed, -0.021 from
        // the provider; gravity is then subtracted each tick.
        this.f_107216_ = -ySpeed;

        // checks for collisions
        this.f_107219_ = true;

        // Calculate components of the wind-velocity vector directly outward from
        // the tree, since they're used much more often than the radius and angle.
        xaFlowScale = Math.cos(Math.toRadians(particleRandom * 60.0F)) * windBig;
        // Read only in the flowAway branch; windBig 10 and particleRandom 0.5 give 8.66 and 5.0.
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

        // once the particle has reached the end of it's age, it should be removed
        if (this.f_107225_-- <= 0) {
            // The old value is tested, so from 300 this first fires on tick 301.
            this.m_107274_();
        }

        if (!this.f_107220_) {

            // increase velocity based on age of particle
            // (dividing by the total age essentially turns the particle into a percentage of its age)
            float age = INITIAL_LIFETIME - this.f_107225_;
            // age is a float, so this is float division; with an int age, weight would stay 0
            // until the last tick.
            float weight = age / INITIAL_LIFETIME;
            // Caps weight at 1 once f_107225_ drops below 0 on tick 301.
            weight = Math.min(weight, 1);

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
                // Rotating particle push where the radius (and thus sine)
                // varies according to age, to reduce the spiral effect,
                // and simulate wind direction changes.
                xVelAdjust += weight * Math.cos(weight * swirlPeriod) * windBig;
                // weight * swirlPeriod sweeps from 0 to swirlPeriod over the life; particleRandom
                // 0.5 gives 2500 degrees, about 6.9 turns of push direction, with magnitude up to
                // weight * windBig = 10.
                zVelAdjust += weight * Math.sin(weight * swirlPeriod) * windBig;
            }

            // sets speed
            this.f_107215_ += xVelAdjust * ACCELERATION_SCALE;
            // At full weight the swirl alone adds up to 10 / 400 = 0.025 per tick.
            this.f_107217_ += zVelAdjust * ACCELERATION_SCALE;

            // gravity
            this.f_107216_ -= this.f_107226_;

            // apply the rotational velocity and acceleration
            this.rotSpeed += (this.spinAcceleration / 20);
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += this.rotSpeed / 20f;

            // moves the particle based on it's updated velocity
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // remove the particle once its horizontal movement has been stopped
            if (this.f_107215_ == 0 || this.f_107217_ == 0) {
                // Runs after m_6257_ and before the ground reset; with ||, either component alone
                // being exactly 0 removes the particle.
                this.m_107274_();
            }

            // once the particle hits the ground, stop it's movement
            if (this.f_107218_) {
                // The removal check above has already run, so it never sees these zeros; the next
                // tick adds the push again first.
                this.f_107215_ = 0.0D;
                this.f_107216_ = 0.0D;
                this.f_107217_ = 0.0D;
                this.rotSpeed = 0.0F;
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
