/*
 * Leaves block that works like DWLeaves but uses a larger particle table and a single 5% roll for
 * every type. m_214162_ runs the base behaviour and checks the EvmeraConfig switch. It then rolls
 * the chance and requires that the shape of the block below fails Block.m_49918_ for Direction.UP
 * before spawning the particle for leafType just under the block. getParticleForLeaf turns any
 * exception into "no particle", so an unknown or unusable type simply shows nothing.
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

public class DWLeavesWithParticles extends LeavesBlock {
    /**
     * Set only by the constructor. It can still be null if a caller passes null, which
     * getParticleForLeaf absorbs.
     */
    private final String leafType;
    private static final int DEFAULT_CHANCE = 20;

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Fire values are fixed for every state and face: 60 here and 30 for spread.
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

    public DWLeavesWithParticles(BlockBehaviour.Properties properties, String leafType) {
        super(properties);
        this.leafType = leafType;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(blockstate, world, pos, random);

        if (!EvmeraConfig.areLeavesParticlesEnabled()) {
            return;
        }

        // The 0.05F threshold gives about one passing call in twenty, whatever the leaf type.
        if (random.m_188501_() < 0.05f) {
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
        // Each offset comes from m_188500_, so the particle lands anywhere across the block's
        // footprint. It starts 0.05 below the bottom with no velocity.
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
        // Switching on a null String throws NullPointerException. That exception, or any other
        // thrown while picking the particle, is printed to standard error along with the type, and
        // the method returns null.
        try {
            return switch (leafType) {
                case "white_cherry" -> EvmeraModParticleTypes.WHITE_CHERRY.get();
                case "pink_cherry" -> EvmeraModParticleTypes.PINK_CHERRY.get();
                // magnolia reuses PINK_CHERRY, and red_autumnal uses SEASONAL_OAK just like
                // seasonal_oak.
                case "magnolia" -> EvmeraModParticleTypes.PINK_CHERRY.get();
                case "ruby_maple" -> EvmeraModParticleTypes.RED_MAPLE.get();
                case "hydroom" -> EvmeraModParticleTypes.HYDROOM.get();
                case "brown_autumnal" -> EvmeraModParticleTypes.BROWN_AUTUMNAL.get();
                case "red_autumnal" -> EvmeraModParticleTypes.SEASONAL_OAK.get();
                case "yellow_autumnal" -> EvmeraModParticleTypes.YELLOW_AUTUMNAL.get();
                case "orange_autumnal" -> EvmeraModParticleTypes.ORANGE_AUTUMNAL.get();
                case "autumnal" -> EvmeraModParticleTypes.AUTUMNAL.get();
                case "scarlet_maple" -> EvmeraModParticleTypes.SCARLET_MAPLE.get();
                case "fall_red" -> EvmeraModParticleTypes.FALL_RED.get();
                case "seasonal_oak" -> EvmeraModParticleTypes.SEASONAL_OAK.get();
                case "orange_jungle" -> EvmeraModParticleTypes.ORANGE_JUNGLE.get();
                case "pink_jungle" -> EvmeraModParticleTypes.PINK_JUNGLE.get();
                case "white_flowering" -> EvmeraModParticleTypes.WHITE_FLOWERING.get();
                case "red_peach" -> EvmeraModParticleTypes.RED_PEACH.get();
                case "karagana" -> EvmeraModParticleTypes.KARAGANA.get();
                case "wisteria" -> EvmeraModParticleTypes.WISTERIA.get();
                case "icy_cherry" -> EvmeraModParticleTypes.ICY_CHERRY.get();
                case "icy_wisteria" -> EvmeraModParticleTypes.ICY_WISTERIA.get();
                case "jade_vine" -> EvmeraModParticleTypes.JADE_VINE.get();
                default -> null;
            };
        } catch (Exception e) {
            System.err.println("Error getting particle for leaf type: " + leafType);
            return null;
        }
    }
}
