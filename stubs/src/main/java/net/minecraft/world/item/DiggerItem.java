// Stand-in for Minecraft 1.20.1's DiggerItem, not the real class: a tool; used on a block it turns
// the block into the state its Forge tool action gives (through the block state, so the
// BlockToolModificationEvent is posted), wearing the tool by one.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class DiggerItem extends Item {
    public DiggerItem(Item.Properties properties) { super(properties); }

    protected static InteractionResult modify(UseOnContext context, ToolAction action, boolean needsAirAbove) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState modified = level.m_8055_(pos).getToolModifiedState(context, action, false);
        if (modified == null || needsAirAbove && !level.m_8055_(pos.m_7494_()).m_60795_()) return InteractionResult.PASS;
        if (!level.f_46443_) {
            level.m_7731_(pos, modified, 11);
            Player player = context.m_43723_();
            if (player != null) context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
