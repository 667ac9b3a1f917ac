// Stand-in for Minecraft 1.20.1's ShovelItem, not the real class: flattens the top of a block
// that has air above it.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolActions;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Item.Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43719_() == Direction.DOWN) return InteractionResult.PASS;
        return modify(context, ToolActions.SHOVEL_FLATTEN, true);
    }
}
