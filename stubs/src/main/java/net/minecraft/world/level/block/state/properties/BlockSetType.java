// Stand-in for Minecraft 1.20.1's BlockSetType, not the real class: what doors, trapdoors, plates
// and buttons of one material share (whether a hand opens them, their sound).
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.level.block.SoundType;

public class BlockSetType {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    private final String name;
    private final boolean canOpenByHand;
    private final SoundType soundType;

    /** A wooden set: a hand opens it, it sounds of wood. */
    public BlockSetType(String name) { this(name, true, SoundType.f_56736_); }

    public BlockSetType(String name, boolean canOpenByHand, SoundType soundType) {
        this.name = name;
        this.canOpenByHand = canOpenByHand;
        this.soundType = soundType;
    }

    /** register */
    public static BlockSetType m_272115_(BlockSetType type) {
        VALUES.add(type);
        return type;
    }

    public String name() { return name; }

    public boolean canOpenByHand() { return canOpenByHand; }

    public SoundType soundType() { return soundType; }
}
