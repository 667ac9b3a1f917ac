package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Stairs based on the ice planks. As with DWStairs, the planks' state is read only when the
 * supplier is called, after the planks are registered.
 */
public class IceStairs extends StairBlock {
    public IceStairs() {
        super(() -> EvmeraModBlocks.PLANKS.get("ice").get().m_49966_(),
                BlockBehaviour.Properties.m_60926_(Blocks.f_50086_)
                        .m_284180_(MapColor.f_283828_).m_60918_(SoundType.f_56744_));
    }
}
