/*
 * A fence that copies a vanilla block's properties, then takes the ice map colour and sound that
 * IceLog, IcePlanks and IceSlab also use.
 */
package evmera.blocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class IceFence extends FenceBlock {
    public IceFence() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_)
                .m_284180_(MapColor.f_283828_).m_60918_(SoundType.f_56744_));
    }
}
