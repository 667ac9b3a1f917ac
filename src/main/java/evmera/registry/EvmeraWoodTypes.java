/*
 * Defines the mod's wood types and registers each one with the game while its static field is set
 * up, so the first access to any member of this class registers every type at once. All of them
 * share one block set type, and only ruby maple passes its own sounds. Each field holds whatever
 * object the registration call hands back.
 */
package evmera.registry;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class EvmeraWoodTypes {
    /**
     * Must stay declared above the wood types, because static fields start in order and every type
     * below takes this set; moved lower, they would receive null. All Evmera woods share this
     * one set.
     */
    public static final BlockSetType EVMERA_BLOCK_SET = BlockSetType.m_272115_(new BlockSetType("evmera"));

    /**
     * Each name carries the "evmera:" namespace, so these types stay apart from vanilla woods
     * of the same plain name.
     */
    public static final WoodType PINE = register(new WoodType("evmera:pine", EVMERA_BLOCK_SET));
    public static final WoodType FIR = register(new WoodType("evmera:fir", EVMERA_BLOCK_SET));
    public static final WoodType HYDROOM = register(new WoodType("evmera:hydroom", EVMERA_BLOCK_SET));
    public static final WoodType MAHOGANY = register(new WoodType("evmera:mahogany", EVMERA_BLOCK_SET));
    public static final WoodType ASPEN = register(new WoodType("evmera:aspen", EVMERA_BLOCK_SET));
    public static final WoodType BAOBAB = register(new WoodType("evmera:baobab", EVMERA_BLOCK_SET));
    public static final WoodType BALD_CYPRESS = register(new WoodType("evmera:bald_cypress", EVMERA_BLOCK_SET));
    public static final WoodType OLD_OAK = register(new WoodType("evmera:old_oak", EVMERA_BLOCK_SET));
    public static final WoodType BAYOU = register(new WoodType("evmera:bayou", EVMERA_BLOCK_SET));
    public static final WoodType BLOODWOOD = register(new WoodType("evmera:bloodwood", EVMERA_BLOCK_SET));
    public static final WoodType GREAT_OAK = register(new WoodType("evmera:great_oak", EVMERA_BLOCK_SET));
    public static final WoodType GREAT_WILLOW = register(new WoodType("evmera:great_willow", EVMERA_BLOCK_SET));
    public static final WoodType HEMLOCK = register(new WoodType("evmera:hemlock", EVMERA_BLOCK_SET));
    public static final WoodType PALM = register(new WoodType("evmera:palm", EVMERA_BLOCK_SET));
    public static final WoodType POPLAR = register(new WoodType("evmera:poplar", EVMERA_BLOCK_SET));
    public static final WoodType PURPLEHEART = register(new WoodType("evmera:purpleheart", EVMERA_BLOCK_SET));
    public static final WoodType REDHEART = register(new WoodType("evmera:redheart", EVMERA_BLOCK_SET));
    public static final WoodType REDWOOD = register(new WoodType("evmera:redwood", EVMERA_BLOCK_SET));
    /**
     * Uses the longer constructor, passing two sound types and two sound events explicitly instead
     * of the defaults that the two-argument form supplies.
     */
    public static final WoodType RUBY_MAPLE = register(new WoodType("evmera:ruby_maple", EVMERA_BLOCK_SET, SoundType.f_271497_, SoundType.f_271094_, SoundEvents.f_271336_, SoundEvents.f_271273_));
    public static final WoodType GRIMHOLT = register(new WoodType("evmera:grimholt", EVMERA_BLOCK_SET));
    public static final WoodType YELLOW_ACACIA = register(new WoodType("evmera:yellow_acacia", EVMERA_BLOCK_SET));
    public static final WoodType SWAMP = register(new WoodType("evmera:swamp", EVMERA_BLOCK_SET));
    public static final WoodType SWAMP_WILLOW = register(new WoodType("evmera:swamp_willow", EVMERA_BLOCK_SET));
    public static final WoodType WILLOW = register(new WoodType("evmera:willow", EVMERA_BLOCK_SET));

    public static final WoodType TWISTED_VINES = register(new WoodType("evmera:twisted_vines", EVMERA_BLOCK_SET));
    public static final WoodType BLUEVEILA = register(new WoodType("evmera:blueveila", EVMERA_BLOCK_SET));
    public static final WoodType TWILIGHT = register(new WoodType("evmera:twilight", EVMERA_BLOCK_SET));
    public static final WoodType ICE = register(new WoodType("evmera:ice", EVMERA_BLOCK_SET));


    /**
     * Routes every type through the vanilla registration in a single expression, so each constant
     * is both declared and registered in one step.
     */
    private static WoodType register(WoodType woodType) {
        return WoodType.m_61844_(woodType);
    }
}
