package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Uses the same block set as the other doors, which gives its sounds.
 */
public class IceDoor extends DoorBlock {
    public IceDoor() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_).m_284180_(MapColor.f_283828_),
                EvmeraModBlocks.EVMERA_BLOCK_SET);
    }
}
