// Stand-in for Minecraft 1.20.1's BlockSetType, not the real class: what doors, trapdoors, plates
// and buttons of one material share (their sound).
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.level.block.SoundType;

public class BlockSetType {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    private final String name;
    private final SoundType soundType;

    /** A wooden set: it sounds of wood. */
    public BlockSetType(String name) {
        this.name = name;
        this.soundType = SoundType.f_56736_;
    }

    /** register */
    public static BlockSetType m_272115_(BlockSetType type) {
        VALUES.add(type);
        return type;
    }

    public String name() { return name; }

    public SoundType soundType() { return soundType; }
}
