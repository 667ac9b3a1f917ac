// Stand-in for Minecraft 1.20.1's Inventory, not the real class: the player's inventory, as far as
// menus are given it.
package net.minecraft.world.entity.player;

public class Inventory {
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }
}
