// Stand-in for Minecraft 1.20.1's ServerChunkCache, not the real class: a level's chunk source;
// the stand-in's in-memory level has no chunks, only the generator features are handed.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator = new ChunkGenerator();

    /** getGenerator */
    public ChunkGenerator m_8481_() { return generator; }
}
