package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Reacts to any entity, like the other wooden plates. It is rendered translucent
 * (EvmeraMod.registerTranslucentBlocks), so it does not occlude.
 */
public class IcePressurePlate extends PressurePlateBlock {
    public IcePressurePlate() {
        super(PressurePlateBlock.Sensitivity.EVERYTHING,
                BlockBehaviour.Properties.m_60926_(Blocks.f_50167_).m_284180_(MapColor.f_283828_).m_60955_(),
                EvmeraModBlocks.EVMERA_BLOCK_SET);
    }
}
