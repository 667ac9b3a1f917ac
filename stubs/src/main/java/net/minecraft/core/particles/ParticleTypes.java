// Stand-in for Minecraft 1.20.1's ParticleTypes, not the real class: the vanilla particle types
// the mod names, under their real ids.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    /** FLAME */
    public static final SimpleParticleType f_123744_ = register("flame");
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123748_ = register("happy_villager");
    /** BUBBLE_POP */
    public static final SimpleParticleType f_123772_ = register("bubble_pop");
    /** BUBBLE_COLUMN_UP */
    public static final SimpleParticleType f_123774_ = register("bubble_column_up");
    /** BUBBLE */
    public static final SimpleParticleType f_123795_ = register("bubble");

    private static SimpleParticleType register(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        BuiltInRegistries.registry(Registries.PARTICLE_TYPE).register(new ResourceLocation(name), type);
        return type;
    }
}
