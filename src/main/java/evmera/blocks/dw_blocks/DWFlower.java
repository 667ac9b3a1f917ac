package evmera.blocks.dw_blocks;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Small flower. Effect and duration are the suspicious stew effect, as for FlowerBlock; the type
 * is the flower's registry name.
 */
public class DWFlower extends FlowerBlock {
    public DWFlower(Supplier<MobEffect> effectSupplier, int effectDuration, BlockBehaviour.Properties properties, String flowerType) {
        super(effectSupplier, effectDuration, properties);
    }
}
