// Stand-in for Minecraft 1.20.1's RandomSource, not the real interface: a seeded random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

    /** create(seed) */
    static RandomSource m_216335_(long seed) { return new Simple(seed); }

    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextInt(origin, bound), bound exclusive */
    default int m_216339_(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + m_188503_(bound - origin);
    }

    /** nextLong */
    long m_188505_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat */
    float m_188501_();

    /** nextDouble */
    double m_188500_();

    final class Simple implements RandomSource {
        private final Random random;

        /**
         * Unlike Minecraft's create(seed), whose random throws when two threads use it at once,
         * this one just wraps java.util.Random.
         */
        public Simple(long seed) { random = new Random(seed); }

        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
    }
}
