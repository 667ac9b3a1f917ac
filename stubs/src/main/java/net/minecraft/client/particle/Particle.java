// Stand-in for Minecraft 1.20.1's Particle, not the real class: a point that moves by its
// velocity, falls by its gravity, stops against blocks and dies when its lifetime is over.
// Nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    /** level */
    protected final ClientLevel f_107208_;
    /** xo, yo, zo: the position before this tick */
    protected double f_107209_, f_107210_, f_107211_;
    /** x, y, z */
    protected double f_107212_, f_107213_, f_107214_;
    /** xd, yd, zd: velocity */
    protected double f_107215_, f_107216_, f_107217_;
    /** onGround */
    protected boolean f_107218_;
    /** hasPhysics: collides with blocks */
    protected boolean f_107219_ = true;
    /** removed */
    protected boolean f_107220_;
    /** bbWidth, bbHeight */
    protected float f_107221_ = 0.2F, f_107222_ = 0.2F;
    /** random */
    protected final RandomSource f_107223_;
    /** age */
    protected int f_107224_;
    /** lifetime */
    protected int f_107225_;
    /** gravity */
    protected float f_107226_;
    /** rCol, gCol, bCol, alpha */
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
    /** roll, oRoll */
    protected float f_107231_, f_107204_;
    /** friction */
    protected float f_172258_ = 0.98F;
    private boolean stoppedByCollision;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107223_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107225_ = 4 + f_107223_.m_188503_(37);
    }

    /**
     * As in the game, the given speed only sets a direction, spread at random by up to 0.4 on each
     * axis; the particle gets a random speed of 0.06 to 0.18 times 0.4 along it, plus 0.1 upward.
     */
    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        double dx = xd + (f_107223_.m_188500_() * 2 - 1) * 0.4, dy = yd + (f_107223_.m_188500_() * 2 - 1) * 0.4;
        double dz = zd + (f_107223_.m_188500_() * 2 - 1) * 0.4;
        double scale = (f_107223_.m_188500_() + f_107223_.m_188500_() + 1) * 0.15 * 0.4 / Math.sqrt(dx * dx + dy * dy + dz * dz);
        f_107215_ = dx * scale;
        f_107216_ = dy * scale + 0.1;
        f_107217_ = dz * scale;
    }

    /** tick: ages, falls by 0.04 * gravity, moves, slows by friction (more on the ground) */
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
        if (f_107218_) {
            f_107215_ *= 0.7;
            f_107217_ *= 0.7;
        }
    }

    /** move: blocked by block collision boxes (y, then x, then z); a blocked fall sets onGround */
    public void m_6257_(double dx, double dy, double dz) {
        if (stoppedByCollision) return;
        double wantX = dx, wantY = dy, wantZ = dz;
        if (f_107219_ && (dx != 0 || dy != 0 || dz != 0)) {
            AABB box = box();
            dy = clip(box, dy, 1);
            box = box.m_82386_(0, dy, 0);
            dx = clip(box, dx, 0);
            box = box.m_82386_(dx, 0, 0);
            dz = clip(box, dz, 2);
            if (Math.abs(wantY) >= 1.0E-5 && Math.abs(dy) < 1.0E-5) stoppedByCollision = true;
        }
        f_107212_ += dx;
        f_107213_ += dy;
        f_107214_ += dz;
        f_107218_ = wantY != dy && wantY < 0;
        if (wantX != dx) f_107215_ = 0;
        if (wantZ != dz) f_107217_ = 0;
    }

    private AABB box() {
        return new AABB(f_107212_ - f_107221_ / 2, f_107213_, f_107214_ - f_107221_ / 2, f_107212_ + f_107221_ / 2, f_107213_ + f_107222_, f_107214_ + f_107221_ / 2);
    }

    private static double lo(AABB b, int axis) { return axis == 0 ? b.f_82288_ : axis == 1 ? b.f_82289_ : b.f_82290_; }

    private static double hi(AABB b, int axis) { return axis == 0 ? b.f_82291_ : axis == 1 ? b.f_82292_ : b.f_82293_; }

    /** How far the box may go along one axis before it meets a block's collision box. */
    private double clip(AABB box, double d, int axis) {
        if (d == 0) return 0;
        AABB swept = new AABB(Math.min(lo(box, 0), lo(box, 0) + (axis == 0 ? d : 0)), Math.min(lo(box, 1), lo(box, 1) + (axis == 1 ? d : 0)),
                Math.min(lo(box, 2), lo(box, 2) + (axis == 2 ? d : 0)), Math.max(hi(box, 0), hi(box, 0) + (axis == 0 ? d : 0)),
                Math.max(hi(box, 1), hi(box, 1) + (axis == 1 ? d : 0)), Math.max(hi(box, 2), hi(box, 2) + (axis == 2 ? d : 0)));
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos((int) Math.floor(swept.f_82288_), (int) Math.floor(swept.f_82289_), (int) Math.floor(swept.f_82290_)),
                new BlockPos((int) Math.floor(swept.f_82291_), (int) Math.floor(swept.f_82292_), (int) Math.floor(swept.f_82293_)))) {
            for (AABB b : f_107208_.m_8055_(pos).m_60812_(f_107208_, pos).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).boxes()) {
                boolean across = true;
                for (int a = 0; a < 3; a++) {
                    if (a != axis && (hi(b, a) <= lo(box, a) || lo(b, a) >= hi(box, a))) across = false;
                }
                if (!across) continue;
                if (d > 0 && lo(b, axis) >= hi(box, axis) - 1.0E-7) d = Math.min(d, lo(b, axis) - hi(box, axis));
                if (d < 0 && hi(b, axis) <= lo(box, axis) + 1.0E-7) d = Math.max(d, hi(b, axis) - lo(box, axis));
            }
        }
        return d;
    }

    /** remove */
    public void m_107274_() { f_107220_ = true; }

    /** isAlive */
    public boolean m_107276_() { return !f_107220_; }

    /** setSize */
    protected void m_107250_(float width, float height) {
        f_107221_ = width;
        f_107222_ = height;
    }

    /** setColor */
    public void m_107253_(float r, float g, float b) {
        f_107227_ = r;
        f_107228_ = g;
        f_107229_ = b;
    }

    /** setAlpha */
    protected void m_107271_(float alpha) { f_107230_ = alpha; }

    /** getLightColor */
    protected int m_6355_(float partialTick) { return 0; }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    public Vec3 position() { return new Vec3(f_107212_, f_107213_, f_107214_); }

    public Vec3 velocity() { return new Vec3(f_107215_, f_107216_, f_107217_); }

    public boolean onGround() { return f_107218_; }

    /** rCol, gCol, bCol and alpha, as it would be drawn */
    public float[] color() { return new float[] {f_107227_, f_107228_, f_107229_, f_107230_}; }
}
