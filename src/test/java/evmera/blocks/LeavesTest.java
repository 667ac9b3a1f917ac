/*
 * Checks on a client level that each of the five leaf kinds in OWN emits only its own particle
 * type over 400 animate ticks. It also checks that none are emitted when a block sits directly
 * below the leaves, and none for pink_cherry once client.leavesParticles is set to false in the
 * config file.
 */
package evmera.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import evmera.TestGame;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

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

    /** Leaves and the particle type each drops. */
    private static final Map<String, RegistryObject<SimpleParticleType>> OWN = Map.of("pink_cherry", EvmeraModParticleTypes.PINK_CHERRY,
            "karagana", EvmeraModParticleTypes.KARAGANA, "wisteria", EvmeraModParticleTypes.WISTERIA,
            "icy_cherry", EvmeraModParticleTypes.ICY_CHERRY, "icy_wisteria", EvmeraModParticleTypes.ICY_WISTERIA);

    /** The leaf particles that 400 client ticks of the leaves give, all of their own type. */
    private static long fallingLeaves(String leaves, boolean solidBelow) {
        // Each call builds a fresh ClientLevel, so particles never carry over between calls. The
        // type check runs before the count, so an empty list passes it and the count then reports
        // 0.
        ClientLevel level = new ClientLevel();
        level.m_7731_(LEAVES, EvmeraModBlocks.LEAVES.get(leaves).get().m_49966_(), 3);
        if (solidBelow) level.m_7731_(LEAVES.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        for (int i = 0; i < 400; i++) level.animateTick(LEAVES);
        assertTrue(level.particles.stream().allMatch(p -> p == OWN.get(leaves).get()), leaves);
        return level.particles.size();
    }

    @Test
    void particleLeavesDropTheirOwnLeavesOnClientTicksUnlessTheConfigOrASolidBlockBelowStopsThem() {
        for (String leaves : OWN.keySet()) {
            // Requiring more than five over 400 ticks leaves room for chance while still catching
            // leaves that never emit.
            assertTrue(fallingLeaves(leaves, false) > 5, leaves);
            assertEquals(0, fallingLeaves(leaves, true), leaves);
        }
        // The switch is set back to true in finally, because the loaded game and its config files
        // are shared by every test in the run.
        try {
            particles(false);
            assertEquals(0, fallingLeaves("pink_cherry", false));
        } finally {
            particles(true);
        }
    }
}
