/*
 * Leaves block with fixed fire values and occasional falling particles on the client. Each
 * m_214162_ call first runs the base behaviour. It then stops unless EvmeraConfig enables leaf
 * particles, and otherwise rolls a chance that is 1% for "snowy" and 1.5% for every other type.
 * When the shape of the block below fails Block.m_49918_ for Direction.UP, it spawns the particle
 * chosen by leafType at a random point just under the block. A null type or a name missing from
 * the table gives no particle.
 */
package evmera.blocks.dw_blocks;

import evmera.config.EvmeraConfig;
import evmera.registry.EvmeraModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DWLeaves extends LeavesBlock {
    /**
     * Null when the one-argument constructor is used. All comparisons are written so that null
     * does not throw.
     */
    private final String leafType;

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // The same value for every state and face. Fire spread below is fixed at 30 in the same
        // way.
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

    public DWLeaves(BlockBehaviour.Properties properties) {
        this(properties, null);
    }

    public DWLeaves(BlockBehaviour.Properties properties, String leafType) {
        super(properties);
        this.leafType = leafType;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);

        if (!EvmeraConfig.areLeavesParticlesEnabled()) {
            return;
        }

        float particleChance;
        // "snowy".equals(leafType) is false for null, so an untyped leaf gets the 0.015 chance and
        // then finds no particle.
        if ("snowy".equals(leafType)) {
            particleChance = 0.01f;
        } else {
            particleChance = 0.015f;
        }

        // Example: at 0.015, about 15 in every 1000 calls get past this roll.
        if (random.m_188501_() < particleChance) {
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);
            
            if (!Block.m_49918_(belowState.m_60812_(world, belowPos), Direction.UP)) {
                SimpleParticleType particle = getParticleForLeaf(leafType);
                if (particle != null) {
                    spawnParticleBelow(world, pos, random, particle);
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void spawnParticleBelow(Level world, BlockPos pos, RandomSource random, SimpleParticleType particle) {
        // Both offsets come from m_188500_, so the particle can appear anywhere across the block's
        // footprint. It starts 0.05 below the block's bottom with zero velocity.
        double xOffset = random.m_188500_();
        double zOffset = random.m_188500_();
        
        world.m_7106_(
            particle,
            pos.m_123341_() + xOffset,
            pos.m_123342_() - 0.05,
            pos.m_123343_() + zOffset,
            0, 0, 0
        );
    }

    @OnlyIn(Dist.CLIENT)
    private SimpleParticleType getParticleForLeaf(String leafType) {
        // Leaves built without a type have no particle
        if (leafType == null) {
            return null;
        }
        return switch (leafType) {
            case "snowy" -> EvmeraModParticleTypes.SNOWY.get();
            case "ruby_maple" -> EvmeraModParticleTypes.RED_MAPLE.get();
            case "brown_autumnal" -> EvmeraModParticleTypes.BROWN_AUTUMNAL.get();
            // red_autumnal uses the same SEASONAL_OAK particle as seasonal_oak.
            case "red_autumnal" -> EvmeraModParticleTypes.SEASONAL_OAK.get();
            case "yellow_autumnal" -> EvmeraModParticleTypes.YELLOW_AUTUMNAL.get();
            case "orange_autumnal" -> EvmeraModParticleTypes.ORANGE_AUTUMNAL.get();
            case "autumnal" -> EvmeraModParticleTypes.AUTUMNAL.get();
            case "scarlet_maple" -> EvmeraModParticleTypes.SCARLET_MAPLE.get();
            case "fall_red" -> EvmeraModParticleTypes.FALL_RED.get();
            case "seasonal_oak" -> EvmeraModParticleTypes.SEASONAL_OAK.get();
            default -> null;
        };
    }
}
