/*
 * A hanging blossom that exists only under a chosen vine class and spawns particles on the client.
 * canSurvive checks the block above, and updateShape turns the blossom to air once that check
 * fails. The client animate tick draws from the drifting list and the optional falling supplier
 * given at construction. Subclasses reuse all of this by passing another vine class and particle
 * set.
 */
package evmera.blocks;

import java.util.List;
import java.util.function.Supplier;

import evmera.registry.EvmeraModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Blossom that a HybiscusVine grows at its tip. It hangs only under a HybiscusVine and sheds
 * pollen: some drifting around it, some falling from beneath it.
 */
public class HybiscusBlossom extends Block {
    /**
     * Compared with isInstance, so subclasses count too: a default blossom also hangs under an
     * EmberfallVine, which extends HybiscusVine.
     */
    private final Class<? extends Block> vine;
    /**
     * Each entry gets its own 5% roll per animate tick; an empty list spawns nothing.
     */
    private final List<? extends Supplier<? extends ParticleOptions>> drifting;
    /**
     * May be null, which turns the falling particle off.
     */
    private final Supplier<? extends ParticleOptions> falling;

    public HybiscusBlossom() {
        this(HybiscusVine.class, List.of(EvmeraModParticleTypes.HYBISCUS_AIR_POLLEN), EvmeraModParticleTypes.HYBISCUS_FALLING_POLLEN);
    }

    /**
     * A blossom that hangs only under the given vine, with the particles that drift around it and
     * the one that falls from beneath it (none where null).
     */
    protected HybiscusBlossom(Class<? extends Block> vine, List<? extends Supplier<? extends ParticleOptions>> drifting,
            Supplier<? extends ParticleOptions> falling) {
        // Breaks instantly, has no collision or occlusion, and is destroyed rather than moved by
        // pistons.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY));
        this.vine = vine;
        this.drifting = drifting;
        this.falling = falling;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Only the block directly above counts as support.
        return vine.isInstance(world.m_8055_(pos.m_7494_()).m_60734_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Checked on any neighbour change, not just a change above.
        if (!state.m_60710_(world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        // Each particle appears at a random point inside the block cube, with no velocity.
        for (Supplier<? extends ParticleOptions> particle : drifting) {
            if (random.m_188501_() < 0.05f) {
                world.m_7106_(particle.get(),
                        pos.m_123341_() + random.m_188500_(),
                        pos.m_123342_() + random.m_188500_(),
                        pos.m_123343_() + random.m_188500_(),
                        0, 0, 0);
            }
        }
        // Spawned 0.05 below the bottom face, so it starts just under the blossom.
        if (falling != null && random.m_188501_() < 0.05f) {
            world.m_7106_(falling.get(),
                    pos.m_123341_() + random.m_188500_(),
                    pos.m_123342_() - 0.05,
                    pos.m_123343_() + random.m_188500_(),
                    0, 0, 0);
        }
    }
}
