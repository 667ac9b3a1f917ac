// Stand-in for Minecraft 1.20.1's Util, not the real class.
package net.minecraft;

import java.util.List;

import net.minecraft.util.RandomSource;

public class Util {
    /** getRandom: one element, picked at random */
    public static <T> T m_214621_(List<T> list, RandomSource random) { return list.get(random.m_188503_(list.size())); }
}
