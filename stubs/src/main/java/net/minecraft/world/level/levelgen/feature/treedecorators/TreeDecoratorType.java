// Stand-in for Minecraft 1.20.1's TreeDecoratorType, not the real class: a registered tree
// decorator kind, holding the codec that reads it.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import com.mojang.serialization.Codec;

public class TreeDecoratorType<P extends TreeDecorator> {
    private final Codec<P> codec;

    public TreeDecoratorType(Codec<P> codec) { this.codec = codec; }

    public Codec<P> codec() { return codec; }
}
