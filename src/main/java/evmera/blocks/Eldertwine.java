package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * Hanging vine that grows down from its TIP as HybiscusVine does and now and then ends in an
 * EldertwineFlower. Tinted by the biome foliage colour.
 */
public class Eldertwine extends HybiscusVine {
    @Override
    protected Block blossom() {
        return EvmeraModBlocks.ELDERTWINE_FLOWER.get();
    }

    /**
     * Tints the eldertwine block by the biome foliage colour at its position.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                return BiomeColors.m_108804_(world, pos);
            }
            return FoliageColor.m_46113_();
        }, EvmeraModBlocks.ELDERTWINE.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((stack, tintIndex) -> FoliageColor.m_46113_(), EvmeraModBlocks.ELDERTWINE.get());
    }
}
