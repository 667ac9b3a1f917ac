/*
 * Drives a falling pollen particle that glows at a fixed light value and runs its own update loop
 * instead of the superclass's. The constructor picks one random sprite and sets a short lifetime,
 * a tiny size, collision and alpha 0.7. Each m_5989_ saves the position, advances f_107224_,
 * recolors, falls under f_107226_ with 0.98 damping, and once f_107218_ is set after the move
 * lowers alpha by 0.1 per update. The particle is removed when alpha reaches zero or when
 * f_107224_ reaches f_107225_. Provider ignores the requested speeds.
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
public class NightBlossomFallingPollenParticle extends TextureSheetParticle {
    
    NightBlossomFallingPollenParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.m_108337_(spriteSet.m_213979_(level.f_46441_));
        // This uses the same lifetime formula as HybiscusFallingPollenParticle: a draw of 0.5
        // gives 128 / 3 = 42.
        this.f_107225_ = (int)(64.0F / Mth.m_216283_(level.m_213780_(), 0.1F, 0.9F)) / 3;
        this.f_107226_ = 0.0025F;
        this.m_107250_(0.0025F, 0.0025F);
        this.f_107219_ = true; // 会计算碰撞
        this.updateColorForAge(0);
        
        // 设置初始alpha值
        this.f_107230_ = 0.7F;
    }
    
    /**
     * The phase split and lerp endpoints match NightBlossomAirPollenParticle's. While progress is
     * below 0.5 this method also rewrites alpha, for example 0.85 at progress 0.25; from 0.5 on it
     * leaves alpha untouched.
     */
    private void updateColorForAge(int age) {
        float progress = (float) age / this.f_107225_;
        
        // 夜昙花落花粒子：从蓝白 → 浅紫 → 淡紫色
        
        if (progress < 0.33f) {
            // 第一阶段
            float phaseProgress = progress / 0.33f;
            this.f_107227_ = lerp(0.95f, 0.85f, phaseProgress);     // R
            this.f_107228_ = lerp(0.96f, 0.75f, phaseProgress);     // G
            this.f_107229_ = lerp(1.0f, 0.9f, phaseProgress);       // B
        } else if (progress < 0.66f) {
            // 第二阶段
            float phaseProgress = (progress - 0.33f) / 0.33f;
            this.f_107227_ = lerp(0.85f, 0.7f, phaseProgress);      // R: 渐轻柔
            this.f_107228_ = lerp(0.75f, 0.45f, phaseProgress);     // G
            this.f_107229_ = lerp(0.9f, 0.85f, phaseProgress);      // B: 保持淡蓝
        } else {
            // 第三阶段
            float phaseProgress = (progress - 0.66f) / 0.34f;
            this.f_107227_ = lerp(0.7f, 0.45f, phaseProgress);      // R: 降低红色分量
            this.f_107228_ = lerp(0.45f, 0.2f, phaseProgress);      // G: 降低绿色分量
            this.f_107229_ = lerp(0.85f, 0.65f, phaseProgress);     // B: 降低蓝色分量
        }
        
        // 添加轻微的亮度变化
        float variation = 0.05f * Mth.m_14031_(this.f_107224_ * 0.2f); // 使用正弦波添加轻微闪烁
        // The flicker reads f_107224_ directly rather than the age argument. Each channel gets a
        // different share of it (0.8, 0.6, 1.0) and is clamped to 0..1.
        this.f_107227_ = Math.min(1.0f, Math.max(0.0f, this.f_107227_ + variation * 0.8f));
        this.f_107228_ = Math.min(1.0f, Math.max(0.0f, this.f_107228_ + variation * 0.6f));
        this.f_107229_ = Math.min(1.0f, Math.max(0.0f, this.f_107229_ + variation));
        
        // 透明度变化：前半段逐渐变得不透明
        if (progress < 0.5f) {
            this.f_107230_ = 0.7f + progress * 0.6f; // 从0.7增加到1.0
        }
    }
    
    private float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }
    
    /**
     * The returned value is constant, so partialTick and position have no effect on the light
     * used.
     */
    @Override
    public int m_6355_(float partialTick) {
        // 发光效果：返回高亮度
        return 0xF000F0; // 最大亮度
    }
    
    /** 粒子渲染类型 */
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_; // 支持发光效果
    }
    
    /** 粒子行为实现 */
    public void m_5989_() {
        // The current coordinates are saved in f_107209_ to f_107211_ before the move, so they
        // hold this update's starting point.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // f_107224_ counts up to f_107225_, and removal happens on the call after it reaches it.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // This runs before the contact fade below. While progress is below 0.5 it resets alpha
        // each update, so the 0.1 steps only add up after the halfway point.
        updateColorForAge(this.f_107224_);

        this.f_107216_ -= this.f_107226_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        
        if (!this.f_107220_) { // 未被移除时
            this.f_107215_ *= 0.98; // 水平速度衰减
            this.f_107216_ *= 0.98; // 垂直速度衰减
            this.f_107217_ *= 0.98;
            if (this.f_107218_) { // 接触到方块时
                // 着陆后透明度逐渐降低，然后消失
                this.f_107230_ -= 0.1f;
                // Starting from an alpha near 1.0, it takes roughly ten grounded updates to reach
                // zero and be removed.
                if (this.f_107230_ <= 0.0f) {
                    this.m_107274_(); // 粒子消失
                }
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

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, 
                               double x, double y, double z, 
                               double xSpeed, double ySpeed, double zSpeed) {
            // The requested speeds are dropped; the particle starts from the position-only
            // superclass constructor and falls only under its own gravity.
            return new NightBlossomFallingPollenParticle(worldIn, x, y, z, this.spriteSet);
        }
    }
}
