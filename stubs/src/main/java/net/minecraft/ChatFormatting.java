// Stand-in for Minecraft 1.20.1's ChatFormatting, not the real enum: the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN, AQUA, LIGHT_PURPLE, YELLOW, GOLD, GRAY
}
