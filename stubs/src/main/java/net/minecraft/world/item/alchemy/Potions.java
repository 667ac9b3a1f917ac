// Stand-in for Minecraft 1.20.1's Potions, not the real class: the vanilla potions the mod names,
// registered under their real ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    /** EMPTY */
    public static final Potion f_43598_ = register("empty");
    /** WATER */
    public static final Potion f_43599_ = register("water");
    /** MUNDANE */
    public static final Potion f_43600_ = register("mundane");
    /** AWKWARD */
    public static final Potion f_43602_ = register("awkward");
    /** INVISIBILITY */
    public static final Potion f_43605_ = register("invisibility");
    /** LEAPING */
    public static final Potion f_43607_ = register("leaping");
    /** FIRE_RESISTANCE */
    public static final Potion f_43610_ = register("fire_resistance");
    /** SLOW_FALLING */
    public static final Potion f_43596_ = register("slow_falling");
    /** POISON */
    public static final Potion f_43584_ = register("poison");
    /** LONG_POISON */
    public static final Potion f_43585_ = register("long_poison");
    /** REGENERATION */
    public static final Potion f_43587_ = register("regeneration");

    private static Potion register(String name) {
        Potion potion = new Potion();
        BuiltInRegistries.registry(Registries.POTION).register(new ResourceLocation(name), potion);
        return potion;
    }
}
