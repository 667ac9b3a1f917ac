// Stand-in for Forge 47's BiomeSpecialEffectsBuilder, not the real class: a biome's colours, as
// packed RGB.
package net.minecraftforge.common.world;

public class BiomeSpecialEffectsBuilder {
    private int fogColor;
    private int waterColor;
    private int waterFogColor;
    private int skyColor;
    private Integer foliageColorOverride;
    private Integer grassColorOverride;

    /** fogColor */
    public BiomeSpecialEffectsBuilder m_48019_(int color) { fogColor = color; return this; }

    /** waterColor */
    public BiomeSpecialEffectsBuilder m_48034_(int color) { waterColor = color; return this; }

    /** waterFogColor */
    public BiomeSpecialEffectsBuilder m_48037_(int color) { waterFogColor = color; return this; }

    /** skyColor */
    public BiomeSpecialEffectsBuilder m_48040_(int color) { skyColor = color; return this; }

    /** foliageColorOverride */
    public BiomeSpecialEffectsBuilder m_48043_(int color) { foliageColorOverride = color; return this; }

    /** grassColorOverride */
    public BiomeSpecialEffectsBuilder m_48045_(int color) { grassColorOverride = color; return this; }
}
