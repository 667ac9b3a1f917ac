// Stand-in for Minecraft 1.20.1's DamageSources, not the real class: makes the damage sources the
// mod and the host ask for.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** fall */
    public DamageSource m_268989_() { return new DamageSource("fall", null); }

    /** playerAttack */
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }
}
