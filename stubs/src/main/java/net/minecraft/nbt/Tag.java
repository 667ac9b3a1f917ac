// Stand-in for Minecraft 1.20.1's Tag, not the real interface: one value of the NBT format.
package net.minecraft.nbt;

public interface Tag {
    /** The type id: 3 int, 8 string, 9 list, 10 compound (others are only kept as read). */
    byte getId();
}
