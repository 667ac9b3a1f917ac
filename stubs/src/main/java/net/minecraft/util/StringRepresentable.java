// Stand-in for Minecraft 1.20.1's StringRepresentable, not the real interface.
package net.minecraft.util;

public interface StringRepresentable {
    /** getSerializedName */
    String m_7912_();
}
