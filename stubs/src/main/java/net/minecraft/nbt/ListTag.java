// Stand-in for Minecraft 1.20.1's ListTag, not the real class: tags of one type, in order.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    @Override public byte m_7060_() { return 9; }

    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    @Override public Tag get(int index) { return tags.get(index); }

    @Override public int size() { return tags.size(); }

    @Override public void add(int index, Tag tag) { tags.add(index, tag); }

    /** getCompound: an empty compound where the element is none */
    public CompoundTag m_128728_(int index) {
        return index < size() && get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /** getInt: 0 where the element is no int */
    public int m_128763_(int index) { return index < size() && get(index) instanceof IntTag tag ? tag.value() : 0; }
}
