/*
 * Hangs vine columns from the sides of a tree's leaves. For each leaf, m_214187_ rolls the
 * probability separately for the west, east, north and south neighbours. Each neighbour the
 * context accepts becomes the top of a column built by addHangingVine. Every block of a column
 * carries the one attach property for the side it hangs from, so a vine west of a leaf keeps that
 * same property all the way down.
 */
package evmera.features.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreeDecorators;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomLeavesVineDecorator extends TreeDecorator {
    /**
     * vine_block is required. probability defaults to 0.25 within 0 to 1, and max_length defaults
     * to 4 within 1 to 32. The constructor adds no checks, so values built in code skip these
     * ranges.
     */
    public static final Codec<CustomLeavesVineDecorator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(ForgeRegistries.BLOCKS.getCodec().fieldOf("vine_block")
                            .forGetter(d -> d.vineBlock),
                    Codec.floatRange(0.0F, 1.0F).optionalFieldOf("probability", 0.25F)
                            .forGetter(d -> d.probability),
                    Codec.intRange(1, 32).optionalFieldOf("max_length", 4)
                            .forGetter(d -> d.maxLength))
            .apply(instance, CustomLeavesVineDecorator::new));
    private final Block vineBlock;
    private final float probability;
    private final int maxLength;

    public CustomLeavesVineDecorator(Block vineBlock, float probability, int maxLength) {
        this.vineBlock = vineBlock;
        this.probability = probability;
        this.maxLength = maxLength;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return EvmeraTreeDecorators.CUSTOM_LEAVES_VINE.get();
    }

    public void m_214187_(Context context) {
        RandomSource random = context.m_226067_();
        context.m_226069_().forEach((leafPos) -> {
            // Each leaf gets four independent draws, made before the position check, so it always
            // consumes four random values whatever the world holds. At 0.25, a leaf starts one
            // column on average when all four sides are accepted.
            if (random.m_188501_() < this.probability) {
                BlockPos westPos = leafPos.m_122024_();
                if (context.m_226059_(westPos)) {
                    addHangingVine(westPos, VineBlock.f_57835_, context);
                }
            }
            if (random.m_188501_() < this.probability) {
                BlockPos eastPos = leafPos.m_122029_();
                if (context.m_226059_(eastPos)) {
                    addHangingVine(eastPos, VineBlock.f_57837_, context);
                }
            }
            if (random.m_188501_() < this.probability) {
                BlockPos northPos = leafPos.m_122012_();
                if (context.m_226059_(northPos)) {
                    addHangingVine(northPos, VineBlock.f_57836_, context);
                }
            }
            if (random.m_188501_() < this.probability) {
                BlockPos southPos = leafPos.m_122019_();
                if (context.m_226059_(southPos)) {
                    addHangingVine(southPos, VineBlock.f_57834_, context);
                }
            }
        });
    }

    private void addHangingVine(BlockPos startPos, BooleanProperty attachProperty, Context context) {
        BlockState vineState = this.vineBlock.m_49966_();
        // This is the default state of the configured block with only the one side property turned
        // on; its other properties keep their defaults.
        vineState = vineState.m_61124_(attachProperty, true);
        context.m_226061_(startPos, vineState);

        // The top block counts as the first. So maxLength 4 allows the top plus at most three
        // below, and maxLength 1 places only the top.
        int vinesPlaced = 1;
        BlockPos currentPos = startPos.m_7495_();

        // The column stops at the first position below that the context rejects, even if maxLength
        // has not been reached.
        while (vinesPlaced < this.maxLength && context.m_226059_(currentPos)) {
            BlockState hangingState = this.vineBlock.m_49966_().m_61124_(attachProperty, true);
            context.m_226061_(currentPos, hangingState);

            currentPos = currentPos.m_7495_();
            vinesPlaced++;
        }
    }
}
