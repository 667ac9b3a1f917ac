// Stand-in for Minecraft 1.20.1's Boat, not the real class: a boat of a vanilla wood type that
// saves its type, breaks when hit hard enough and then drops its item. It does not float or move.
package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(Boat.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_ID_DAMAGE = SynchedEntityData.m_135353_(Boat.class, EntityDataSerializers.f_135029_);

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
        this.f_19850_ = true;
    }

    @Override protected void m_8097_() {
        f_19804_.m_135372_(DATA_ID_TYPE, Type.OAK.ordinal());
        f_19804_.m_135372_(DATA_ID_DAMAGE, 0.0F);
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128359_("Type", m_28554_().m_38429_()); }

    @Override protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Type", 8)) {
            for (Type type : Type.values()) if (type.m_38429_().equals(tag.m_128461_("Type"))) m_28464_(type);
        }
    }

    /** setVariant */
    public void m_28464_(Type type) { f_19804_.m_135381_(DATA_ID_TYPE, type.ordinal()); }

    /** getVariant */
    public Type m_28554_() { return Type.values()[f_19804_.m_135370_(DATA_ID_TYPE)]; }

    /** getDropItem */
    public Item m_38369_() { return Items.f_42453_; }

    @Override public boolean m_6087_() { return !m_213877_(); }

    @Override public boolean m_5829_() { return true; }

    /** hurt: damage adds up (ten per point); past 40, or at once by a creative player, the boat breaks */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return true;
        float damage = f_19804_.m_135370_(DATA_ID_DAMAGE) + amount * 10.0F;
        f_19804_.m_135381_(DATA_ID_DAMAGE, damage);
        boolean creative = source.m_7639_() instanceof Player player && player.m_150110_().f_35937_;
        if (creative || damage > 40.0F) {
            if (!creative && m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) destroy(source);
            m_146870_();
        }
        return true;
    }

    /** The boat breaks into its item. */
    protected void destroy(DamageSource source) { m_19998_(m_38369_()); }

    public enum Type {
        OAK("oak"), SPRUCE("spruce"), BIRCH("birch"), JUNGLE("jungle"), ACACIA("acacia"), CHERRY("cherry"),
        DARK_OAK("dark_oak"), MANGROVE("mangrove"), BAMBOO("bamboo");

        private final String name;

        Type(String name) { this.name = name; }

        /** getName */
        public String m_38429_() { return name; }
    }
}
