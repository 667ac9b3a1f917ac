// Stand-in for Minecraft 1.20.1's StandingAndWallBlockItem, not the real class: places the
// standing block against the attachment side and the wall block against a wall, whichever the
// player looks at first and can survive there.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block f_43246_;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block standing, Block wall, Item.Properties properties, Direction attachmentDirection) {
        super(standing, properties);
        this.f_43246_ = wall;
        this.attachmentDirection = attachmentDirection;
    }

    @Override protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState wallState = f_43246_.m_5573_(context);
        for (Direction direction : context.m_6232_()) {
            if (direction == attachmentDirection.m_122424_()) continue;
            BlockState state = direction == attachmentDirection ? m_40614_().m_5573_(context) : wallState;
            if (state != null && state.m_60710_(context.m_43725_(), context.m_8083_())) return state;
        }
        return null;
    }

    @Override public void m_6192_(Map<Block, Item> map, Item item) {
        super.m_6192_(map, item);
        map.put(f_43246_, item);
    }
}
