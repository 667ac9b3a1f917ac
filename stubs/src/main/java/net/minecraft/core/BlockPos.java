// Stand-in for Minecraft 1.20.1's BlockPos, not the real class: an immutable block position,
// with a mutable subclass.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.world.level.block.Rotation;

public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    /** offset(Vec3i) */
    public BlockPos m_121955_(Vec3i v) { return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    /** subtract */
    public BlockPos m_121996_(Vec3i v) { return m_7918_(-v.m_123341_(), -v.m_123342_(), -v.m_123343_()); }

    /** relative */
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }

    /** relative(d, n) */
    public BlockPos m_5484_(Direction d, int n) { return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); }

    /** above */
    public BlockPos m_7494_() { return m_6630_(1); }

    /** above(n) */
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }

    /** below */
    public BlockPos m_7495_() { return m_6625_(1); }

    /** below(n) */
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }

    /** north */
    public BlockPos m_122012_() { return m_7918_(0, 0, -1); }

    /** south */
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }

    /** south(n) */
    public BlockPos m_122020_(int n) { return m_7918_(0, 0, n); }

    /** west */
    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); }

    /** east */
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }

    /** east(n) */
    public BlockPos m_122030_(int n) { return m_7918_(n, 0, 0); }

    /** rotate about the origin */
    public BlockPos m_7954_(Rotation rotation) {
        return switch (rotation) {
            // A MutableBlockPos rotated by NONE comes back as that same mutable position, so a
            // later set changes it too; Minecraft's MutableBlockPos overrides rotate to return an
            // immutable copy.
            case NONE -> this;
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
        };
    }

    /** immutable */
    public BlockPos m_7949_() { return this; }

    /** mutable */
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }

    /** asLong */
    public long m_121878_() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** betweenClosed: every position of the box, the same mutable position handed on each step */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int minX = Math.min(a.x, b.x), minY = Math.min(a.y, b.y), minZ = Math.min(a.z, b.z);
        int sx = Math.abs(a.x - b.x) + 1, sy = Math.abs(a.y - b.y) + 1, sz = Math.abs(a.z - b.z) + 1;
        return () -> new Iterator<>() {
            private final MutableBlockPos cursor = new MutableBlockPos(0, 0, 0);
            private int index;

            @Override public boolean hasNext() { return index < sx * sy * sz; }

            @Override public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                int i = index++;
                return cursor.m_122178_(minX + i % sx, minY + i / sx % sy, minZ + i / (sx * sy));
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        @Override public BlockPos m_7918_(int dx, int dy, int dz) { return super.m_7918_(dx, dy, dz).m_7949_(); }

        @Override public BlockPos m_7949_() { return new BlockPos(x, y, z); }

        /** set */
        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** set(Vec3i) */
        public MutableBlockPos m_122190_(Vec3i v) { return m_122178_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

        /** setWithOffset */
        public MutableBlockPos m_122159_(Vec3i v, Direction d) {
            return m_122178_(v.m_123341_() + d.m_122429_(), v.m_123342_() + d.m_122430_(), v.m_123343_() + d.m_122431_());
        }

        /** move */
        public MutableBlockPos m_122173_(Direction d) { return m_122175_(d, 1); }

        /** move(d, n) */
        public MutableBlockPos m_122175_(Direction d, int n) {
            return m_122178_(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n);
        }

    }
}
