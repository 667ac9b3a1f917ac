// Stand-in for Minecraft 1.20.1's ChunkGenerator, not the real class: the stand-in generates no
// terrain; features are only handed the generator, as in the game.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
