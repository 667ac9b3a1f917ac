package evmera.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import evmera.TestGame;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class LeavesTest {
    static {
        TestGame.load();
    }

    private static final BlockPos LEAVES = new BlockPos(0, 70, 0);

    /** Sets the leaf-particle switch in the mod's config file; Forge reloads a config file that changes on disk. */
    private static void particles(boolean on) {
        TestGame.editConfig("evmera-common.toml", "client.leavesParticles", on);
    }

    /** The leaf particles that 400 client ticks of the pink cherry leaves give. */
    private static long fallingLeaves(boolean solidBelow) {
        ClientLevel level = new ClientLevel();
        level.m_7731_(LEAVES, EvmeraModBlocks.LEAVES.get("pink_cherry").get().m_49966_(), 3);
        if (solidBelow) level.m_7731_(LEAVES.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        for (int i = 0; i < 400; i++) level.animateTick(LEAVES);
        assertTrue(level.particles.stream().allMatch(p -> p == EvmeraModParticleTypes.PINK_CHERRY.get()));
        return level.particles.size();
    }

    @Test
    void particleLeavesDropTheirLeavesOnClientTicksUnlessTheConfigOrASolidBlockBelowStopsThem() {
        assertTrue(fallingLeaves(false) > 5);
        assertEquals(0, fallingLeaves(true));
        try {
            particles(false);
            assertEquals(0, fallingLeaves(false));
        } finally {
            particles(true);
        }
    }
}
