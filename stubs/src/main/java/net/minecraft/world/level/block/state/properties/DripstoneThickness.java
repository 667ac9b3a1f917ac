// Stand-in for Minecraft 1.20.1's DripstoneThickness, not the real enum.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DripstoneThickness implements StringRepresentable {
    TIP_MERGE, TIP, FRUSTUM, MIDDLE, BASE;

    @Override public String m_7912_() { return name().toLowerCase(); }
}
