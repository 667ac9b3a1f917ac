package evmera.blocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * The ice log and the stripped ice log: an oak log with the map colour and glass sound of ice.
 * Unlike DWLog it does not burn. Axe stripping goes through LogsStripping.
 */
public class IceLog extends RotatedPillarBlock {
    public IceLog() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)
                .m_284180_(MapColor.f_283828_).m_60918_(SoundType.f_56744_));
    }
}
