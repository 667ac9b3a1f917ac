/*
 * Drives a floating pollen particle that is drawn at a fixed light value and recolors itself as it
 * ages. The constructor sets a lifetime from m_216287_ with bounds 166 and 333, weak gravity, size
 * 0.15 and alpha 0.8. Each m_5989_ runs the superclass update, refreshes the sprite, recomputes
 * color from f_107224_, and raises alpha during the first third of life. Over the three phases the
 * RGB values move from about (0.95, 0.96, 1.0) down to (0.45, 0.2, 0.65). AirProvider discards the
 * requested speeds and always uses (0, -0.8, 0).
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

/**
 * 夜昙浮空花粉粒子效果
 * 发光的浅色粒子，颜色随年龄渐变
 */
@OnlyIn(Dist.CLIENT)
public class NightBlossomAirPollenParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    
    protected NightBlossomAirPollenParticle(ClientLevel level, double x, double y, double z, double xSpeed, 
    double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = spriteSet;
        this.m_108339_(spriteSet);
        
        // 生命周期（tick）
        this.f_107225_ = Mth.m_216287_(level.f_46441_, 166, 333);
        
        // 重力加速度（很弱）
        this.f_107226_ = 0.005F;
        
        // 较小的粒子尺寸（模拟花粉）
        this.m_107250_(0.15F, 0.15F);
        
        // 设置初始颜色
        this.updateColorForAge(0);
        
        // 设置初始alpha值
        this.f_107230_ = 0.8F;
    }
    
    /**
     * The returned value does not depend on partialTick, position or age, so every frame uses the
     * same light.
     */
    @Override
    public int m_6355_(float partialTick) {
        // 发光效果：返回高亮度
        return 0xF000F0; // 最大亮度
    }
    
    /** 粒子渲染类型 */
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_; // 支持发光效果
    }
    
    /** 粒子行为实现 */
    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites); // 更新纹理
        this.updateColorForAge(this.f_107224_);
        
        // 生命周期前1/3阶段透明度逐渐升高，之后保持不变
        if (this.f_107224_ < this.f_107225_ / 3) {
            // The check uses integer division, so with f_107225_ = 300 alpha rises only while age
            // is below 100. Age 50 gives about 0.867, and the last raised value, at age 99, is
            // about 0.932. That value then holds for the rest of life, and the 1.0 cap is never
            // reached in this window.
            this.f_107230_ = Math.min(1.0f, 0.8f + ((float)this.f_107224_ / this.f_107225_) * 0.4f);
        }
    }
    
    /**
     * It uses the same 0.33 and 0.66 phase split as the other pollen particles. Each phase starts
     * from the previous one's end values, so color is continuous across boundaries.
     */
    private void updateColorForAge(int age) {
        float progress = (float) age / this.f_107225_;
        
        // 夜昙花粒子：从蓝白 → 浅紫 → 淡紫色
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
        
        // 增加整体亮度
        float brightnessBoost = 0.1f * (1.0f - progress * 0.5f); // 越老越不亮
        // The boost shrinks from 0.1 at progress 0 to 0.05 at progress 1, and green gets only 0.8
        // of it. At progress 0 every channel caps at 1.0, so a new particle starts white. At
        // progress 1 the color is about (0.5, 0.24, 0.7).
        this.f_107227_ = Math.min(1.0f, this.f_107227_ + brightnessBoost);
        this.f_107228_ = Math.min(1.0f, this.f_107228_ + brightnessBoost * 0.8f);
        this.f_107229_ = Math.min(1.0f, this.f_107229_ + brightnessBoost);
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
         * The incoming speeds are ignored and the fixed (0, -0.8, 0) is passed instead.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, 
                               double x, double y, double z, 
                               double xSpeed, double ySpeed, double zSpeed) {
            // 初始向下速度
            return new NightBlossomAirPollenParticle(worldIn, x, y, z, 0.0D, -0.8D, 0.0D, this.spriteSet);
        }
    }
}
