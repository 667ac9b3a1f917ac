/*
 * Drives a falling pollen particle that runs its own update loop instead of calling the
 * superclass's. The constructor picks one random sprite and sets a short lifetime, a tiny size,
 * collision and the age-0 color. Each m_5989_ saves the position, advances f_107224_, applies
 * f_107226_ as downward acceleration, moves, and damps velocity by 0.98. The particle is removed
 * when f_107224_ reaches f_107225_ or when f_107218_ is set after the move. The three-phase color
 * ramp is the same as HybiscusAirPollenParticle's, and Provider ignores the requested speeds.
 */
package evmera.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HybiscusFallingPollenParticle extends TextureSheetParticle {
    
    HybiscusFallingPollenParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.m_108337_(spriteSet.m_213979_(level.f_46441_));
        // 64 is divided by the m_216283_ value drawn with bounds 0.1 and 0.9, truncated, then
        // integer-divided by 3. A value of 0.5 gives 128 / 3 = 42, and 0.9 gives 71 / 3 = 23.
        this.f_107225_ = (int)(64.0F / Mth.m_216283_(level.m_213780_(), 0.1F, 0.9F)) / 3;
        this.f_107226_ = 0.0025F;
        this.m_107250_(0.005F, 0.005F);
        this.f_107219_ = true; // 会计算碰撞
        this.updateColorForAge(0);
    }

    private void updateColorForAge(int age) {
        float progress = (float) age / this.f_107225_;
        
        // 按年龄分三个阶段进行颜色过渡
        if (progress < 0.33f) {
            // 第一阶段
            float phaseProgress = progress / 0.33f;
            this.f_107227_ = lerp(0.6f, 0.7f, phaseProgress);     // R
            this.f_107228_ = lerp(0.4f, 0.5f, phaseProgress);     // G: 低绿
            this.f_107229_ = lerp(0.8f, 0.7f, phaseProgress);     // B: 中蓝
        } else if (progress < 0.66f) {
            // 第二阶段
            float phaseProgress = (progress - 0.33f) / 0.33f;
            this.f_107227_ = lerp(0.7f, 0.85f, phaseProgress);    // R
            this.f_107228_ = lerp(0.5f, 0.6f, phaseProgress);     // G: 低绿
            this.f_107229_ = lerp(0.7f, 0.6f, phaseProgress);     // B: 中蓝
        } else {
            // 第三阶段
            float phaseProgress = (progress - 0.66f) / 0.34f;
            this.f_107227_ = lerp(0.85f, 0.95f, phaseProgress);   // R
            this.f_107228_ = lerp(0.6f, 0.9f, phaseProgress);     // G: 中低 → 高
            this.f_107229_ = lerp(0.6f, 0.5f, phaseProgress);     // B: 中蓝 → 低
        }

        // 整体颜色调整：整体提亮变淡
        float paleFactor = 0.15f;
        this.f_107227_ = Math.min(1.0f, this.f_107227_ + paleFactor);
        this.f_107228_ = Math.min(1.0f, this.f_107228_ + paleFactor);
        this.f_107229_ = Math.min(1.0f, this.f_107229_ + paleFactor);
    }

    private float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    /** 粒子渲染类型 */
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
    
    /** 粒子行为实现 */
    public void m_5989_() {
        // The current coordinates are copied into f_107209_ to f_107211_ before anything moves, so
        // those fields hold where this update started.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // f_107224_ counts up to f_107225_, and removal happens on the call after it reaches it.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Color is computed from the already incremented age, so the first update colors for age
        // 1, not 0.
        updateColorForAge(this.f_107224_);

        // Gravity is subtracted before the move and damping applied after it. This recurrence
        // alone settles the vertical velocity near -49 × 0.0025 = -0.1225.
        this.f_107216_ -= this.f_107226_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        // f_107218_ is checked after m_6257_, so contact from this update's move removes the
        // particle in the same update.
        if (!this.f_107220_) { // 未被移除时
            this.f_107215_ *= 0.98; // 水平速度衰减
            this.f_107216_ *= 0.98; // 垂直速度衰减
            this.f_107217_ *= 0.98;
            if (this.f_107218_) { // 接触到方块时
                this.m_107274_(); // 粒子消失
            }
        }
    }

    public static Provider provider(SpriteSet spriteSet) {
        return new Provider(spriteSet);
    }
    
    /** 粒子工厂 */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        
        private final SpriteSet spriteSet;
        
        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The requested speeds are dropped; motion starts from the superclass's position-only
            // constructor plus the gravity applied in m_5989_.
            return new HybiscusFallingPollenParticle(worldIn, x, y, z, this.spriteSet);
        }
    }
}
