// Stand-in for Minecraft 1.20.1's Property, not the real class: a named block-state property
// with a fixed set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    /** getName */
    public String m_61708_() { return name; }

    /** getPossibleValues */
    public abstract Collection<T> m_6908_();

    /** getName(value) */
    public abstract String m_6940_(T value);

    /** getValue(name) */
    public Optional<T> m_6215_(String value) {
        return m_6908_().stream().filter(v -> m_6940_(v).equals(value)).findFirst();
    }

    @Override public String toString() { return name; }
}
