/*
 * Trapdoor with the ice map colour. Its block set, shared with IceDoor and IceButton, gives its
 * sounds, and unlike IcePlanks it sets no sound type of its own.
 */
package evmera.blocks;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class IceTrapdoor extends TrapDoorBlock {
    public IceTrapdoor() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_).m_284180_(MapColor.f_283828_),
                EvmeraModBlocks.EVMERA_BLOCK_SET);
    }
}
