/*
 * Chest-boat counterpart of DWBoat that reuses DWBoat.ModelType for its variant. It keeps the
 * variant as an ordinal in its own synced entry, saves and loads it by name under "model", and
 * applies the same drop-and-break rule on landing. The item it reports comes from the variant's
 * chest-boat entry instead of the plain boat entry.
 */
package evmera.entitites;

import evmera.registry.EvmeraModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DWChestBoat extends ChestBoat {
	/**
	 * A separate entry defined for DWChestBoat; DWBoat's accessor is not reused, but both hold
	 * DWBoat.ModelType ordinals.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(DWChestBoat.class, EntityDataSerializers.f_135028_);

	public DWChestBoat(EntityType<? extends DWChestBoat> entityType, Level level) {
		super(entityType, level);
		this.f_19850_ = true; // blocks placing blocks where it stands
	}

	public DWChestBoat(Level level, double x, double y, double z) {
		this(EvmeraModEntities.DW_CHEST_BOAT.get(), level);
		this.m_6034_(x, y, z);
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
	}

	public DWChestBoat(Level level, double x, double y, double z, String woodType) {
		this(level, x, y, z);
		// An unknown or null woodType resolves to PINE through byName.
		this.setModel(DWBoat.ModelType.byName(woodType));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_ID_TYPE, DWBoat.ModelType.PINE.ordinal());
	}

	@Override
	protected void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		// Saved by name, so saved entities match DWBoat's format and survive constant reordering.
		nbt.m_128359_("model", this.getModel().getName());
	}

	@Override
	protected void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		// Without a "model" key of type 8, the PINE default from m_8097_ stays.
		if (nbt.m_128425_("model", 8)) this.f_19804_.m_135381_(DATA_ID_TYPE, DWBoat.ModelType.byName(nbt.m_128461_("model")).ordinal());
	}

	@Override
	protected void m_7840_(double yd, boolean onGroundIn, BlockState state, BlockPos pos) {
		if (!this.m_20159_()) {
			if (onGroundIn) {
				if (this.f_19789_ > 3.0F) {
					// A drop of more than 3.0 that fails isOnLand only clears f_19789_ and leaves
					// the entity in place.
					if (!this.isOnLand()) { this.m_183634_(); return; }
					this.m_142535_(this.f_19789_, 1.0F, this.m_269291_().m_268989_());
					if (!this.m_9236_().f_46443_ && !this.m_213877_()) {
						this.m_6074_();
						if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
							// Drops match DWBoat: three variant planks and two f_42398_ items,
							// gated by game rule f_46137_.
							for (int i = 0; i < 3; ++i)
								this.m_19998_(this.getModel().getPlanks());
							for (int j = 0; j < 2; ++j)
								this.m_19998_(Items.f_42398_);
						}
					}
				}
				this.m_183634_();
			} else if (!this.m_9236_().m_6425_(this.m_20183_().m_7495_()).m_205070_(FluidTags.f_13131_) && yd < 0.0D) {
				// Each downward step outside fluid tag f_13131_ adds -yd, so yd of -1.0 adds 1.0.
				this.f_19789_ -= (float) yd;
			}
		}
	}
	private boolean isOnLand() {
		BlockPos pos = this.m_20183_();
		BlockState state = this.m_9236_().m_8055_(pos);
		return state.m_60819_().m_76178_() && this.m_9236_().m_8055_(pos.m_7495_()).m_280296_();
	}

	@Override
	public Item m_38369_() {
		// Uses getChestBoatItem, which falls back to Items.f_220207_ when the variant has no
		// chest-boat entry.
		return this.getModel().getChestBoatItem();
	}

	@Deprecated
	public void m_28464_(Boat.Type vanillaType) {}
	/**
	 * Vanilla type calls are ignored and the getter always reports OAK.
	 */
	@Deprecated
	public Boat.Type m_28554_() { return Boat.Type.OAK; }

	public void setModel(DWBoat.ModelType type) {
		this.f_19804_.m_135381_(DATA_ID_TYPE, type.ordinal());
	}
	public DWBoat.ModelType getModel() {
		// Out-of-range values read back as PINE through byId.
		return DWBoat.ModelType.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
	}
	public String getWoodType() {
		return this.getModel().getName();
	}
}
