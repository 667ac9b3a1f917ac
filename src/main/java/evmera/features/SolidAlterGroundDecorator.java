/*
 * Replaces ground blocks in a flat disc around each seed position of a grown tree with states
 * drawn from provider. Seeds come from the context's m_226070_ list, or from m_226068_ when that
 * list is empty. For each column inside the disc, a downward scan from 5 blocks above to 10 blocks
 * below the seed's Y picks the first accepted ground block. The scan stops early at a solid block
 * that has neither of the two tags checked in isLeavesOrLogs.
 */
package evmera.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreeDecorators;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class SolidAlterGroundDecorator extends TreeDecorator {

    /**
     * provider is required; radius may be omitted and then defaults to 3, matching the
     * one-argument constructor.
     */
    public static final Codec<SolidAlterGroundDecorator> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                            BlockStateProvider.f_68747_.fieldOf("provider").forGetter((decorator) ->
                                    decorator.provider),
                            Codec.INT.optionalFieldOf("radius", 3).forGetter((decorator) ->
                                    decorator.radius))
                    .apply(instance, SolidAlterGroundDecorator::new));

    private final BlockStateProvider provider;
    private final int radius;

    public SolidAlterGroundDecorator(BlockStateProvider provider) {
        this(provider, 3);
    }

    public SolidAlterGroundDecorator(BlockStateProvider provider, int radius) {
        this.provider = provider;
        this.radius = radius;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return EvmeraTreeDecorators.SOLID_ALTER_GROUND.get();
    }

    @Override
    public void m_214187_(TreeDecorator.Context context) {

        // 首先尝试获取树根位置，如果没有就使用原木位置
        List<BlockPos> seedPositions = context.m_226070_();
        if (seedPositions.isEmpty()) {
            seedPositions = context.m_226068_();
        }

        // 如果找到了种子位置，在每个位置周围创建实心圆
        if (!seedPositions.isEmpty()) {
            for (BlockPos seedPos : seedPositions) {
                createSolidCircle(context, seedPos, radius);
            }
        }
    }

    private void createSolidCircle(TreeDecorator.Context context, BlockPos center, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double distance = Math.sqrt(dx * dx + dz * dz);
                // The bound is radius + 0.5 on the Euclidean distance. With radius 3 the bound is
                // 3.5, so (3,1) at 3.16 is placed but (3,2) at 3.61 is not, 37 columns in all.
                // Radius 0 gives only the center, and a negative radius gives none.
                if (distance <= radius + 0.5) { // 使用 +0.5 确保边缘的完整性

                    // 获取XZ坐标对应的实际地面位置
                    BlockPos surfacePos = center.m_7918_(dx, 0, dz);
                    // Only X and Z are offset; Y stays at the seed's height, so each column's scan
                    // is centred on that height.
                    BlockPos actualGroundPos = findActualGroundAtXZ(context, surfacePos);

                    // 如果找到了有效的地面位置，放置方块
                    if (actualGroundPos != null) {
                        // A new state is drawn from provider for each position with the context's
                        // random source, so a randomized provider can mix blocks across the disc.
                        context.m_226061_(actualGroundPos, provider.m_213972_(context.m_226067_(), actualGroundPos));
                    }
                }
            }
        }
    }

    /**
     * 在指定XZ坐标上寻找实际的地面位置
     * 从上往下扫描，找到第一个合适的土壤/草方块位置
     */
    private BlockPos findActualGroundAtXZ(TreeDecorator.Context context, BlockPos xzPosition) {
        // Scans 16 levels inclusive, from y+5 down to y-10; a column with no match in that range
        // is skipped.
        int startY = xzPosition.m_123342_() + 5; // 从参考点上方5格开始
        int endY = xzPosition.m_123342_() - 10;  // 到下方10格结束

        // 从上往下扫描，寻找位置有效的草方块/泥土 位置
        for (int y = startY; y >= endY; y--) {
            BlockPos checkPos = new BlockPos(xzPosition.m_123341_(), y, xzPosition.m_123343_());

            // 首先检查有效替换位置
            if (isValidGroundForReplacement(context.m_226058_(), checkPos)) {
                return checkPos;
            }

            // 如果没有草方块亦或者泥土，则再检查是否遇到实心方块
            // 为了防止替换掉树木的方块，这里做一些检查
            if (isSolidBlock(context.m_226058_(), checkPos) && !isLeavesOrLogs(context.m_226058_(), checkPos)) {
                // Reached only for a solid block outside both tags. Air, non-solid blocks and leaf
                // or log-tag blocks are scanned through, while any other solid block ends the
                // column with no placement.
                break; // 遇到实心方块且不是树木相关方块，停止寻找
            }
        }

        // 找不到有效地面时返回 null
        return null;
    }

    /**
     * 检查方块是否为实心方块
     */
    private boolean isSolidBlock(LevelSimulatedReader level, BlockPos pos) {
        // True only when all three state checks are false.
        return level.m_7433_(pos, state ->
                !state.m_60795_() &&
                        !state.m_278721_() &&
                        !state.m_247087_());
    }

    /**
     * 检查方块是否为树叶或原木
     */
    private boolean isLeavesOrLogs(LevelSimulatedReader level, BlockPos pos) {
        return level.m_7433_(pos, state ->
                state.m_204336_(BlockTags.f_13035_) || // 树叶
                        state.m_204336_(BlockTags.f_13106_));      // 原木
    }

    /**
     * 检查方块是否可以用作有效的地面位置（草方块等）
     */
    private boolean isValidGroundForReplacement(LevelSimulatedReader level, BlockPos pos) {
        // Accepts a block if it has any of the three tags or is any of the eight listed blocks.
        return level.m_7433_(pos, state ->
                state.m_204336_(BlockTags.f_144274_) ||
                        state.m_60713_(Blocks.f_50440_) ||         // 草方块
                        state.m_60713_(Blocks.f_50069_) ||
                        state.m_60713_(Blocks.f_50334_) ||
                        state.m_60713_(Blocks.f_50122_) ||
                        state.m_60713_(Blocks.f_50228_) ||
                        state.m_60713_(Blocks.f_49994_) ||
                        state.m_60713_(Blocks.f_49992_) ||
                        state.m_60713_(Blocks.f_49993_) ||
                        state.m_204336_(BlockTags.f_13061_) ||
                        state.m_204336_(BlockTags.f_13062_));
    }
}
