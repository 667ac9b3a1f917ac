package evmera.blocks;

import evmera.blocks.dw_blocks.DWSoil;
import evmera.registry.EvmeraModBlocks;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.level.GrassColor;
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
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                return BiomeColors.m_108793_(world, pos);
            }
            return GrassColor.m_276205_();
        }, EvmeraModBlocks.CLAY_DIRT.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((stack, tintIndex) -> GrassColor.m_276205_(), EvmeraModBlocks.CLAY_DIRT.get());
    }
}
