// Stand-in for Minecraft 1.20.1's ChestType, not the real enum: a single chest or one half of a double one.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum ChestType implements StringRepresentable {
    SINGLE, LEFT, RIGHT;

    @Override public String m_7912_() { return name().toLowerCase(); }
}
