/*
 * Builds a clump of trunks that share one base position and height: m_213934_ first calls
 * m_226169_ on pos.m_7495_(), then repeats generateCompleteCherryTree trunksNumber times with the
 * same pos and freeTreeHeight. Each repetition draws its own branch count, and
 * generateCherryBranch draws start height, direction and length for every branch, so repetitions
 * differ only through the shared RandomSource. Positions are tested with m_226184_, directly or
 * through placeLogIfFree, before being passed to m_226187_, so rejected spots are left alone.
 */
package evmera.placers;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * Places trunksNumber trunks, all rooted at the same pos and as tall as the free height, each with
 * its own branches and foliage attachments. The attachments of all trunks are merged in trunk
 * order.
 */
public class MultiCherryTrunkPlacer extends TrunkPlacer {
    /**
     * Only trunks_number gets a plain range here, 1 to 8 through Codec.intRange. Group order must
     * match the constructor's last five parameters, since apply maps decoded fields to them by
     * position.
     */
    public static final Codec<MultiCherryTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) ->
        m_70305_(instance).and(instance.group(
            Codec.intRange(1, 8).fieldOf("trunks_number").forGetter(placer -> placer.trunksNumber),
            IntProvider.m_146545_(1, 4).fieldOf("branch_count").forGetter(placer -> placer.branchCount),
            IntProvider.m_146545_(1, 16).fieldOf("branch_horizontal_length").forGetter(placer -> placer.branchHorizontalLength),
            IntProvider.m_146545_(-32, 0).fieldOf("branch_start_offset_from_top").forGetter(placer -> placer.branchStartOffsetFromTop),
            IntProvider.m_146545_(-32, 0).fieldOf("branch_end_offset_from_top").forGetter(placer -> placer.branchEndOffsetFromTop)
        )).apply(instance, MultiCherryTrunkPlacer::new)
    );

    /**
     * Number of repetitions of the whole trunk routine at the same pos; the columns coincide
     * exactly, so extra trunks show only through their branches.
     */
    private final int trunksNumber;
    private final IntProvider branchCount;
    private final IntProvider branchHorizontalLength;
    private final IntProvider branchStartOffsetFromTop;
    private final IntProvider branchEndOffsetFromTop;

    public MultiCherryTrunkPlacer(int baseHeight, int heightRandA, int heightRandB,
                                  int trunksNumber,
                                  IntProvider branchCount,
                                  IntProvider branchHorizontalLength,
                                  IntProvider branchStartOffsetFromTop,
                                  IntProvider branchEndOffsetFromTop) {
        super(baseHeight, heightRandA, heightRandB);
        this.trunksNumber = trunksNumber;
        this.branchCount = branchCount;
        this.branchHorizontalLength = branchHorizontalLength;
        this.branchStartOffsetFromTop = branchStartOffsetFromTop;
        this.branchEndOffsetFromTop = branchEndOffsetFromTop;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.MULTI_CHERRY_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level,
                                                          BiConsumer<BlockPos, BlockState> blockSetter,
                                                          RandomSource random,
                                                          int freeTreeHeight,
                                                          BlockPos pos,
                                                          TreeConfiguration config) {
        // Gathers every repetition's attachments in order: for each trunk, its branch attachments
        // first and its top attachment last.
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();

        // 在树木底部下方放置泥土
        m_226169_(level, blockSetter, random, pos.m_7495_(), config);

        // 生成多棵樱花树
        for (int trunkIndex = 0; trunkIndex < trunksNumber; ++trunkIndex) {
            // Same pos and freeTreeHeight every time, so the column positions repeat and only the
            // fresh branch draws make the repetitions differ.
            List<FoliagePlacer.FoliageAttachment> treeAttachments = generateCompleteCherryTree(
                level, blockSetter, random, freeTreeHeight, pos, config);
            foliageAttachments.addAll(treeAttachments);
        }

        return foliageAttachments;
    }

    /**
     * Handles one trunk: lays the column, runs generateCherryBranch branchCount times against it,
     * then appends an attachment at pos.m_6630_(trunkHeight).
     */
    private List<FoliagePlacer.FoliageAttachment> generateCompleteCherryTree(LevelSimulatedReader level,
                                                                           BiConsumer<BlockPos, BlockState> blockSetter,
                                                                           RandomSource random,
                                                                           int freeTreeHeight,
                                                                           BlockPos pos,
                                                                           TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> attachments = Lists.newArrayList();

        // 生成主干
        int trunkHeight = freeTreeHeight;

        // 主干生成：只生成树干，不包括其他逻辑
        for (int y = 0; y < trunkHeight; ++y) {
            BlockPos logPos = pos.m_6630_(y);
            // A rejected column position does not end the loop, unlike the branch walk; later
            // positions are still tried, leaving a gap.
            if (m_226184_(level, logPos)) {
                this.m_226187_(level, blockSetter, random, logPos, config);
            }
        }

        // 生成水平树枝
        int branchCount = this.branchCount.m_214085_(random);
        // A count of 0 or less leaves this trunk with only its top attachment.
        for (int branch = 0; branch < branchCount; ++branch) {
            generateCherryBranch(level, blockSetter, random, pos, trunkHeight, config, attachments);
        }

        // 在主干顶部添加树叶附着点
        attachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(trunkHeight), 0, false));

        return attachments;
    }

    /**
     * Picks a start height on the column, a direction and a length, walks outward until a position
     * is refused, and records an attachment at the walk's end plus, on some runs, one more from a
     * single extra position.
     */
    private void generateCherryBranch(LevelSimulatedReader level,
                                     BiConsumer<BlockPos, BlockState> blockSetter,
                                     RandomSource random,
                                     BlockPos trunkPos,
                                     int trunkHeight,
                                     TreeConfiguration config,
                                     List<FoliagePlacer.FoliageAttachment> attachments) {
        // 计算树枝的起始高度
        int branchStartY = trunkHeight + branchStartOffsetFromTop.m_214085_(random);
        // The clamps run in order, first up to 1 and then down to trunkHeight - 1, so the upper
        // bound wins when they conflict. Example: trunkHeight 8 with an offset of -3 gives 5,
        // kept; an offset of -10 gives -2, raised to 1. With trunkHeight 1 the result is 0.
        branchStartY = Math.max(branchStartY, 1); // 确保不会低于地面
        branchStartY = Math.min(branchStartY, trunkHeight - 1); // 确保不会超出主干顶部

        // 计算树枝的结束高度
        int branchEndY = branchStartY + branchEndOffsetFromTop.m_214085_(random);
        branchEndY = Math.max(branchEndY, 1);
        branchEndY = Math.min(branchEndY, trunkHeight);

        // 随机选择方向（东、南、西、北）
        Direction branchDirection = Direction.Plane.HORIZONTAL.m_235690_(random);

        // 获取水平长度
        int branchLength = branchHorizontalLength.m_214085_(random);

        // 生成水平树枝
        BlockPos branchStartPos = trunkPos.m_6630_(branchStartY);
        BlockPos currentPos = branchStartPos;

        // 水平移动
        for (int i = 1; i <= branchLength; ++i) {
            // Each step is measured from branchStartPos, not currentPos, so step i lies i
            // positions out along branchDirection. Example: length 4 with the third position
            // refused sets steps 1 and 2 and leaves currentPos at step 2; if step 1 is refused,
            // currentPos stays on the column.
            BlockPos nextPos = branchStartPos.m_5484_(branchDirection, i);
            // currentPos moves only once its log is placed, so after a break it holds the last log
            // placed, where the end attachment below then goes.
            if (!placeLogIfFree(level, blockSetter, random, nextPos, config)) {
                break; // 如果遇到障碍物就停止
            }
            currentPos = nextPos;
        }

        // 在末端添加树叶附着点
        attachments.add(new FoliagePlacer.FoliageAttachment(currentPos, 0, false));

        // 有几率继续垂直生长（形成更复杂的结构）
        if (random.m_188501_() < 0.5f) {
            BlockPos verticalPos = currentPos.m_7494_();
            if (placeLogIfFree(level, blockSetter, random, verticalPos, config)) {
                attachments.add(new FoliagePlacer.FoliageAttachment(verticalPos, 0, false));
            }
        }
    }

    /**
     * Returns true only after m_226184_ accepts pos and pos has been passed to m_226187_;
     * generateCherryBranch treats false as the end of a walk.
     */
    private boolean placeLogIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                 RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (m_226184_(level, pos)) {
            this.m_226187_(level, blockSetter, random, pos, config);
            return true;
        }
        return false;
    }
}
