package evmera.blocks;

import evmera.blocks.dw_blocks.DWWallHangingSign;
import evmera.registry.EvmeraWoodTypes;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * A DWWallHangingSign of the ICE wood type, so it makes a DWHangingSignBlockEntity. It is rendered
 * translucent (EvmeraMod.registerTranslucentBlocks), so it does not occlude.
 */
public class IceWallHangingSign extends DWWallHangingSign {
    public IceWallHangingSign() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_244093_).m_284180_(MapColor.f_283828_).m_60955_(),
                EvmeraWoodTypes.ICE);
    }
}
