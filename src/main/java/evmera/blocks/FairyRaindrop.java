package evmera.blocks;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Small flower with the properties of the poppy, as the DWFlower flowers.
 */
public class FairyRaindrop extends FlowerBlock {

    public FairyRaindrop() {
        super(() -> MobEffects.f_19618_, 7, BlockBehaviour.Properties.m_60926_(Blocks.f_50112_));
    }
}
