// Stand-in for Minecraft 1.20.1's Rotation, not the real enum: quarter turns about the Y axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** rotate a horizontal facing */
    public Direction m_55954_(Direction d) {
        if (d.m_122434_() == Direction.Axis.Y) return d;
        for (int i = 0; i < ordinal(); i++) d = d.m_122427_();
        return d;
    }

    /** getRandom */
    public static Rotation m_221990_(RandomSource random) { return values()[random.m_188503_(4)]; }
}
