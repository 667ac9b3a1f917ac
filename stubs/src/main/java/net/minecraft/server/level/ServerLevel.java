// Stand-in for Minecraft 1.20.1's ServerLevel, not the real class: the in-memory level on the
// game's logical server. Random ticks are given on request.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { this(0L); }

    public ServerLevel(long seed) { super(false, seed); }

    @Override public ServerLevel m_6018_() { return this; }

    /** getChunkSource */
    public ServerChunkCache m_7726_() { return chunkSource; }

    /** Gives the block at a position one random tick, as the game does to a few blocks per chunk each tick. */
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60823_()) state.m_222972_(this, pos, f_46441_);
    }

    /** Forge: isAreaLoaded; the whole in-memory level is loaded. */
    public boolean isAreaLoaded(BlockPos center, int range) { return true; }
}
