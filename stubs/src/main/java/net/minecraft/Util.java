// Stand-in for Minecraft 1.20.1's Util, not the real class: the helpers the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;

public final class Util {
    /** shuffledCopy */
    public static <T> List<T> m_214611_(List<T> list, RandomSource random) {
        List<T> copy = new ArrayList<>(list);
        for (int i = copy.size() - 1; i > 0; i--) copy.set(i, copy.set(random.m_188503_(i + 1), copy.get(i)));
        return copy;
    }

    /** getRandom: one element, picked at random */
    public static <T> T m_214621_(List<T> list, RandomSource random) { return list.get(random.m_188503_(list.size())); }
}
