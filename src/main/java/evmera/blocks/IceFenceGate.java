/*
 * Fence gate with the ice map colour and the ICE wood type. It does not override flammability as
 * DWFenceGate does, so it keeps the inherited values.
 */
package evmera.blocks;

import evmera.registry.EvmeraWoodTypes;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * The gate's sounds come from the ICE wood type.
 */
public class IceFenceGate extends FenceGateBlock {
    public IceFenceGate() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_).m_284180_(MapColor.f_283828_),
                EvmeraWoodTypes.ICE);
    }
}
