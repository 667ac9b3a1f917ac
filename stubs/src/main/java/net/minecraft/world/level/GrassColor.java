// Stand-in for Minecraft 1.20.1's GrassColor, not the real class.
package net.minecraft.world.level;

public class GrassColor {
    /** getDefaultColor: the colour of grass in a temperate, wet climate */
    public static int m_276205_() { return 0x91BD59; }
}
