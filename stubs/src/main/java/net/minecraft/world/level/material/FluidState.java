// Stand-in for Minecraft 1.20.1's FluidState, not the real class: a fluid, source or flowing.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type;
    private final boolean source;

    FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }

    /** getType */
    public Fluid m_76152_() { return type; }

    /** isEmpty */
    public boolean m_76178_() { return type == Fluids.f_76191_; }

    /** isSource */
    public boolean m_76170_() { return source && !m_76178_(); }

    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return BuiltInRegistries.registry(Registries.FLUID).holder(type).map(h -> h.m_203656_(tag)).orElse(false);
    }

    /** createLegacyBlock: the block that holds this fluid, air for none */
    public BlockState m_76188_() { return type.legacyBlock().m_49966_(); }
}
