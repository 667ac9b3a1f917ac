/*
 * Builds a tree from one straight column of positions starting at startPos, then adds stepped
 * horizontal branches spread between two heights counted down from the column's end, each ending
 * in an optional plus-shaped cross. m_213934_ drives the run: it lays the column, draws the branch
 * count and both offsets once per tree, and calls generateSteppedBranch for each branch, which
 * then calls createCrossSupport and placeIfValid. Every branch appends one foliage attachment to a
 * shared list, and the column's top attachment is appended last, so the list holds one entry per
 * branch followed by the top. All variation comes from the single RandomSource passed in, so the
 * order of draws decides the shape a seed produces.
 */
package evmera.placers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.ArrayList;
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

public class FlatCanopyTrunkPlacer extends TrunkPlacer {
    /**
     * The five fields after those from m_70305_ are decoded in the order of the constructor's last
     * five parameters, so reordering group entries or constructor parameters would feed values
     * into the wrong fields. Only cross_section_radius gets a range check here, 0 to 3 through
     * Codec.intRange.
     */
    public static final Codec<FlatCanopyTrunkPlacer> CODEC = RecordCodecBuilder.create(instance ->
        m_70305_(instance).and(instance.group(
            IntProvider.f_146531_.fieldOf("branch_count").forGetter(placer -> placer.branchCount),
            IntProvider.f_146531_.fieldOf("branch_length").forGetter(placer -> placer.branchLength),
            IntProvider.f_146531_.fieldOf("branch_start_offset_from_top").forGetter(placer -> placer.branchStartOffsetFromTop),
            IntProvider.f_146531_.fieldOf("branch_end_offset_from_top").forGetter(placer -> placer.branchEndOffsetFromTop),
            Codec.intRange(0, 3).fieldOf("cross_section_radius").forGetter(placer -> placer.crossSectionRadius)
        )).apply(instance, FlatCanopyTrunkPlacer::new)
    );

    /**
     * Count and both offsets are sampled with m_214085_ once per tree, length once per branch, so
     * one configured placer still yields varied trees.
     */
    private final IntProvider branchCount;
    private final IntProvider branchLength;
    private final IntProvider branchStartOffsetFromTop;
    private final IntProvider branchEndOffsetFromTop;
    /**
     * How many positions the cross extends on each of its four sides; 0 turns the cross off.
     */
    private final int crossSectionRadius;

