// Stand-in for Minecraft 1.20.1's Fluids, not the real class: the empty fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid(() -> Blocks.f_50016_));
    /** WATER */
    public static final Fluid f_76193_ = register("water", new Fluid(() -> Blocks.f_49990_));

    private static Fluid register(String name, Fluid fluid) {
        MappedRegistry<Fluid> registry = BuiltInRegistries.registry(Registries.FLUID);
        registry.register(new ResourceLocation(name), fluid);
        return fluid;
    }
}
