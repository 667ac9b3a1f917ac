/*
 * Places at most one block beside each chosen log of a generated tree. The codec reads a block
 * provider, a per-log probability, a height window counted from the lowest log, and the sides to
 * try. m_214187_ first finds that lowest log, then filters each log by window and chance, shuffles
 * the allowed sides and places on the first side the context accepts. Blocks with a horizontal
 * facing are turned toward the chosen side and skip up and down. Vine blocks get all five side
 * properties cleared and one set, and skip up.
 */
package evmera.features.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreeDecorators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class CustomAttachedToTrunkDecorator extends TreeDecorator {
    /**
     * Default facings are the four horizontal sides. min_height accepts 1 to 32 and max_height 1
     * to 64, with missing heights read as 1 and 64, so a decorator with neither covers every log
     * of a tree spanning up to 64 blocks. The probability field is required.
     */
    public static final Codec<CustomAttachedToTrunkDecorator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BlockStateProvider.f_68747_.fieldOf("block_provider").forGetter(d -> d.blockProvider),
                    Codec.floatRange(0.0F, 1.0F).fieldOf("probability").forGetter(d -> d.probability),
                    Codec.intRange(1, 32).optionalFieldOf("min_height", 1).forGetter(d -> d.minHeight),
                    Codec.intRange(1, 64).optionalFieldOf("max_height", 64).forGetter(d -> d.maxHeight),
                    Direction.f_175356_.listOf().optionalFieldOf("allowed_facings", List.of(
                            Direction.NORTH,
                            Direction.EAST,
                            Direction.SOUTH,
                            Direction.WEST)).forGetter(d -> d.allowedFacings))
            .apply(instance, CustomAttachedToTrunkDecorator::new)
    );
    private final BlockStateProvider blockProvider;
    private final float probability;
    private final int minHeight;
    private final int maxHeight;
    private final List<Direction> allowedFacings;

    public CustomAttachedToTrunkDecorator(BlockStateProvider blockProvider, float probability, int minHeight,
            int maxHeight, List<Direction> allowedFacings) {
        this.blockProvider = blockProvider;
        this.probability = probability;
        // The clamps apply to values built without the codec. They do not force minHeight to stay
        // at or below maxHeight, and a window whose min is above its max matches no log.
        this.minHeight = Math.max(1, minHeight);
        this.maxHeight = Math.min(64, maxHeight);
        this.allowedFacings = allowedFacings;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return EvmeraTreeDecorators.CUSTOM_ATTACHED_TO_TRUNK.get();
    }

    @Override
    public void m_214187_(@Nonnull Context context) {
        RandomSource random = context.m_226067_();
        List<BlockPos> logs = context.m_226068_();

        // Without logs there is no lowest Y to measure heights from.
        if (logs.isEmpty()) return;

        // The lowest log Y is found in a separate pass because the heights below are counted from
        // it, whatever order the logs come in.
        int minY = logs.get(0).m_123342_();
        for (BlockPos logPos : logs) {
            if (logPos.m_123342_() < minY) {
                minY = logPos.m_123342_();
            }
        }

        for (BlockPos logPos : logs) {
            // The lowest log has height 1. With logs at Y 64 to 70, min 2 and max 5 keep only Y 65
            // through 68.
            int heightFromBottom = logPos.m_123342_() - minY + 1;

            if (heightFromBottom < minHeight || heightFromBottom > maxHeight) continue;

            // The chance is drawn after the height filter, so logs outside the window use no
            // random value. Probability 0 skips every log and 1 keeps every one.
            if (random.m_188501_() >= probability) continue;

            // The shuffled copy leaves the configured list untouched. The java.util.Random is
            // seeded from the world-gen random, so the order follows the same seed.
            List<Direction> shuffledDirections = new ArrayList<>(allowedFacings);
            Collections.shuffle(shuffledDirections, new Random(random.m_188505_()));

            // The first accepted side wins: the break after placement limits each log to one
            // block, and if no side is accepted the log gets nothing.
            for (Direction direction : shuffledDirections) {
                BlockPos attachPos = logPos.m_121945_(direction);

                if (context.m_226059_(attachPos)) {
                    // The state is drawn per accepted position, so a side skipped by the checks
                    // below has still used a provider call.
                    BlockState blockState = blockProvider.m_213972_(random, attachPos);

                    if (blockState.m_61138_(BlockStateProperties.f_61374_)) {
                        // A horizontal facing cannot point up or down, so the next side is tried.
                        if (!direction.m_122434_().m_122479_()) continue;
                        blockState = blockState.m_61124_(BlockStateProperties.f_61374_, direction);
                    } else if (blockState.m_60734_() instanceof VineBlock) {
                        // All five side properties are cleared first, so a side set in the
                        // provided state cannot stay on alongside the chosen one.
                        blockState = blockState
                                .m_61124_(VineBlock.f_57833_, false)
                                .m_61124_(VineBlock.f_57834_, false)
                                .m_61124_(VineBlock.f_57836_, false)
                                .m_61124_(VineBlock.f_57835_, false)
                                .m_61124_(VineBlock.f_57837_, false);

                        switch (direction) {
                            case NORTH -> blockState = blockState.m_61124_(VineBlock.f_57836_, true);
                            case SOUTH -> blockState = blockState.m_61124_(VineBlock.f_57834_, true);
                            case EAST -> blockState = blockState.m_61124_(VineBlock.f_57837_, true);
                            case WEST -> blockState = blockState.m_61124_(VineBlock.f_57835_, true);
                            // A vine under the log hangs from it by its up face.
                            case DOWN -> blockState = blockState.m_61124_(VineBlock.f_57833_, true);
                            // The continue applies to the direction loop, so a vine moves on to
                            // the next side. A non-vine block is still placed for UP.
                            case UP -> {
                                // Vines cannot rest on top of a log; try the next direction
                                continue;
                            }
                        }
                    }

                    context.m_226061_(attachPos, blockState);
                    break;
                }
            }
        }
    }
}
