package evmera.blocks;

import evmera.blocks.dw_blocks.DWSign;
import evmera.registry.EvmeraWoodTypes;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * A DWSign of the ICE wood type, so it makes a DWSignBlockEntity. It is rendered
 * translucent (EvmeraMod.registerTranslucentBlocks), so it does not occlude.
 */
public class IceSign extends DWSign {
    public IceSign() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50095_).m_284180_(MapColor.f_283828_).m_60955_(),
                EvmeraWoodTypes.ICE);
    }
}
