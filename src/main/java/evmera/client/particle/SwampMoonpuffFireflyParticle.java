/*
 * A client-only glowing particle that wanders from one random nearby target point to the next. The
 * constructor randomises size, colour, initial drift and wing phase, then calls setNewTarget so
 * that a target and a countdown exist before the first tick. Each tick adds a push toward the
 * target, random jitter and a sine wing beat to the velocity, and bounds the result. It then
 * recomputes a pulsing colour from the base colour and an alpha that fades in, holds, and fades
 * out using f_107224_ and f_107225_. The static provider builds one particle per spawn, all
 * sharing the same sprite set.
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
 * 带有灵魂般气息的静谧荧光粒子
 * 优雅漂浮，忽明忽暗
 */
@OnlyIn(Dist.CLIENT)
public class SwampMoonpuffFireflyParticle extends TextureSheetParticle {
    
    private final SpriteSet sprites;
    /**
     * Unscaled colour chosen once; each tick multiplies it by the pulse factor, so the flicker
     * changes brightness but never the hue.
     */
    private final float baseR, baseG, baseB;
    private double targetX, targetY, targetZ;
    /**
     * Counts down once per tick; when it reaches 0, setNewTarget draws a new point and resets it.
     */
    private int changeTargetTimer;
    private float targetSpeed;
    private float flap; // 翅膀扇动相位
    private float flapSpeed;
    
    protected SwampMoonpuffFireflyParticle(ClientLevel level, double x, double y, double z, 
                                          double vx, double vy, double vz, SpriteSet sprites) {
        super(level, x, y, z, vx, vy, vz);
        this.sprites = sprites;
        
        this.f_107663_ = 0.02F + this.f_107223_.m_188501_() * 0.02F; // 较小尺寸
        this.f_107225_ = 300 + this.f_107223_.m_188503_(300); // 很长生命周期
        this.f_107226_ = 0.0F; // 无重力，自由漂浮
        this.f_107219_ = false;
        this.f_172258_ = 0.98F; // 几乎无摩擦
        
        // 柔和的绿色和白色
        this.baseR = 0.8F + this.f_107223_.m_188501_() * 0.2F; // 白色成分
        this.baseG = 0.9F + this.f_107223_.m_188501_() * 0.1F; // 绿色
        this.baseB = 0.2F + this.f_107223_.m_188501_() * 0.3F;
        
        this.m_107253_(baseR, baseG, baseB);
        this.m_108339_(sprites);
        
        // 设置初始运动 - 随机
        this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
        // Subtracting 0.3 rather than 0.5 (as x and z do) shifts the y term upward: a draw of 0.5
        // gives +0.003 instead of 0.
        this.f_107216_ = (this.f_107223_.m_188500_() - 0.3) * 0.015;
        this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
        
        this.flap = this.f_107223_.m_188501_() * (float)Math.PI * 2;
        this.flapSpeed = 0.1F + this.f_107223_.m_188501_() * 0.2F;
        
        // 设置第一个目标点
        setNewTarget();
    }
    
    @Override
    public void m_5989_() {
        super.m_5989_();
        
        this.m_108339_(sprites);
        
        // 翅膀扇动相位更新
        flap += flapSpeed;
        // The wing push swings between -0.003 and +0.003 as flap advances by flapSpeed radians per
        // tick.
        float wingEffect = (float)Math.sin(flap) * 0.003F;
        
        // 目标切换逻辑
        if (changeTargetTimer <= 0) {
            setNewTarget();
        } else {
            changeTargetTimer--;
        }
        
        // 向目标移动
        double dx = targetX - this.f_107212_;
        double dy = targetY - this.f_107213_;
        double dz = targetZ - this.f_107214_;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        
        // The particle is only steered while it is more than 0.3 from the target, which also keeps
        // the division by distance away from zero.
        if (distance > 0.3) {
            // 朝向目标移动
            double speed = targetSpeed * (1.2 + this.f_107223_.m_188500_());
            this.f_107215_ += (dx / distance) * speed * 0.2;
            this.f_107216_ += (dy / distance) * speed * 0.15;
            this.f_107217_ += (dz / distance) * speed * 0.2;
        }
        
        // 添加随机扰动
        this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.01;
        this.f_107216_ += (this.f_107223_.m_188500_() - 0.4) * 0.008;
        this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.01;
        
        // 添加翅膀扇动效果
        this.f_107215_ += wingEffect * (this.f_107223_.m_188501_() - 0.5F) * 2;
        this.f_107216_ += wingEffect * 0.8F; // 主要向上
        this.f_107217_ += wingEffect * (this.f_107223_.m_188501_() - 0.5F) * 2;
        
        // 限制速度
        float maxSpeed = 0.025F;
        // Vertical speed gets half the horizontal bound: ±0.0125 against ±0.025.
        this.f_107215_ = Mth.m_14008_(this.f_107215_, -maxSpeed, maxSpeed);
        this.f_107216_ = Mth.m_14008_(this.f_107216_, -maxSpeed/2, maxSpeed/2);
        this.f_107217_ = Mth.m_14008_(this.f_107217_, -maxSpeed, maxSpeed);
        
        // 柔和闪烁
        float pulse = 0.85F + 0.15F * (float)Math.sin(this.f_107224_ * 0.01 + flap);
        this.m_107253_(baseR * pulse, baseG * pulse, baseB * pulse);
        
        // 优雅的透明度变化
        if (this.f_107224_ < 20) {
            this.f_107230_ = this.f_107224_ / 20.0F;
        } else if (this.f_107224_ > this.f_107225_ - 30) {
            this.f_107230_ = (this.f_107225_ - this.f_107224_) / 30.0F;
        } else {
            this.f_107230_ = 0.9F;
        }
    }
    
    private void setNewTarget() {
        // 在周围创建随机目标点
        targetX = this.f_107212_ + (this.f_107223_.m_188500_() - 0.5) * 2.5;
        // Targets lie within ±1.25 horizontally; y uses 0.3 as its centre, so a draw of 0.5 puts
        // the target 0.3 above the current position.
        targetY = this.f_107213_ + (this.f_107223_.m_188500_() - 0.3) * 1.5;
        targetZ = this.f_107214_ + (this.f_107223_.m_188500_() - 0.5) * 2.5;
        
        // 随机切换间隔
        changeTargetTimer = 5 + this.f_107223_.m_188503_(10);
        targetSpeed = 0.006F + this.f_107223_.m_188501_() * 0.008F;
    }
    
    @Override
    public int m_6355_(float partialTick) {
        return 15728880; // 最大亮度，模拟自发光
    }
    
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }
    
    @OnlyIn(Dist.CLIENT)
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, vx, vy, vz) -> 
            new SwampMoonpuffFireflyParticle(level, x, y, z, vx, vy, vz, sprites);
    }
}
