// Stand-in for Minecraft 1.20.1's TrunkPlacerType, not the real class: a registered trunk
// placer kind, holding the codec that reads it.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

public class TrunkPlacerType<P extends TrunkPlacer> {
    private final Codec<P> codec;

    public TrunkPlacerType(Codec<P> codec) { this.codec = codec; }

    public Codec<P> codec() { return codec; }
}
