package evmera;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * The tree tests' world: the mod loaded by the host's part, with the test data reloaded beside the
 * mod's, and levels with a grass floor whose top is y 63.
 */
public final class TreeTestWorld {
    public static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    static {
        TestGame.load();
    }

    public static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-20, 63, -20), new BlockPos(20, 63, 20))) {
            level.m_7731_(pos, Blocks.f_50440_.m_49966_(), 16);
        }
        return level;
    }

    /** Places a configured feature at ORIGIN; false when it failed or no feature has the id. */
    public static boolean place(ServerLevel level, String feature) {
        ConfiguredFeature<?, ?> configured = level.m_9598_().m_175515_(Registries.f_256911_).m_7745_(new ResourceLocation(feature));
        return configured != null && configured.m_224953_(level, level.m_7726_().m_8481_(), RandomSource.m_216335_(42L), ORIGIN);
    }

    /** The number of the block's states within 24 blocks sideways of ORIGIN, from y 40 to 127. */
    public static int count(ServerLevel level, Block block) {
        int count = 0;
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-24, 40, -24), new BlockPos(24, 127, 24))) {
            if (level.m_8055_(pos).m_60713_(block)) count++;
        }
        return count;
    }
}
