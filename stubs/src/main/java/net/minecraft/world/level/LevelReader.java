// Stand-in for Minecraft 1.20.1's LevelReader, not the real interface.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockAndTintGetter {
    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /** isClientSide */
    boolean m_5776_();

    /** getRawBrightness: the light at a position, less the sky darkening */
    int m_45524_(BlockPos pos, int darkening);

    /** registryAccess */
    RegistryAccess m_9598_();
}
