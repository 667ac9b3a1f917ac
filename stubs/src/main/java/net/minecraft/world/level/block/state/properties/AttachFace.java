// Stand-in for Minecraft 1.20.1's AttachFace, not the real enum: where a face-attached block hangs.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR, WALL, CEILING;

    @Override public String m_7912_() { return name().toLowerCase(); }
}
