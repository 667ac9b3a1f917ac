package evmera.blocks;

import evmera.blocks.dw_blocks.DWGiantStem;
import evmera.blocks.dw_blocks.DWSoil;
import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * Dirt soil, tinted by the biome grass colour. A shovel makes a path of it and a hoe farmland, as
 * with DWSoil.
 */
public class ClayDirt extends DWSoil {

    public ClayDirt() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_));
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        DWGiantStem.blockColorLoad(event, EvmeraModBlocks.CLAY_DIRT.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        DWGiantStem.itemColorLoad(event, EvmeraModBlocks.CLAY_DIRT.get());
    }
}
