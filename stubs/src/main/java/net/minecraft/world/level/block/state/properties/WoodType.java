// Stand-in for Minecraft 1.20.1's WoodType, not the real class: a wood's name, block set and sounds.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

/**
 * Registers wood kinds in a set and carries each one's block set and sounds; OAK is the only kind
 * defined here.
 */
public class WoodType {
    private static final Set<WoodType> VALUES = new LinkedHashSet<>();
    /** OAK */
    public static final WoodType f_61830_ = m_61844_(new WoodType("oak", BlockSetType.m_272115_(new BlockSetType("oak"))));

    private final String name;
    private final BlockSetType setType;
    private final SoundType soundType;
    private final SoundType hangingSignSoundType;
    private final SoundEvent fenceGateClose;
    private final SoundEvent fenceGateOpen;

    /** A wood with the wood sounds (the stand-in knows no default gate sound events). */
    public WoodType(String name, BlockSetType setType) { this(name, setType, SoundType.f_56736_, SoundType.f_56736_, null, null); }

    public WoodType(String name, BlockSetType setType, SoundType soundType, SoundType hangingSignSoundType,
            SoundEvent fenceGateClose, SoundEvent fenceGateOpen) {
        this.name = name;
        this.setType = setType;
        this.soundType = soundType;
        this.hangingSignSoundType = hangingSignSoundType;
        this.fenceGateClose = fenceGateClose;
        this.fenceGateOpen = fenceGateOpen;
    }

    /** register */
    public static WoodType m_61844_(WoodType type) {
        VALUES.add(type);
        return type;
    }

    public String name() { return name; }

    public BlockSetType setType() { return setType; }

    public SoundType soundType() { return soundType; }

    public SoundType hangingSignSoundType() { return hangingSignSoundType; }
}
