// Stand-in for Minecraft 1.20.1's MobEffects, not the real class: the vanilla effects the mod
// names, under their real ids.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    /** REGENERATION */
    public static final MobEffect f_19605_ = register("regeneration");
    /** FIRE_RESISTANCE */
    public static final MobEffect f_19607_ = register("fire_resistance");
    /** HUNGER */
    public static final MobEffect f_19612_ = register("hunger");
    /** SATURATION */
    public static final MobEffect f_19618_ = register("saturation");

    private static MobEffect register(String name) {
        MobEffect effect = new MobEffect();
        BuiltInRegistries.registry(Registries.MOB_EFFECT).register(new ResourceLocation(name), effect);
        return effect;
    }
}
