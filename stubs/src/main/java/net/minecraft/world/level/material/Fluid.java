// Stand-in for Minecraft 1.20.1's Fluid, not the real class: a fluid type with its source state.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

public class Fluid {
    private final FluidState source = new FluidState(this, true);
    private final FluidState flowing = new FluidState(this, false);
    private final java.util.function.Supplier<Block> legacyBlock;

    public Fluid(java.util.function.Supplier<Block> legacyBlock) { this.legacyBlock = legacyBlock; }

    /** defaultFluidState */
    public FluidState m_76145_() { return source; }

    /** getSource(falling) */
    public FluidState m_76068_(boolean falling) { return source; }

    /** getFlowing state */
    public FluidState flowing() { return flowing; }

    /** getTickDelay */
    public int m_6718_(LevelReader level) { return 5; }

    Block legacyBlock() { return legacyBlock.get(); }
}
