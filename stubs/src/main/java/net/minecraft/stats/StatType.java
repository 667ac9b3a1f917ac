// Stand-in for Minecraft 1.20.1's StatType, not the real class: a family of statistics, one per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public record StatType<T>(String name, Map<T, Stat<T>> stats) {
    public StatType(String name) { this(name, new HashMap<>()); }

    /** One of each kind: compared by identity, as its stats map holds stats that point back to it. */
    @Override public boolean equals(Object o) { return this == o; }

    @Override public int hashCode() { return System.identityHashCode(this); }

    /** get */
    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
}
