// Stand-in for Minecraft 1.20.1's HolderSet, not the real interface: a list of holders, given
// directly or named by a tag.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    /** stream */
    default Stream<Holder<T>> m_203614_() { return contents().stream(); }

    /** size */
    default int m_203632_() { return contents().size(); }

    /** contains */
    default boolean m_203333_(Holder<T> holder) { return contents().contains(holder); }

    List<Holder<T>> contents();

    @Override default java.util.Iterator<Holder<T>> iterator() { return contents().iterator(); }

    /** direct */
    static <T> HolderSet<T> m_205800_(List<? extends Holder<T>> holders) {
        List<Holder<T>> copy = List.copyOf(holders);
        return () -> copy;
    }
}
