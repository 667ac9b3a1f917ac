/*
 * Defines a full-cube block whose client-side tick animates water standing on top of it. When the
 * block directly above or the one two above is water, the tick measures the water column, up to 10
 * blocks. It then uses separate random rolls to spawn rising particles inside that column, an
 * occasional still particle just under the measured surface, and two quiet sounds, one at the
 * block's top and one at the surface. Both shape methods return the same shared SHAPE instance.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CalciteTufa extends Block {

    /**
     * Spans 0 to 16 on every axis, one whole block; it is built once and returned by both shape
     * overrides.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public CalciteTufa(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        boolean hasWaterDirectlyAbove = level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_);
        boolean hasWaterTwoAbove = level.m_8055_(pos.m_7494_().m_7494_()).m_60713_(Blocks.f_49990_);
        // Only the first two blocks above are checked, so water that starts three blocks up
        // produces no effects at all.
        boolean hasWaterNearby = hasWaterDirectlyAbove || hasWaterTwoAbove;

        if (hasWaterNearby) {
            double x = pos.m_123341_();
            double y = pos.m_123342_();
            double z = pos.m_123343_();

            int waterHeight = 0;
            BlockPos waterPos = pos.m_7494_();

            // When the block right above is not water but the one above that is, measuring starts
            // one block higher so the gap is not counted.
            if (hasWaterTwoAbove && !hasWaterDirectlyAbove) {
                waterPos = pos.m_7494_().m_7494_();
            }

            // Measure the water column above, capped at 10 blocks
            while(level.m_8055_(waterPos).m_60713_(Blocks.f_49990_) && waterHeight < 10) {
                waterHeight++;
                waterPos = waterPos.m_7494_();
            }

            // Example: water at y+1 to y+3 gives waterHeight 3 and a surface of y+3. With water
            // only at y+2 and y+3, measuring from y+2 gives 2, and the extra 1.0 moves the surface
            // back to y+3.
            double waterSurfaceY = hasWaterTwoAbove && !hasWaterDirectlyAbove ? y + waterHeight + 1.0 : y + waterHeight;

            // One roll in three spawns two particles at a random x/z inside the block's column.
            // They start 0.9 above the block (1.9 when there is a gap), are spread over
            // waterHeight, and rise at 0.005 to 0.015.
            if (random.m_188503_(3) == 0) {
                for (int i = 0; i < 2; i++) {
                    double bubbleY;
                    if (hasWaterTwoAbove && !hasWaterDirectlyAbove) {
                        bubbleY = y + 1.9 + random.m_188500_() * waterHeight;
                    } else {
                        bubbleY = y + 0.9 + random.m_188500_() * waterHeight;
                    }
                    double speed = 0.005 + random.m_188500_() * 0.01;
                    level.m_7106_(ParticleTypes.f_123795_,
                            x + random.m_188500_(), bubbleY, z + random.m_188500_(),
                            0, speed, 0);
                }
            }

            // One roll in ten adds a single particle of another type that rises faster, at 0.02 to
            // 0.04.
            if (random.m_188503_(10) == 0) {
                double bubbleY;
                if (hasWaterTwoAbove && !hasWaterDirectlyAbove) {
                    bubbleY = y + 1.9 + random.m_188500_() * waterHeight;
                } else {
                    bubbleY = y + 0.9 + random.m_188500_() * waterHeight;
                }
                level.m_7106_(ParticleTypes.f_123774_,
                        x + random.m_188500_(), bubbleY, z + random.m_188500_(),
                        0, 0.02 + random.m_188500_() * 0.02, 0);
            }

            // One roll in twenty spawns a motionless particle 0.1 below waterSurfaceY.
            if (waterHeight > 0 && random.m_188503_(20) == 0) {
                level.m_7106_(ParticleTypes.f_123772_,
                        x + random.m_188500_(), waterSurfaceY - 0.1, z + random.m_188500_(),
                        0, 0, 0);
            }

            // One roll in 150 plays a sound at the block's top centre, with volume 0.1 to 0.2 and
            // pitch 1.0 to 1.2.
            if (random.m_188503_(150) == 0) {
                level.m_7785_(
                        x + 0.5, y + 1.0, z + 0.5,
                        SoundEvents.f_11774_,
                        SoundSource.BLOCKS,
                        0.1F + random.m_188501_() * 0.1F,
                        1.0F + random.m_188501_() * 0.2F,
                        false
                );
            }

            // An independent one-in-150 roll plays a second sound at the surface, with volume 0.15
            // to 0.25 and pitch 1.1 to 1.3.
            if (waterHeight > 0 && random.m_188503_(150) == 0) {
                level.m_7785_(
                        x + 0.5, waterSurfaceY, z + 0.5,
                        SoundEvents.f_11773_,
                        SoundSource.BLOCKS,
                        0.15F + random.m_188501_() * 0.1F,
                        1.1F + random.m_188501_() * 0.2F,
                        false
                );
            }
        }
    }
}
