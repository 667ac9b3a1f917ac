/*
 * Drives a falling particle that drifts with its own wind and flutter and turns redder and fainter
 * with age. The constructor draws each random parameter once from f_107223_: wind strength and
 * direction, flutter speed and phase, a warm color, size, a lifetime of 500 plus an m_188503_(200)
 * draw, and a random starting age. Each m_5989_ runs the superclass update, then adds wind,
 * flutter and random nudges to the velocities and clamps all three. It also lowers green with age
 * and fades alpha in the last third. Provider ignores the requested speeds and passes only
 * position and sprites.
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

/**
 * 落英缤纷小花飘落粒子效果
 * 暖色粒子，模拟随风飘散的花瓣，使用随风飘动的动画效果
 */
@OnlyIn(Dist.CLIENT)
public class EmberfallFlowerFallingParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    
    private float windStrength; // 风力强度
    private float windDirectionX; // 风向X轴
    private float windDirectionZ; // 风向Z轴
    private float flutterSpeed; // 飘动速度
    private float flutterPhase; // 飘动相位
    
    public EmberfallFlowerFallingParticle(ClientLevel level, double x, double y, double z,
                                        SpriteSet spriteSet) {
        super(level, x, y, z);
        this.sprites = spriteSet;
        
        this.m_108339_(spriteSet);

        // 物理特性
        this.f_107226_ = 0.02F; // 重力（很轻）

        this.f_172258_ = 0.95F; // 空气阻力

        // Vertical velocity starts below zero: -0.003 minus 0.002 times an m_188500_ draw.
        this.f_107216_ = -0.003 - this.f_107223_.m_188500_() * 0.002; // 初始向下飘落

        // 风的效果 - 随机风向
        this.windStrength = 0.01F + this.f_107223_.m_188501_() * 0.02F; // 0.01-0.03
        this.windDirectionX = (this.f_107223_.m_188501_() - 0.5F) * 2.0F; // -1到1
        this.windDirectionZ = (this.f_107223_.m_188501_() - 0.5F) * 2.0F; // -1到1
        
        // 飘动参数
        this.flutterSpeed = 0.05F + this.f_107223_.m_188501_() * 0.1F;
        this.flutterPhase = this.f_107223_.m_188501_() * (float)Math.PI * 2.0F;
        
        // 粒子颜色
        float colorShift = this.f_107223_.m_188501_();
        // colorShift feeds both green and blue so they rise together; colorShift 0.5 gives green
        // 0.65 and blue 0.15 with red fixed at 1.0.
        this.f_107227_ = 1.0F;                          // 红色分量（较高）
        this.f_107228_ = 0.5F + colorShift * 0.3F;      // 绿色分量（中等）
        this.f_107229_ = 0.1F + colorShift * 0.1F;      // 蓝色分量（较低）
        
        // 粒子大小
        this.f_107663_ = 0.06F + this.f_107223_.m_188501_() * 0.04F;
        
        // 生命周期（较长，营造飘散的感觉）
        this.f_107225_ = 500 + this.f_107223_.m_188503_(200);
        
        // 初始年龄（随机化，避免同步）
        this.f_107224_ = this.f_107223_.m_188503_(50);

        
        // 初始透明度
        this.f_107230_ = 1.0F;
        
        // 启用碰撞检测
        this.f_107219_ = true;
    }
    
    @Override
    public void m_5989_() {
        // The green set below replaces the constructor's colorShift-based green on every update.
        // At ageProgress 0.5 it is max(0.15, 0.8 - 0.325) = 0.475, and it reaches the 0.15 floor
        // at ageProgress 1.
        super.m_5989_();
        
        // 生命周期管理
        float ageProgress = (float) this.f_107224_ / this.f_107225_;
        
        // 颜色渐变：绿色分量随年龄降低，颜色逐渐偏红
        this.f_107228_ = Math.max(0.15F, 0.8F - ageProgress * 0.65F);
        
        // 风的效果
        float time = this.f_107224_ * 0.1F;
        // windStrength sets only how fast the sine and cosine oscillate. The push each update is
        // at most 0.001 times windDirectionX or windDirectionZ, so a direction component near 0
        // leaves that axis almost still.
        this.f_107215_ += Math.sin(time * this.windStrength * 10.0F) * 0.001F * this.windDirectionX;
        this.f_107217_ += Math.cos(time * this.windStrength * 8.0F) * 0.001F * this.windDirectionZ;
        
        // 飘动效果 - 模拟花瓣旋转
        float flutter = (float)Math.sin(time * this.flutterSpeed * 20.0F + this.flutterPhase) * 0.0005F;
        // One flutter value feeds both axes, so flutter pushes along the same line as the wind
        // direction, at most 0.0005 times each component.
        this.f_107215_ += flutter * this.windDirectionX;
        this.f_107217_ += flutter * this.windDirectionZ;
        
        // 更丰富的随机飘动，模拟花瓣在风中的自然运动
        if (this.f_107223_.m_188503_(10) == 0) {
            this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.002;
            this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.002;
        }
        
        // 偶尔的向上气流，让花瓣飘得更远
        if (this.f_107223_.m_188503_(20) == 0) {
            // Subtracting 0.3 here, instead of the 0.5 used for the horizontal nudges, shifts this
            // occasional vertical nudge toward positive values.
            this.f_107216_ += (this.f_107223_.m_188500_() - 0.3) * 0.001;
        }
        
        // 限制速度
        this.f_107215_ = Math.max(-0.02, Math.min(0.02, this.f_107215_));
        // The clamp runs after every nudge, so velocity stays within ±0.02 horizontally and ±0.01
        // vertically however many pushes pile up.
        this.f_107216_ = Math.max(-0.01, Math.min(0.01, this.f_107216_));
        this.f_107217_ = Math.max(-0.02, Math.min(0.02, this.f_107217_));
        
        // 透明度渐变 - 接近寿命结束时淡出（后1/3阶段）
        if (this.f_107224_ > this.f_107225_ * 0.66F) {
            // With f_107225_ = 600 the fade starts after age 396; age 498 gives fadeProgress 0.5
            // and alpha 0.6, and age 600 gives alpha 0.2. Below the threshold alpha keeps the
            // constructor's 1.0.
            float fadeStart = this.f_107225_ * 0.66F;
            float fadeProgress = (this.f_107224_ - fadeStart) / (this.f_107225_ - fadeStart);
            this.f_107230_ = 1.0F - fadeProgress * 0.8F; // 最后1/3阶段保留约20%透明度
        }
        
        // 更新精灵（确保动画帧正确）
        this.m_108339_(this.sprites);
    }
    
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }
    
    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        
        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }
        
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, 
                               double x, double y, double z, 
                               double xSpeed, double ySpeed, double zSpeed) {
            // The requested xSpeed, ySpeed and zSpeed are dropped; the particle's motion comes
            // only from the constructor's random setup.
            return new EmberfallFlowerFallingParticle(worldIn, x, y, z, this.sprites);
        }
    }
    
    /**
     * 便捷的工厂方法
     */
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
        return new Provider(spriteSet);
    }
}
