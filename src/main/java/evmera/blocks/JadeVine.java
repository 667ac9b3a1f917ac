/*
 * A DWVines block that can also drip a particle on the client. The type string given at
 * construction decides this: only "jade_vine" adds the drip, which runs after the inherited
 * animate tick.
 */
package evmera.blocks;

import evmera.blocks.dw_blocks.DWVines;
import evmera.registry.EvmeraModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Vine like DWVines. The "jade_vine" type drops JADE_VINE particles from beneath it; other types
 * have none.
 */
public class JadeVine extends DWVines {
    private final String type;

    public JadeVine(BlockBehaviour.Properties properties, String type) {
        super(properties);
        this.type = type;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        // Putting the literal first keeps a null type from throwing. The 5% roll happens only for
        // the matching type.
        if ("jade_vine".equals(type) && random.m_188501_() < 0.05f) {
            // Starts 0.05 below the block, at a random X and Z within it, with zero velocity.
            world.m_7106_(EvmeraModParticleTypes.JADE_VINE.get(),
                    pos.m_123341_() + random.m_188500_(),
                    pos.m_123342_() - 0.05,
                    pos.m_123343_() + random.m_188500_(),
                    0, 0, 0);
        }
    }
}
