/*
 * Defines a cave flower that shows a small drifting particle above its bloom on the client. Its
 * constructor fixes every property. It passes MobEffects.f_19607_ with 100 to FlowerBlock, and
 * m_53522_ reports the same 100. getPlantType reports it as a CAVE plant, and the properties give
 * every state the value 10 through m_60953_.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.PlantType;

public class Fireflower extends FlowerBlock {
    public Fireflower() {
        super(
                () -> MobEffects.f_19607_, 100,
                BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283915_)
                        .m_60918_(SoundType.f_56740_)
                        .m_60966_()
                        .m_60953_((state) -> 10)
                        .m_60910_()
                        .m_222979_(BlockBehaviour.OffsetType.NONE)
                        .m_278166_(PushReaction.DESTROY)
        );
    }

    @Override
    public int m_53522_() {
        // Matches the 100 passed to the FlowerBlock constructor, so change both together.
        return 100;
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.CAVE;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // Keeps the parent's tick behaviour before adding this block's own particle.
        super.m_214162_(state, world, pos, random);
        // A float draw below 0.3 means about 30% of ticks spawn one particle.
        if (random.m_188501_() < 0.3F) {
            // Each horizontal offset is the centre plus a value in [-0.2, 0.2). For example, a
            // draw of 0.75 gives 0.5 + 0.3 - 0.2 = 0.6. The particle starts 0.8 up and drifts
            // upward at 0.02.
            world.m_7106_(ParticleTypes.f_123744_,
                    pos.m_123341_() + 0.5D + random.m_188500_() * 0.4D - 0.2D,
                    pos.m_123342_() + 0.8D,
                    pos.m_123343_() + 0.5D + random.m_188500_() * 0.4D - 0.2D,
                    0.0D,
                    0.02D,
                    0.0D
            );
        }
    }
}
