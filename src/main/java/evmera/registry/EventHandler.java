package evmera.registry;

import evmera.blocks.dw_blocks.DWBigFlower;
import evmera.blocks.dw_blocks.DWPottedBigFlower;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

/**
 * Listens on the Forge bus, so this static handler gets in-game player events rather than
 * mod-loading events.
 */
@Mod.EventBusSubscriber(modid = "evmera", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {

    /**
     * Acts only when every check below passes. Otherwise the event is left alone and normal pot
     * handling runs.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Player player = event.getEntity();

        // Check if the block is a flower pot
        if (state.m_60713_(Blocks.f_50276_)) {
            ItemStack itemStack = event.getItemStack();

            // Check if the player is holding a block item
            if (itemStack.m_41720_() instanceof BlockItem blockItem) {
                Block flowerBlock = blockItem.m_40614_();

                // Check if the flower is one of our big flowers
                if (isBigFlowerForPots(flowerBlock)) {
                    // Get the corresponding potted big flower
                    Block pottedVersion = getPottedBigFlowerFor(flowerBlock);

                    if (pottedVersion != null) {
                        // Check if there's space above for the upper part
                        BlockPos abovePos = pos.m_7494_();
                        if (level.m_8055_(abovePos).m_247087_()) {
                            // Replace the flower pot with the potted big flower
                            BlockState pottedState = pottedVersion.m_49966_();
                            // Lower half goes in first. The upper half is built from this same
                            // state with only HALF changed, so the two halves match. Flag 3
                            // updates neighbours and syncs clients.
                            level.m_7731_(pos, pottedState, 3);

                            // Place the upper part
                            level.m_7731_(abovePos, pottedState.m_61124_(DWPottedBigFlower.HALF, DoubleBlockHalf.UPPER), 3);

                            // Consume the item if not in creative mode
                            if (!player.m_7500_()) {
                                itemStack.m_41774_(1);
                            }

                            // Cancel the event
                            event.setCanceled(true);
                            // Without cancelling, normal pot handling would also run on the same
                            // click.
                            event.setCancellationResult(InteractionResult.SUCCESS);
                        }
                    }
                }
            }
        }
    }

    /**
     * A block must be a DWBigFlower and also equal one of these DOUBLE_PLANTS entries. A key
     * absent from the map is skipped instead of failing.
     */
    private static boolean isBigFlowerForPots(Block flowerBlock) {
        // Check if it's one of our big flowers
        if (!(flowerBlock instanceof DWBigFlower)) return false;

        // List of big flower keys
        String[] bigFlowers = {
            "peacock_flower_pink", "peacock_flower_red",
            "hollyhock_black", "hollyhock_pink", "hollyhock_peach",
            "hollyhock_white", "hollyhock_lilac",
            "pampas_grass", "parrot_flower", "aloe", "snowy_sweetbells"
        };

        for (String flowerName : bigFlowers) {
            RegistryObject<Block> flowerReg = EvmeraModBlocks.DOUBLE_PLANTS.get(flowerName);
            if (flowerReg != null && flowerReg.get() == flowerBlock) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs blocks only through shared keys, so a potted block must use the same name as its plant
     * in DOUBLE_PLANTS. Returns null when nothing matches; the caller then does nothing, even for
     * a listed big flower.
     */
    private static Block getPottedBigFlowerFor(Block flowerBlock) {
        for (Map.Entry<String, RegistryObject<Block>> entry : EvmeraModBlocks.POTTED_BIG_FLOWERS.entrySet()) {
            String flowerName = entry.getKey();
            RegistryObject<Block> flowerReg = EvmeraModBlocks.DOUBLE_PLANTS.get(flowerName);
            if (flowerReg != null && flowerReg.get() == flowerBlock) {
                return EvmeraModBlocks.POTTED_BIG_FLOWERS.get(flowerName).get();
            }
        }
        return null;
    }
}
