/*
 * Adds a planting-pattern section to item tooltips on the client. When the hovered stack's item is
 * a BlockItem whose m_40614_ block is a DWSapling with a non-null tree grower, it asks
 * SaplingsPatternTooltipHelper for pattern lines. If any lines come back, it appends a gray
 * heading, one empty component, then those lines in their returned order. Any other item, a null
 * grower or an empty pattern list leaves the tooltip as it was.
 */
package evmera.client;

import evmera.blocks.dw_blocks.DWSapling;
import evmera.util.SaplingsPatternTooltipHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The value Dist.CLIENT subscribes this class only on the client distribution, so the static
 * handler does no side check of its own.
 */
@Mod.EventBusSubscriber(modid = "evmera", value = Dist.CLIENT)
public class TooltipEventHandler {
    
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        
        // 检查物品是否是树苗方块物品
        if (stack.m_41720_() instanceof BlockItem) {
            BlockItem blockItem = (BlockItem) stack.m_41720_();
            if (blockItem.m_40614_() instanceof DWSapling) {
                // 获取树苗的TreeGrower
                AbstractTreeGrower treeGrower = ((DWSapling) blockItem.m_40614_()).getTreeGrower();
                if (treeGrower != null) {
                    // 添加种植模式提示
                    List<Component> patterns = SaplingsPatternTooltipHelper.getPatternInfo(treeGrower);
                    // The heading and blank line are added only together with at least one pattern
                    // line, so a sapling with no patterns gets no empty heading.
                    if (!patterns.isEmpty()) {
                        // 添加标题
                        event.getToolTip().add(Component.m_237113_("Planting Patterns:").m_130940_(ChatFormatting.GRAY));
                        // 添加一个空行
                        event.getToolTip().add(Component.m_237119_());
                        // 添加所有种植模式信息
                        event.getToolTip().addAll(patterns);
                    }
                }
            }
        }
    }
}
