/*
 * Lists the wood variants, each with a lowercase key that looks up that wood's boat, chest boat
 * and planks in registry maps keyed by string. When an entry is missing or not yet bound, the
 * lookup falls back to the matching oak vanilla item. byId and byName turn an index or key back
 * into a constant, defaulting to the first constant, PINE.
 */
package evmera.entitites;

import java.util.Arrays;

public enum ModelType {
    PINE("pine"),
    FIR("fir"),
    HYDROOM("hydroom"),
    MAHOGANY("mahogany"),
    ASPEN("aspen"),
    BAOBAB("baobab"),
    BALD_CYPRESS("bald_cypress"),
    OLD_OAK("old_oak"),
    BAYOU("bayou"),
    BLOODWOOD("bloodwood"),
    GREAT_OAK("great_oak"),
    GREAT_WILLOW("great_willow"),
    HEMLOCK("hemlock"),
    PALM("palm"),
    POPLAR("poplar"),
    PURPLEHEART("purpleheart"),
    REDHEART("redheart"),
    REDWOOD("redwood"),
    RUBY_MAPLE("ruby_maple"),
    GRIMHOLT("grimholt"),
    YELLOW_ACACIA("yellow_acacia"),
    SWAMP("swamp"),
    SWAMP_WILLOW("swamp_willow"),
    WILLOW("willow"),
    TWISTED_VINES("twisted_vines"),
    BLUEVEILA("blueveila"),
    TWILIGHT("twilight"),
    ICE("ice");

    /**
     * This key is also returned by toString and is the lookup key into the item and block maps.
     */
    private final String name;

    ModelType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Needs both a present and a bound holder, so a call made before registration completes
     * returns the oak boat instead of failing.
     */
    public net.minecraft.world.item.Item getBoatItem() {
        var holder = evmera.registry.EvmeraModItems.BOATS.get(this.name);
        return (holder != null && holder.isBound()) ? holder.get() : net.minecraft.world.item.Items.OAK_BOAT;
    }

    public net.minecraft.world.item.Item getChestBoatItem() {
        var holder = evmera.registry.EvmeraModItems.CHEST_BOATS.get(this.name);
        return (holder != null && holder.isBound()) ? holder.get() : net.minecraft.world.item.Items.OAK_CHEST_BOAT;
    }

    /**
     * Adds a null check on the bound block, so either failure path yields oak planks.
     */
    public net.minecraft.world.item.Item getPlanks() {
        var holder = evmera.registry.EvmeraModBlocks.PLANKS.get(this.name);
        if (holder != null && holder.isBound()) {
            var block = holder.get();
            return (block != null) ? block.asItem() : net.minecraft.world.item.Items.OAK_PLANKS;
        }
        return net.minecraft.world.item.Items.OAK_PLANKS;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * With 28 constants, valid ids are 0 to 27; an id such as -1 or 28 falls back to index 0,
     * PINE.
     */
    public static ModelType byId(int id) {
        ModelType[] values = values();
        return values[id >= 0 && id < values.length ? id : 0];
    }

    /**
     * Scans linearly with a case-sensitive match; an unknown or null name yields PINE.
     */
    public static ModelType byName(String name) {
        return Arrays.stream(values()).filter(t -> t.getName().equals(name)).findFirst().orElse(PINE);
    }
}
