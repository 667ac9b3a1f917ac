// Stand-in for Minecraft 1.20.1's Potion, not the real class: a potion kind, known by its id in
// the potion registry (its effects are not modelled).
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Potion {
    /** byName: EMPTY for an unknown id */
    public static Potion m_43489_(String name) {
        ResourceLocation id = ResourceLocation.m_135820_(name);
        Potion potion = id == null ? null : BuiltInRegistries.registry(Registries.POTION).m_7745_(id);
        return potion == null ? Potions.f_43598_ : potion;
    }

    @Override public String toString() { return "Potion{" + BuiltInRegistries.registry(Registries.POTION).m_7981_(this) + "}"; }
}