    public FlatCanopyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB,
                                IntProvider branchCount, IntProvider branchLength,
                                IntProvider branchStartOffsetFromTop, IntProvider branchEndOffsetFromTop,
                                int crossSectionRadius) {
        super(baseHeight, heightRandA, heightRandB);
        this.branchCount = branchCount;
        this.branchLength = branchLength;
        this.branchStartOffsetFromTop = branchStartOffsetFromTop;
        this.branchEndOffsetFromTop = branchEndOffsetFromTop;
        this.crossSectionRadius = crossSectionRadius;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.FLAT_CANOPY_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level,
                                                          BiConsumer<BlockPos, BlockState> blockSetter,
                                                          RandomSource random,
                                                          int freeTreeHeight,
                                                          BlockPos startPos,
                                                          TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();

        // 生成主干
        int trunkHeight = freeTreeHeight;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // The column covers y values from the start y up to start y + trunkHeight - 1, so an
        // offset of 0 below puts a branch on the first row past the column.
        for (int i = 0; i < trunkHeight; ++i) {
            int y = startPos.m_123342_() + i;
            mutablePos.m_122178_(startPos.m_123341_(), y, startPos.m_123343_());
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }

        // 生成水平分支 - 根据配置参数
        int branchCount = this.branchCount.m_214085_(random);
        int branchStartOffset = branchStartOffsetFromTop.m_214085_(random);
        int branchEndOffset = branchEndOffsetFromTop.m_214085_(random);

        // Branch heights are measured from the trunk top. minBranchHeight uses the end offset and
        // maxBranchHeight uses the start offset, so if the start offset is larger the spread runs
        // downward.
        int minBranchHeight = startPos.m_123342_() + freeTreeHeight - branchEndOffset;
        int maxBranchHeight = startPos.m_123342_() + freeTreeHeight - branchStartOffset;

        // A count of 1 uses progress 0.5, the midpoint of the band; a count of 0 or less adds no
        // branch at all.
        for (int i = 0; i < branchCount; ++i) {
            // 在配置的高度范围内均匀分布分支
            float progress = (branchCount > 1) ? (float) i / (branchCount - 1) : 0.5f;
            // Worked example: start y 64, freeTreeHeight 10, start offset 5, end offset 2 give min
            // 72 and max 69; with three branches progress is 0, 0.5 and 1, so heights are 72, 72 +
            // Math.round(-1.5f) = 71, and 69.
            int branchHeight = minBranchHeight + Math.round(progress * (maxBranchHeight - minBranchHeight));

            BlockPos branchStart = new BlockPos(startPos.m_123341_(), branchHeight, startPos.m_123343_());
            // Each branch draws its own direction, so two branches may share a direction and
            // overlap.
            Direction direction = Direction.Plane.HORIZONTAL.m_235690_(random);

            // generateSteppedBranch appends to foliageAttachments itself, which is why branch
            // attachments precede the column's top one.
            this.generateSteppedBranch(level, blockSetter, random, branchStart, direction, config, foliageAttachments);
        }

        // 在主干顶部添加树叶附着点
        BlockPos trunkTop = startPos.m_6630_(trunkHeight);
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(trunkTop, 0, false));

        return foliageAttachments;
    }

    /**
     * Walks branchLength steps from startPos along one direction, inserting an extra m_7494_ shift
     * at every third step except near the end, passes each visited position to m_226187_, then
     * builds a cross at the final position and adds a foliage attachment at currentPos.m_7494_()
     * from there.
     */
    private void generateSteppedBranch(LevelSimulatedReader level,
                                     BiConsumer<BlockPos, BlockState> blockSetter,
                                     RandomSource random,
                                     BlockPos startPos,
                                     Direction direction,
                                     TreeConfiguration config,
                                     List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
        // 根据配置参数确定分支长度
        int branchLength = this.branchLength.m_214085_(random);
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // 水平分支
        BlockPos currentPos = startPos;
        // Worked example, length 7: i = 3 passes the test (3 < 6), so a shifted position is placed
        // before stepping on; i = 6 fails (6 < 6 is false). That gives 7 directional positions
        // plus 1 shifted one. The branchLength - 1 guard keeps shifts off the last two steps, so
        // length 3 has none. A length of 0 or less skips the loop, leaving currentPos at startPos,
        // so the cross and attachment land on the column itself.
        for (int i = 1; i <= branchLength; ++i) {
            // 每3格向上一格（阶梯式）
            if (i % 3 == 0 && i < branchLength - 1) {
                currentPos = currentPos.m_7494_();
                mutablePos.m_122178_(currentPos.m_123341_(), currentPos.m_123342_(), currentPos.m_123343_());
                this.m_226187_(level, blockSetter, random, mutablePos, config);
            }

            // 向指定方向延伸
            currentPos = currentPos.m_121945_(direction);
            mutablePos.m_122178_(currentPos.m_123341_(), currentPos.m_123342_(), currentPos.m_123343_());
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }

        // 在分支末端创建树叶支撑
        createCrossSupport(level, blockSetter, random, currentPos, config);

        // 添加一个树叶附着点在分支末端
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(currentPos.m_7494_(), 0, false));
    }

    /**
     * Tries up to four times crossSectionRadius positions, at distances 1 to the radius along plus
     * and minus x and z from center at center's own height; radius 2 gives 8 candidates. Each goes
     * through placeIfValid, so a rejected position is skipped without stopping the rest, and
     * center itself is never set here.
     */
    private void createCrossSupport(LevelSimulatedReader level,
                                  BiConsumer<BlockPos, BlockState> blockSetter,
                                  RandomSource random,
                                  BlockPos center,
                                  TreeConfiguration config) {
        // 如果配置为0，不生成任何横截面支撑
        if (crossSectionRadius <= 0) {
            return;
        }

        // 从中心向四个方向延伸，创建指定半径的十字支撑结构
        for (int i = 1; i <= crossSectionRadius; ++i) {
            // 北
            BlockPos northPos = center.m_7918_(0, 0, -i);
            // 南
            BlockPos southPos = center.m_7918_(0, 0, i);
            // 东
            BlockPos eastPos = center.m_7918_(i, 0, 0);
            // 西
            BlockPos westPos = center.m_7918_(-i, 0, 0);

            // 检查每个方向是否可放置
            this.placeIfValid(level, blockSetter, random, northPos, config);
            this.placeIfValid(level, blockSetter, random, southPos, config);
            this.placeIfValid(level, blockSetter, random, eastPos, config);
            this.placeIfValid(level, blockSetter, random, westPos, config);
        }
    }

    /**
     * Copies pos into a fresh mutable position and passes it to m_226187_ only when m_213554_
     * accepts it; otherwise nothing is set and the caller simply moves to the next candidate.
     */
    private void placeIfValid(LevelSimulatedReader level,
                            BiConsumer<BlockPos, BlockState> blockSetter,
                            RandomSource random,
                            BlockPos pos,
                            TreeConfiguration config) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        mutablePos.m_122178_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

        if (m_213554_(level, mutablePos)) {
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }
    }
}
