/*
 * A carpet-style moss layer whose only addition is colour handling. Both client hooks pass the
 * registered GROUND_MOSS block to the shared DWGiantStem helpers, so the placed moss and its item
 * are tinted like the other blocks that go through those helpers.
 */
package evmera.blocks;

import evmera.blocks.dw_blocks.DWGiantStem;
import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * Thin layer of moss lying on any block, like a carpet, tinted by the biome grass colour.
 */
public class GroundMoss extends CarpetBlock {

    public GroundMoss(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Client only; get() is called here, so the registry entry must already be filled when the
     * event fires.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        DWGiantStem.blockColorLoad(event, EvmeraModBlocks.GROUND_MOSS.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        DWGiantStem.itemColorLoad(event, EvmeraModBlocks.GROUND_MOSS.get());
    }
}
