// Stand-in for Minecraft 1.20.1's EnumProperty, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.StringRepresentable;

/**
 * Keeps a copied list of allowed constants, each written by its serialized name.
 */
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    /** create, all values */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override public Collection<T> m_6908_() { return values; }

    @Override public String m_6940_(T value) { return value.m_7912_(); }
}
