// Stand-in for Minecraft 1.20.1's GameRules, not the real class.
package net.minecraft.world.level;

public class GameRules {
}
