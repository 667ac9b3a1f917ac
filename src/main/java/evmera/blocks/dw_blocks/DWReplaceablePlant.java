/*
 * DWFlower variant whose m_6864_ returns true for every state and placement context.
 */
package evmera.blocks.dw_blocks;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DWReplaceablePlant extends DWFlower {

    /**
     * Passes the effect supplier, duration, properties and type name unchanged to DWFlower and
     * adds no state of its own.
     */
    public DWReplaceablePlant(Supplier<MobEffect> effectSupplier, int effectDuration, BlockBehaviour.Properties properties, String flowerType) {
        super(effectSupplier, effectDuration, properties, flowerType);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return true;
    }
}
