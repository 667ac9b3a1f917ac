// Stand-in for Minecraft 1.20.1's Direction, not the real enum: the six block faces.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1),
    UP(0, 1, 0, -1),
    NORTH(0, 0, -1, 2),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 1),
    EAST(1, 0, 0, 3);

    /** CODEC */
    public static final Codec<Direction> f_175356_ = StringRepresentable.fromEnum(Direction::values);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final int data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    /** getStepX */
    public int m_122429_() { return stepX; }

    /** getStepY */
    public int m_122430_() { return stepY; }

    /** getStepZ */
    public int m_122431_() { return stepZ; }

    /** get2DDataValue */
    public int m_122416_() { return data2d; }

    /** getOpposite */
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    /** getClockWise, about the Y axis */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** getCounterClockWise, about the Y axis */
    public Direction m_122428_() { return m_122427_().m_122424_(); }

    /** getAxis */
    public Axis m_122434_() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    /** toYRot */
    public float m_122435_() { return (data2d & 3) * 90; }

    @Override public String m_7912_() { return name().toLowerCase(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        /** isHorizontal */
        public boolean m_122479_() { return this != Y; }

        @Override public String m_7912_() { return name().toLowerCase(); }
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only HORIZONTAL exists in this stub; Minecraft's Plane also has VERTICAL, holding UP and
         * DOWN.
         */
        HORIZONTAL(List.of(NORTH, EAST, SOUTH, WEST));

        private final List<Direction> faces;

        Plane(List<Direction> faces) { this.faces = faces; }

        /** getRandomDirection */
        public Direction m_235690_(RandomSource random) { return faces.get(random.m_188503_(faces.size())); }

        @Override public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
