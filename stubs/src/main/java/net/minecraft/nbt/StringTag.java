// Stand-in for Minecraft 1.20.1's StringTag, not the real class: an NBT string (type 8).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte m_7060_() { return 8; }

    @Override public StringTag m_6426_() { return this; }
}
