// Stand-in for Minecraft 1.20.1's MobEffect, not the real class: a kind of status effect.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;

public class MobEffect {
    @Override public String toString() { return "MobEffect{" + BuiltInRegistries.registry(Registries.MOB_EFFECT).m_7981_(this) + "}"; }
}
