/*
 * Drives a pollen particle whose color passes through three phases over its life. The constructor
 * sets a lifetime from Mth.m_216287_ with bounds 166 and 333, a small gravity and size, and
 * applies the age-0 color. Each m_5989_ runs the superclass update, refreshes the sprite from the
 * stored set, and recomputes the color from the current f_107224_. AirProvider discards the
 * requested speeds and always spawns with velocity (0, -0.8, 0).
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
public class HybiscusAirPollenParticle extends TextureSheetParticle {
    
    private final SpriteSet sprites;
    
    protected HybiscusAirPollenParticle(ClientLevel level, double x, double y, double z, double xSpeed, 
    double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = spriteSet;
        this.m_108339_(spriteSet);
        this.f_107225_ = Mth.m_216287_(level.f_46441_, 166, 333); // 生命周期（tick）
        this.f_107226_ = 0.005F; // 重力加速度
        this.m_107250_(0.3F, 0.3F); // 大小
        
        // The color has to be set here because m_5989_ recolors only from the first update onward.
        this.updateColorForAge(0);
    }
    
    /** 粒子渲染类型 */
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
    
    /** 粒子行为实现 */
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites); // 更新纹理
        this.updateColorForAge(this.f_107224_);
    }

    /**
     * Progress is age over f_107225_, split at 0.33 and 0.66. Each phase starts at the previous
     * phase's end values, so color does not jump at a boundary. For example, age 100 of 300 gives
     * progress 0.333, which lands in phase two with phaseProgress about 0.01, so R is about 0.70
     * before the boost.
     */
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
        // The 0.15 boost comes after the lerp and is capped at 1.0. The final R of 0.95 becomes
        // 1.1 and is clamped to 1.0, while the final B of 0.5 becomes 0.65.
        this.f_107227_ = Math.min(1.0f, this.f_107227_ + paleFactor);
        this.f_107228_ = Math.min(1.0f, this.f_107228_ + paleFactor);
        this.f_107229_ = Math.min(1.0f, this.f_107229_ + paleFactor);
    }

    private float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }
    
    public static AirProvider provider(SpriteSet spriteSet) {
        return new AirProvider(spriteSet);
    }
    
    /** 粒子工厂 */
    public static class AirProvider implements ParticleProvider<SimpleParticleType> {
        
        private final SpriteSet spriteSet;
        
        public AirProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * The incoming speeds are ignored; the fixed (0, -0.8, 0) goes to the particle constructor
         * instead.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // 凋落速度
            return new HybiscusAirPollenParticle(worldIn, x, y, z, 0.0D, -0.8D, 0.0D, this.spriteSet);
        }
    }
}
