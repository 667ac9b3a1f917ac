// Stand-in for Minecraft 1.20.1's IntTag, not the real class.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public byte m_7060_() { return 3; }

    @Override public IntTag m_6426_() { return this; }
}
