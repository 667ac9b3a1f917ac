// Stand-in for Minecraft 1.20.1's Mth, not the real class: plain maths helpers.
package net.minecraft.util;

public final class Mth {
    /** sin */
    public static float m_14031_(float v) { return (float) Math.sin(v); }

    /** clamp */
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /** nextInt(random, min, max), inclusive; min when max is not above it */
    public static int m_216271_(RandomSource random, int min, int max) { return min >= max ? min : random.m_188503_(max - min + 1) + min; }

    /** randomBetween */
    public static float m_216283_(RandomSource random, float min, float max) { return random.m_188501_() * (max - min) + min; }

    /** randomBetweenInclusive */
    public static int m_216287_(RandomSource random, int min, int max) { return random.m_188503_(max - min + 1) + min; }
}
