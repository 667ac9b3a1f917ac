// Stand-in for Minecraft 1.20.1's BoneMealItem, not the real class: used on a block that takes
// bone meal, it may grow it (on the server) and is used up.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        return m_40627_(context.m_43722_(), level, context.m_8083_()) ? InteractionResult.m_19078_(level.f_46443_) : InteractionResult.PASS;
    }

    /** growCrop */
    public static boolean m_40627_(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof BonemealableBlock block) || !block.m_7370_(level, pos, state, level.f_46443_)) return false;
        if (level instanceof ServerLevel server) {
            if (block.m_214167_(level, level.f_46441_, pos, state)) block.m_214148_(server, level.f_46441_, pos, state);
            stack.m_41774_(1);
        }
        return true;
    }
}
