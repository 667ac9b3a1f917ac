// Stand-in for Minecraft 1.20.1's BlockPlaceContext, not the real class: where a block item places.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hitResult());
    }
}
