// Stand-in for Minecraft 1.20.1's BlockAndTintGetter, not the real interface.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    /** getBlockTint: the colour the resolver gives for the biome at a position */
    int m_6171_(BlockPos pos, ColorResolver resolver);
}
