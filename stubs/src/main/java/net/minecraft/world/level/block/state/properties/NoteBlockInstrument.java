// Stand-in for Minecraft 1.20.1's NoteBlockInstrument, not the real enum.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP, BASEDRUM, BASS
}
