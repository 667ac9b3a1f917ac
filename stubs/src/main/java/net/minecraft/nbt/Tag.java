// Stand-in for Minecraft 1.20.1's Tag, not the real interface: one NBT value.
package net.minecraft.nbt;

public interface Tag {
    /** getId: the NBT type number */
    byte m_7060_();

    /** copy */
    Tag m_6426_();
}
