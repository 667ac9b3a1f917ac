/*
 * Puts single vine blocks on the sides of a tree's trunk. For each log, m_214187_ rolls the chance
 * separately for the west, east, north and south neighbours. Where the context accepts the
 * neighbour, it places the configured block's default state with the one side property for that
 * direction turned on. Unlike the leaf version there is no column: each accepted side gets one
 * block.
 */
package evmera.features.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreeDecorators;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomTrunkVineDecorator extends TreeDecorator {
    /**
     * chance defaults to 0.667 and must lie within 0 to 1 when decoded. The one-argument
     * constructor uses the same default.
     */
    public static final Codec<CustomTrunkVineDecorator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(ForgeRegistries.BLOCKS.getCodec().fieldOf("vine_block")
                            .forGetter(d -> d.vineBlock),
                    Codec.floatRange(0.0F, 1.0F).optionalFieldOf("chance", 0.667F)
                            .forGetter(d -> d.chance))
            .apply(instance, CustomTrunkVineDecorator::new));
    private final Block vineBlock;
    private final float chance;

    protected TreeDecoratorType<?> m_6663_() {
        return EvmeraTreeDecorators.CUSTOM_TRUNK_VINE.get();
    }

    public CustomTrunkVineDecorator(Block vineBlock) {
        this(vineBlock, 0.667F);
    }

    public CustomTrunkVineDecorator(Block vineBlock, float chance) {
        this.vineBlock = vineBlock;
        this.chance = chance;
    }

    @Override
    public void m_214187_(Context context) {
        RandomSource random = context.m_226067_();
        context.m_226068_().forEach((logPos) -> {
            // Each log can get up to four blocks. Each draw happens before the neighbour check, so
            // every log uses four random values. A draw below chance is needed to place, so chance
            // 0 places nothing.
            if (random.m_188501_() < this.chance) {
                BlockPos westPos = logPos.m_122024_();
                if (context.m_226059_(westPos)) {
                    context.m_226061_(westPos, this.vineBlock.m_49966_().m_61124_(VineBlock.f_57835_, true));
                }
            }
            if (random.m_188501_() < this.chance) {
                BlockPos eastPos = logPos.m_122029_();
                if (context.m_226059_(eastPos)) {
                    context.m_226061_(eastPos, this.vineBlock.m_49966_().m_61124_(VineBlock.f_57837_, true));
                }
            }
            if (random.m_188501_() < this.chance) {
                BlockPos northPos = logPos.m_122012_();
                if (context.m_226059_(northPos)) {
                    context.m_226061_(northPos, this.vineBlock.m_49966_().m_61124_(VineBlock.f_57836_, true));
                }
            }
            if (random.m_188501_() < this.chance) {
                BlockPos southPos = logPos.m_122019_();
                if (context.m_226059_(southPos)) {
                    context.m_226061_(southPos, this.vineBlock.m_49966_().m_61124_(VineBlock.f_57834_, true));
                }
            }

        });
    }
}
