/*
 * A client-only glowing particle that rises in a loose spiral around its spawn column. Each tick
 * advances a wobble phase and a spiral phase, computes a point on a circle around the spawn x and
 * z, and pulls the horizontal velocity toward that point. It then sets the upward speed, adds an
 * occasional random kick, bounds the velocity, and recomputes the pulsing colour and the alpha.
 * The static provider creates one particle per spawn with the shared sprite set.
 */
package evmera.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 带有灵魂般气息的静谧光芒粒子
 * 温和地散发着神秘的绿色光芒
 */
@OnlyIn(Dist.CLIENT)
public class SwampMoonpuffGlowParticle extends TextureSheetParticle {
    
    private final SpriteSet sprites;
    private final float baseR, baseG, baseB;
    private float wobble; // 摇摆效果
    private float wobbleSpeed;
    /**
     * Fixed spawn x and z that the spiral circles around; they are set once and never updated.
     */
    private double spiralX, spiralZ; // 螺旋运动
    private float spiralPhase;
    
    protected SwampMoonpuffGlowParticle(ClientLevel level, double x, double y, double z, 
                                        double vx, double vy, double vz, SpriteSet sprites) {
        super(level, x, y, z, vx, vy, vz);
        this.sprites = sprites;
        
        this.f_107663_ = 0.02F + this.f_107223_.m_188501_() * 0.02F;
        this.f_107225_ = 100 + this.f_107223_.m_188503_(100); // 较长生命周期
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        
        // 初始化摇摆效果
        this.wobble = this.f_107223_.m_188501_() * (float)Math.PI * 2;
        this.wobbleSpeed = 0.1F + this.f_107223_.m_188501_() * 0.2F;
        
        // 初始化螺旋运动
        this.spiralPhase = this.f_107223_.m_188501_() * (float)Math.PI * 2;
        this.spiralX = x;
        this.spiralZ = z;
        
        // 更亮的绿色
        this.baseR = 0.9F + this.f_107223_.m_188501_() * 0.1F;
        this.baseG = 1.0F; // 最大绿色
        this.baseB = 0.3F + this.f_107223_.m_188501_() * 0.3F;
        
        this.m_107253_(baseR, baseG, baseB);
        this.m_107271_(0.9F); // 更高的不透明度
        this.m_108339_(sprites);
        
        // 设置初始速度
        this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.01;
        // Starts between 0.01 and 0.03 for draws in [0, 1), so the particle rises from its first
        // tick.
        this.f_107216_ = 0.01 + this.f_107223_.m_188500_() * 0.02;
        this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.01;
    }
    
    @Override
    public void m_5989_() {
        super.m_5989_();
        
        this.m_108339_(sprites);
        
        // 更新摇摆和螺旋
        wobble += wobbleSpeed;
        // At 0.1 radians per tick, one loop of the spiral takes about 63 ticks.
        spiralPhase += 0.1F;
        
        // 螺旋上升运动
        double spiralRadius = 0.1 + Math.sin(this.f_107224_ * 0.1) * 0.05;
        double targetX = spiralX + Math.cos(spiralPhase) * spiralRadius;
        double targetZ = spiralZ + Math.sin(spiralPhase) * spiralRadius;
        
        // 平滑插值到目标位置
        this.f_107215_ += (targetX - this.f_107212_) * 0.02;
        this.f_107217_ += (targetZ - this.f_107214_) * 0.02;
        
        // 垂直运动 - 螺旋上升
        this.f_107216_ += Math.sin(wobble) * 0.002;
        // After this floor, the lower clamp bound of -0.00625 below can never apply, so y velocity
        // ends each tick between 0.005 and 0.025.
        this.f_107216_ = Math.max(this.f_107216_, 0.005); // 保持总是向上
        
        // 添加细微的随机扰动
        if (this.f_107223_.m_188503_(20) == 0) {
            this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.02;
            this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.02;
        }
        
        // 限制速度
        float maxSpeed = 0.025F;
        this.f_107215_ = Mth.m_14008_(this.f_107215_, -maxSpeed, maxSpeed);
        this.f_107216_ = Mth.m_14008_(this.f_107216_, -maxSpeed/4, maxSpeed);
        this.f_107217_ = Mth.m_14008_(this.f_107217_, -maxSpeed, maxSpeed);
        
        // 更明亮的闪烁效果
        float pulse = 0.6F + 0.4F * (float)Math.sin(this.f_107224_ * 0.2 + wobble);
        this.m_107253_(baseR * pulse, baseG * pulse, baseB * pulse);
        
        // 更持久的透明度
        if (this.f_107224_ < 10) {
            this.f_107230_ = this.f_107224_ / 10.0F;
        } else if (this.f_107224_ > this.f_107225_ - 20) {
            this.f_107230_ = (this.f_107225_ - this.f_107224_) / 20.0F;
        } else {
            // Between the 10-tick fade-in and the 20-tick fade-out, alpha oscillates between 0.6
            // and 1.0.
            this.f_107230_ = 0.8F + 0.2F * (float)Math.sin(this.f_107224_ * 0.15);
        }
    }
    
    @Override
    public int m_6355_(float partialTick) {
        return 15728880; // 最大亮度
    }
    
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }
    
    @OnlyIn(Dist.CLIENT)
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, vx, vy, vz) -> 
            new SwampMoonpuffGlowParticle(level, x, y, z, vx, vy, vz, sprites);
    }
}
