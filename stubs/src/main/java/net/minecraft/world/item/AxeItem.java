// Stand-in for Minecraft 1.20.1's AxeItem, not the real class: strips what it is used on.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends DiggerItem {
    public AxeItem(Item.Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) { return modify(context, ToolActions.AXE_STRIP, false); }
}
