// Stand-in for Minecraft 1.20.1's ComposterBlock, not the real class: a composter filled from level
// 0 to 7 by compostable items, each with its chance to raise the level; 8 is ready (the bone meal
// it then gives is not modelled). The chance of each item is kept in COMPOSTABLES.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ComposterBlock extends Block {
    /** COMPOSTABLES: item -> chance */
    public static final Map<ItemLike, Float> f_51914_ = new HashMap<>();
    /** LEVEL */
    public static final IntegerProperty f_51913_ = IntegerProperty.m_61631_("level", 0, 8);

    public ComposterBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_51913_, 0));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51913_); }

    /** use: a compostable item goes in below level 7 (kept at 7); an empty one always rises, else by its chance */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int fill = state.m_61143_(f_51913_);
        ItemStack stack = player.m_21120_(hand);
        Float chance = f_51914_.get(stack.m_41720_());
        if (fill >= 8 || chance == null) return InteractionResult.PASS;
        if (fill < 7 && !level.f_46443_) {
            if (fill == 0 && chance > 0 || level.f_46441_.m_188500_() < chance) level.m_7731_(pos, state.m_61124_(f_51913_, fill + 1), 3);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
