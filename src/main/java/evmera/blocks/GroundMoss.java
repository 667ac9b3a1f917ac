package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.level.GrassColor;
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

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                return BiomeColors.m_108793_(world, pos);
            }
            return GrassColor.m_276205_();
        }, EvmeraModBlocks.GROUND_MOSS.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((stack, tintIndex) -> GrassColor.m_276205_(), EvmeraModBlocks.GROUND_MOSS.get());
    }
}
