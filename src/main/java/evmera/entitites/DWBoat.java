/*
 * Gives a Boat a wood variant, stored as a ModelType ordinal in a synced entity data entry that
 * starts at PINE. The variant is saved to NBT under "model" by name and restored by name. The
 * nested ModelType enum maps each name to a boat item, a chest-boat item and a planks item, with
 * fallbacks for missing entries. The m_7840_ override breaks the boat into planks and f_42398_
 * items after a drop of more than 3.0 onto a spot that isOnLand accepts.
 */
package evmera.entitites;

import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModEntities;
import evmera.registry.EvmeraModItems;

import java.util.Arrays;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class DWBoat extends Boat {
	/**
	 * Integer entry owned by DWBoat; its value is always read through byId, so a number outside
	 * the ordinal range reads back as PINE.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(DWBoat.class, EntityDataSerializers.f_135028_);

	public DWBoat(EntityType<? extends DWBoat> entityType, Level level) {
		super(entityType, level);
		this.f_19850_ = true; // blocks placing blocks where it stands
	}

	/**
	 * The same coordinates go into f_19854_, f_19855_ and f_19856_ so these fields start equal to
	 * the spawn point instead of their defaults.
	 */
	public DWBoat(Level level, double x, double y, double z) {
		this(EvmeraModEntities.DW_BOAT.get(), level);
		this.m_6034_(x, y, z);
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
	}

	/**
	 * An unknown or null woodType resolves to PINE through byName.
	 */
	public DWBoat(Level level, double x, double y, double z, String woodType) {
		this(level, x, y, z);
		this.setModel(ModelType.byName(woodType));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this);
	}

	@Override
	protected void m_8097_() {
		// The entry is defined after super so the base entries come first; the default PINE is
		// ordinal 0.
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_ID_TYPE, ModelType.PINE.ordinal());
	}

	@Override
	protected void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		// Saving the name rather than the ordinal keeps saved boats stable if constants are
		// reordered.
		nbt.m_128359_("model", this.getModel().getName());
	}

	@Override
	protected void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		// Runs only when m_128425_ accepts "model" with type 8; otherwise the PINE default from
		// m_8097_ stays.
		if (nbt.m_128425_("model", 8)) this.f_19804_.m_135381_(DATA_ID_TYPE, ModelType.byName(nbt.m_128461_("model")).ordinal());
	}

	@Override
	protected void m_7840_(double yd, boolean onGroundIn, BlockState state, BlockPos pos) {
		// Nothing below runs while m_20159_ is true, so f_19789_ neither grows nor resets in that
		// case.
		if (!this.m_20159_()) {
			if (onGroundIn) {
				// The threshold is strict, so exactly 3.0 never breaks the boat.
				if (this.f_19789_ > 3.0F) {
					// If isOnLand fails, f_19789_ is cleared before returning, so the boat
					// survives and the distance does not carry over.
					if (!this.isOnLand()) { this.m_183634_(); return; }
					this.m_142535_(this.f_19789_, 1.0F, this.m_269291_().m_268989_());
					// The boat is removed and drops spawned only where f_46443_ is false, and only
					// once, because of the m_213877_ check.
					if (!this.m_9236_().f_46443_ && !this.m_213877_()) {
						this.m_6074_();
						if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
							// Drops are three of the variant's planks and two f_42398_ items, and
							// only when game rule f_46137_ is on.
							for (int i = 0; i < 3; ++i)
								this.m_19998_(this.getModel().getPlanks());
							for (int j = 0; j < 2; ++j)
								this.m_19998_(Items.f_42398_);
						}
					}
				}
				// Any ground contact clears f_19789_, so short drops of 3.0 or less never add up
				// across landings.
				this.m_183634_();
			} else if (!this.m_9236_().m_6425_(this.m_20183_().m_7495_()).m_205070_(FluidTags.f_13131_) && yd < 0.0D) {
				this.f_19789_ -= (float) yd;
			}
		}
	}
	/**
	 * True only when the fluid state at the boat's own block passes m_76178_ and the block below
	 * passes m_280296_.
	 */
	private boolean isOnLand() {
		BlockPos pos = this.m_20183_();
		BlockState state = this.m_9236_().m_8055_(pos);
		return state.m_60819_().m_76178_() && this.m_9236_().m_8055_(pos.m_7495_()).m_280296_();
	}

	@Override
	public Item m_38369_() {
		// Comes from the variant, so a missing registry entry yields the fallback from
		// getBoatItem.
		return this.getModel().getBoatItem();
	}

	@Deprecated
	public void m_28464_(Boat.Type vanillaType) {}
	@Deprecated
	public Boat.Type m_28554_() { return Boat.Type.OAK; }

	public void setModel(DWBoat.ModelType type) {
		// The ordinal goes into the synced entry, so reordering constants changes which variant a
		// given number means.
		this.f_19804_.m_135381_(DATA_ID_TYPE, type.ordinal());
	}
	public DWBoat.ModelType getModel() {
		return DWBoat.ModelType.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
	}
	public String getWoodType() {
		return this.getModel().getName();
	}

	/**
	 * Each name must match the keys of EvmeraModItems.BOATS and CHEST_BOATS and of
	 * EvmeraModBlocks.PLANKS. A missing key leaves a null entry that the getters below replace
	 * with a fallback item.
	 */
	public enum ModelType {
		/**
		 * PINE must stay first: ordinal 0 is the default from m_8097_ and the fallback of byId and
		 * byName. The map lookups run once when the enum class loads, so keys added to BOATS or
		 * CHEST_BOATS afterwards are never seen.
		 */
		PINE("pine", EvmeraModItems.BOATS.get("pine"), EvmeraModItems.CHEST_BOATS.get("pine")),
		FIR("fir", EvmeraModItems.BOATS.get("fir"), EvmeraModItems.CHEST_BOATS.get("fir")),
		HYDROOM("hydroom", EvmeraModItems.BOATS.get("hydroom"), EvmeraModItems.CHEST_BOATS.get("hydroom")),
		MAHOGANY("mahogany", EvmeraModItems.BOATS.get("mahogany"), EvmeraModItems.CHEST_BOATS.get("mahogany")),
		ASPEN("aspen", EvmeraModItems.BOATS.get("aspen"), EvmeraModItems.CHEST_BOATS.get("aspen")),
		BAOBAB("baobab", EvmeraModItems.BOATS.get("baobab"), EvmeraModItems.CHEST_BOATS.get("baobab")),
		BALD_CYPRESS("bald_cypress", EvmeraModItems.BOATS.get("bald_cypress"), EvmeraModItems.CHEST_BOATS.get("bald_cypress")),
		OLD_OAK("old_oak", EvmeraModItems.BOATS.get("old_oak"), EvmeraModItems.CHEST_BOATS.get("old_oak")),
		BAYOU("bayou", EvmeraModItems.BOATS.get("bayou"), EvmeraModItems.CHEST_BOATS.get("bayou")),
		BLOODWOOD("bloodwood", EvmeraModItems.BOATS.get("bloodwood"), EvmeraModItems.CHEST_BOATS.get("bloodwood")),
		GREAT_OAK("great_oak", EvmeraModItems.BOATS.get("great_oak"), EvmeraModItems.CHEST_BOATS.get("great_oak")),
		GREAT_WILLOW("great_willow", EvmeraModItems.BOATS.get("great_willow"), EvmeraModItems.CHEST_BOATS.get("great_willow")),
		HEMLOCK("hemlock", EvmeraModItems.BOATS.get("hemlock"), EvmeraModItems.CHEST_BOATS.get("hemlock")),
		PALM("palm", EvmeraModItems.BOATS.get("palm"), EvmeraModItems.CHEST_BOATS.get("palm")),
		POPLAR("poplar", EvmeraModItems.BOATS.get("poplar"), EvmeraModItems.CHEST_BOATS.get("poplar")),
		PURPLEHEART("purpleheart", EvmeraModItems.BOATS.get("purpleheart"), EvmeraModItems.CHEST_BOATS.get("purpleheart")),
		REDHEART("redheart", EvmeraModItems.BOATS.get("redheart"), EvmeraModItems.CHEST_BOATS.get("redheart")),
		REDWOOD("redwood", EvmeraModItems.BOATS.get("redwood"), EvmeraModItems.CHEST_BOATS.get("redwood")),
		RUBY_MAPLE("ruby_maple", EvmeraModItems.BOATS.get("ruby_maple"), EvmeraModItems.CHEST_BOATS.get("ruby_maple")),
		GRIMHOLT("grimholt", EvmeraModItems.BOATS.get("grimholt"), EvmeraModItems.CHEST_BOATS.get("grimholt")),
		YELLOW_ACACIA("yellow_acacia", EvmeraModItems.BOATS.get("yellow_acacia"), EvmeraModItems.CHEST_BOATS.get("yellow_acacia")),
		SWAMP("swamp", EvmeraModItems.BOATS.get("swamp"), EvmeraModItems.CHEST_BOATS.get("swamp")),
		SWAMP_WILLOW("swamp_willow", EvmeraModItems.BOATS.get("swamp_willow"), EvmeraModItems.CHEST_BOATS.get("swamp_willow")),
		WILLOW("willow", EvmeraModItems.BOATS.get("willow"), EvmeraModItems.CHEST_BOATS.get("willow")),
		TWISTED_VINES("twisted_vines", EvmeraModItems.BOATS.get("twisted_vines"), EvmeraModItems.CHEST_BOATS.get("twisted_vines")),
		BLUEVEILA("blueveila", EvmeraModItems.BOATS.get("blueveila"), EvmeraModItems.CHEST_BOATS.get("blueveila")),
		TWILIGHT("twilight", EvmeraModItems.BOATS.get("twilight"), EvmeraModItems.CHEST_BOATS.get("twilight")),
		ICE("ice", EvmeraModItems.BOATS.get("ice"), EvmeraModItems.CHEST_BOATS.get("ice"));

		private final String name;
		private final RegistryObject<Item> boatItem;
		private final RegistryObject<Item> chestBoatItem;

		private ModelType(String name, RegistryObject<Item> boatItem, RegistryObject<Item> chestBoatItem) {
			this.name = name;
			this.boatItem = boatItem;
			this.chestBoatItem = chestBoatItem;
		}

		public String getName() {
			return this.name;
		}
		public Item getBoatItem() {
			// A null entry falls back to Items.f_42453_.
			return this.boatItem != null ? this.boatItem.get() : Items.f_42453_;
		}
		public Item getChestBoatItem() {
			// A null entry falls back to Items.f_220207_.
			return this.chestBoatItem != null ? this.chestBoatItem.get() : Items.f_220207_;
		}
		public Item getPlanks() {
			// Unlike the boat items, planks are looked up on each call and must also be present,
			// or Items.f_42647_ is returned.
			RegistryObject<Block> plankBlock = EvmeraModBlocks.PLANKS.get(this.name);
			if (plankBlock != null && plankBlock.isPresent()) return plankBlock.get().m_5456_();
			else return Items.f_42647_;
		}

		/**
		 * Returns the bare name, so string concatenation gives the same key as the saved "model"
		 * value.
		 */
		public String toString() {
			return this.name;
		}

		public static DWBoat.ModelType byId(int id) {
			DWBoat.ModelType[] values = values();
			// With 28 constants, any id below 0 or above 27 becomes 0, that is PINE.
			if (id < 0 || id >= values.length) id = 0;
			return values[id];
		}
		public static DWBoat.ModelType byName(String name) {
			// Linear search for the first exact, case-sensitive name match; an unknown or null
			// name gives PINE.
			return Arrays.stream(values()).filter(type -> type.getName().equals(name)).findFirst().orElse(PINE);
		}
	}
}
