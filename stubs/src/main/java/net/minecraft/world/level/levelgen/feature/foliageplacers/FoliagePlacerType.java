// Stand-in for Minecraft 1.20.1's FoliagePlacerType, not the real class: a registered foliage
// placer kind, holding the codec that reads it.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;

public class FoliagePlacerType<P extends FoliagePlacer> {
    private final Codec<P> codec;

    public FoliagePlacerType(Codec<P> codec) { this.codec = codec; }

    public Codec<P> codec() { return codec; }
}
