package evmera.blocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * The ice wood and the stripped ice wood: oak wood with the map colour and glass sound of ice.
 */
public class IceWood extends RotatedPillarBlock {
    public IceWood() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)
                .m_284180_(MapColor.f_283828_).m_60918_(SoundType.f_56744_));
    }
}
