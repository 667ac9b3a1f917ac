// Stand-in for Minecraft 1.20.1's ClientLevel, not the real class: the in-memory level as the
// client sees it. Client ticks animate the blocks near the player.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel() { this(0L); }

    public ClientLevel(long seed) { super(true, seed); }

    /** One client tick's animation of the block at a position (animateTick), as the game runs for blocks near the player. */
    public void animateTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_214162_(state, this, pos, f_46441_);
    }
}
