/*
 * Lays one straight column of freeTreeHeight positions from pos, then returns a bottom-to-top
 * stack of foliage attachments on that column whose second argument selects the layer shape
 * PoplarFoliagePlacer draws: 1, 2 and 3 from foliageStartHeight upward, 4 for each middle row, 5,
 * 6 and 7 on the column's last three rows, and 0 on the two rows just past it. Only the column
 * step uses random; the attachments depend on the height and foliageStartHeight alone.
 */
package evmera.placers;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class PoplarTrunkPlacer extends TrunkPlacer {
    public static final Codec<PoplarTrunkPlacer> CODEC = RecordCodecBuilder.create(instance ->
        m_70305_(instance).and(
            Codec.intRange(0, 16).fieldOf("foliage_start_height").forGetter(p -> p.foliageStartHeight)
        ).apply(instance, PoplarTrunkPlacer::new)
    );

    /**
     * Nothing ties this to the tree height: once foliageStartHeight + 6 reaches freeTreeHeight no
     * rows with code 4 remain, and past freeTreeHeight - 6 the lower and upper layers share
     * heights, giving two attachments at one y.
     */
    private final int foliageStartHeight;

    public PoplarTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, int foliageStartHeight) {
        super(baseHeight, heightRandA, heightRandB);
        this.foliageStartHeight = foliageStartHeight;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.POPLAR_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level,
                                                         BiConsumer<BlockPos, BlockState> blockSetter,
                                                         RandomSource random, int freeTreeHeight,
                                                         BlockPos pos, TreeConfiguration config) {
        int treeHeight = freeTreeHeight;
        // Entries are added bottom-up, so list order follows height whenever the lower and upper
        // groups do not overlap.
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();

        // 生成树干
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // Rows run from pos's y to pos's y + treeHeight - 1; the top layers with codes 5 to 7 sit
        // on the last three of these rows.
        for (int i = 0; i < treeHeight; ++i) {
            int y = pos.m_123342_() + i;
            mutablePos.m_122178_(pos.m_123341_(), y, pos.m_123343_());
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }

        // 在foliageStartHeight开始生成特定形状
        int foliageBaseY = pos.m_123342_() + this.foliageStartHeight;
        
        // 第一圈 - 底层
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), foliageBaseY, pos.m_123343_()), 1, false));
        
        // 第二圈
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), foliageBaseY + 1, pos.m_123343_()), 2, false));
        
        // 第三层
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), foliageBaseY + 2, pos.m_123343_()), 3, false));

        // 中间部分 - 重复形状
        for (int y = foliageBaseY + 3; y < pos.m_123342_() + treeHeight - 3; ++y) {
            // 重复大层
            foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
                new BlockPos(pos.m_123341_(), y, pos.m_123343_()), 4, false));
        }

        // 顶部收缩
        int topY = pos.m_123342_() + treeHeight - 3;
        
        // 第一层
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), topY, pos.m_123343_()), 5, false));
        
        // 第二层
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), topY + 1, pos.m_123343_()), 6, false));
        
        // 第三层
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), topY + 2, pos.m_123343_()), 7, false));
        
        // 顶部两个点
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), pos.m_123342_() + treeHeight, pos.m_123343_()), 0, false));
        
        // 树顶
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(
            new BlockPos(pos.m_123341_(), pos.m_123342_() + treeHeight + 1, pos.m_123343_()), 0, false));

        // Worked example: pos y 64, treeHeight 12, foliageStartHeight 2: codes 1, 2 and 3 at 66,
        // 67 and 68; code 4 at 69 through 72, the loop stopping before 76; 5, 6 and 7 at 73, 74
        // and 75; 0 at 76 and 77. That makes 12 attachments in rising order.
        return foliageAttachments;
    }
}
