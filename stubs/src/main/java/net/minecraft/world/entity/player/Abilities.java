// Stand-in for Minecraft 1.20.1's Abilities, not the real class.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** instabuild: creative mode's free building */
    public boolean f_35937_;
}
