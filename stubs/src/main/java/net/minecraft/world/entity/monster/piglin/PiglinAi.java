// Stand-in for Minecraft 1.20.1's PiglinAi, not the real class: the stand-in has no piglins to anger.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

public class PiglinAi {
    /** angerNearbyPiglins */
    public static void m_34873_(Player player, boolean angerOnlyIfCanSee) {
    }
}
