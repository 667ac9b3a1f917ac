// Stand-in for Minecraft 1.20.1's Entity, not the real class: something in the level with a
// position, a rotation, a box, synched data and saved data. No physics: it moves only when set.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private static long nextSeed;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean shiftKeyDown;
    private boolean removed;
    protected float width = 0.6F;
    protected float height = 1.8F;
    /** xo, yo, zo: the position before this tick */
    public double f_19854_, f_19855_, f_19856_;
    /** blocksBuilding */
    public boolean f_19850_;
    /** fallDistance */
    public float f_19789_;
    /** random */
    protected final RandomSource f_19796_;
    /** entityData */
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = RandomSource.m_216335_(nextSeed++);
        if (type != null) {
            width = type.width();
            height = type.height();
        }
        m_8097_();
    }

    /** defineSynchedData */
    protected void m_8097_() {
    }

    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {
    }

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {
    }

    /** saveWithoutId: the stand-in keeps only each entity's own data */
    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }

    /** getAddEntityPacket */
    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    /** getType */
    public EntityType<?> m_6095_() { return type; }

    /** level */
    public Level m_9236_() { return level; }

    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }

    /** getX */
    public double m_20185_() { return x; }

    /** getY */
    public double m_20186_() { return y; }

    /** getZ */
    public double m_20189_() { return z; }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** blockPosition */
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /** getBoundingBox */
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    /** getEyeHeight */
    public float m_20192_() { return height * 0.85F; }

    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** setYRot */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    /** setXRot */
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** getViewVector: the unit vector of where it looks (yaw 0 = south, pitch 90 = down) */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }

    /** setShiftKeyDown */
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    /** isPassenger: nothing rides here */
    public boolean m_20159_() { return false; }

    /** isSpectator */
    public boolean m_5833_() { return false; }

    /** isPickable */
    public boolean m_6087_() { return false; }

    /** getPickRadius */
    public float m_6143_() { return 0.0F; }

    /** canBeCollidedWith */
    public boolean m_5829_() { return false; }

    /** resetFallDistance */
    public void m_183634_() { f_19789_ = 0.0F; }

    /** checkFallDamage: called by movement, which the stand-in does not simulate */
    protected void m_7840_(double yd, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) m_183634_(); else if (yd < 0) f_19789_ -= (float) yd;
    }

    /** causeFallDamage */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    /** damageSources */
    public DamageSources m_269291_() { return DAMAGE_SOURCES; }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** isRemoved */
    public boolean m_213877_() { return removed; }

    /** kill */
    public void m_6074_() { m_146870_(); }

    /** discard: removed from its level */
    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    /** spawnAtLocation */
    public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); }

    /** spawnAtLocation */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity drop = new ItemEntity(level, x, y, z, stack);
        drop.m_32010_(10);
        level.m_7967_(drop);
        return drop;
    }
}
