/*
 * Generates a tree with a thickened lower trunk, a single-log upper trunk and several stepped
 * branches, each capped by a plus-shaped ring of logs that also anchors foliage. m_213934_ samples
 * the branch count and a height window, clamps the window to the trunk, builds the thick part
 * through generateThickTrunk and then continues one column to full height. Each branch picks a
 * direction through getBranchDirection, which avoids primary directions already taken.
 * generateSteppedBranch then walks the branch outward and upward between per-branch height limits.
 * The returned list holds the trunk-top attachment first, then one per branch in creation order.
 */
package evmera.placers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class ThickCanopyTrunkPlacer extends TrunkPlacer {
    /**
     * Serializes the three inherited height fields plus the branch settings. trunk_thickness is
     * limited to 1..4, matching the four cases in generateThickTrunk, and cross_section_radius to
     * 0..3, where 0 disables cross sections.
     */
    public static final Codec<ThickCanopyTrunkPlacer> CODEC =
            RecordCodecBuilder.create(builder -> builder.group(
                            Codec.intRange(0, 4096).fieldOf("base_height").forGetter(t -> t.f_70263_),
                            Codec.intRange(0, 4096).fieldOf("height_rand_a").forGetter(t -> t.f_70264_),
                            Codec.intRange(0, 4096).fieldOf("height_rand_b").forGetter(t -> t.f_70265_),
                            IntProvider.f_146531_.fieldOf("branch_count").forGetter(t -> t.branchCount),
                            IntProvider.f_146531_.fieldOf("branches_height_min").forGetter(t -> t.branchesHeightMin),
                            IntProvider.f_146531_.fieldOf("branches_height_max").forGetter(t -> t.branchesHeightMax),
                            IntProvider.f_146531_.fieldOf("branch_length").forGetter(t -> t.branchLength),
                            IntProvider.f_146531_.fieldOf("branches_end_from_top").forGetter(t -> t.branchesEndFromTop),
                            Codec.intRange(0, 3).fieldOf("cross_section_radius").forGetter(t -> t.crossSectionRadius),
                            Codec.intRange(1, 4).fieldOf("trunk_thickness").forGetter(t -> t.trunkThickness),
                            Codec.BOOL.fieldOf("diagonal_branches").forGetter(t -> t.diagonalBranches))
                    .apply(builder, ThickCanopyTrunkPlacer::new));

    /**
     * The count and both window providers are sampled once per tree; length and end offset are
     * sampled per branch, so one tree can mix branch lengths.
     */
    private final IntProvider branchCount;
    private final IntProvider branchesHeightMin;
    private final IntProvider branchesHeightMax;
    private final IntProvider branchLength;
    private final IntProvider branchesEndFromTop;
    private final int crossSectionRadius;
    /**
     * Selects the trunk footprint: 1 is a single column, 2 a 2x2 block, 3 a plus and 4 a 3x3
     * square.
     */
    private final int trunkThickness;
    /**
     * When true, four diagonal options join the four straight ones in getBranchDirection.
     */
    private final boolean diagonalBranches;

    public ThickCanopyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB,
                                  IntProvider branchCount,
                                  IntProvider branchesHeightMin,
                                  IntProvider branchesHeightMax,
                                  IntProvider branchLength,
                                  IntProvider branchesEndFromTop,
                                  int crossSectionRadius,
                                  int trunkThickness,
                                  boolean diagonalBranches) {
        super(baseHeight, heightRandA, heightRandB);
        this.branchCount = branchCount;
        this.branchesHeightMin = branchesHeightMin;
        this.branchesHeightMax = branchesHeightMax;
        this.branchLength = branchLength;
        this.branchesEndFromTop = branchesEndFromTop;
        this.crossSectionRadius = crossSectionRadius;
        this.trunkThickness = trunkThickness;
        this.diagonalBranches = diagonalBranches;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.THICK_CANOPY_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level,
                                                            BiConsumer<BlockPos, BlockState> blockSetter,
                                                            RandomSource random,
                                                            int freeTreeHeight,
                                                            BlockPos startPos,
                                                            TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();
        int trunkHeight = freeTreeHeight;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        int branchCount = this.branchCount.m_214085_(random);
        int globalMinHeight = this.branchesHeightMin.m_214085_(random);
        int globalMaxHeight = this.branchesHeightMax.m_214085_(random);

        // Clamps the window to the trunk: the minimum stays in 1..trunkHeight-3, and the maximum
        // stays at least two above the minimum and otherwise at most trunkHeight-1. With
        // trunkHeight 10, sampled min 8 and sampled max 4, min becomes 7 and max becomes max(9, 4)
        // = 9; with trunkHeight 3 the window becomes 1..3.
        globalMinHeight = Math.max(1, Math.min(trunkHeight - 3, globalMinHeight));
        globalMaxHeight = Math.max(globalMinHeight + 2, Math.min(trunkHeight - 1, globalMaxHeight));

        // The thick part of the trunk reaches just above the highest branch start
        int thickTrunkHeight = Math.min(trunkHeight - 1, globalMaxHeight + 1);
        // With the window above, thickTrunkHeight is min(9, 10) = 9, so levels 0..8 get the full
        // footprint.
        generateThickTrunk(level, blockSetter, random, startPos, trunkHeight, thickTrunkHeight, config);

        // Continues the trunk as one column on startPos's x and z, from where the thick part
        // stopped up to trunkHeight - 1. For thickness 2, this column lines up with the
        // footprint's (0,0) corner.
        for (int i = thickTrunkHeight; i < trunkHeight; i++) {
            int y = startPos.m_123342_() + i;
            mutablePos.m_122178_(startPos.m_123341_(), y, startPos.m_123343_());
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }

        // The cross section is laid at trunkTop and the first attachment at trunkTop.m_7494_(),
        // ahead of every branch attachment.
        BlockPos trunkTop = startPos.m_6630_(trunkHeight);
        createCrossSection(level, blockSetter, random, trunkTop, config);
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(trunkTop.m_7494_(), 0, false));

        // Records only each branch's primary direction, so a diagonal such as NORTH+EAST blocks
        // every later option whose primary is NORTH.
        List<Direction> usedDirections = new ArrayList<>();

        for (int i = 0; i < branchCount; i++) {
            // The bound globalMaxHeight - globalMinHeight + 1 is at least 3, because the clamping
            // keeps the maximum two above the minimum.
            int branchStartHeight = globalMinHeight + random.m_188503_(globalMaxHeight - globalMinHeight + 1);
            BlockPos branchStart = startPos.m_6630_(branchStartHeight);

            BranchDirection branchDir = getBranchDirection(random, usedDirections, this.diagonalBranches);
            usedDirections.add(branchDir.primary);

            int branchLength = this.branchLength.m_214085_(random);
            int branchesEndFromTop = this.branchesEndFromTop.m_214085_(random);

            // Per-branch end limits are measured down from the trunk top. With start y 64,
            // trunkHeight 12 and branchesEndFromTop 4, the minimum is 72 and the maximum 64 + 12 -
            // max(1, 2) = 74; the end is later kept below 74.
            int absoluteMinBranchHeight = startPos.m_123342_() + trunkHeight - branchesEndFromTop;
            int absoluteMaxBranchHeight = startPos.m_123342_() + trunkHeight - Math.max(1, branchesEndFromTop - 2);

            FoliagePlacer.FoliageAttachment attachment = generateSteppedBranch(
                    level, blockSetter, random, branchStart, branchDir,
                    absoluteMinBranchHeight, absoluteMaxBranchHeight,
                    branchLength, config
            );
            foliageAttachments.add(attachment);
        }

        return foliageAttachments;
    }

    private void generateThickTrunk(LevelSimulatedReader level,
                                    BiConsumer<BlockPos, BlockState> blockSetter,
                                    RandomSource random,
                                    BlockPos startPos,
                                    int trunkHeight,
                                    int thickTrunkHeight,
                                    TreeConfiguration config) {
        // A value outside 1..4 matches no case, so nothing is placed below thickTrunkHeight; only
        // the codec limits the value.
        switch (this.trunkThickness) {
            case 1:
                for (int i = 0; i < thickTrunkHeight; i++) {
                    int y = startPos.m_123342_() + i;
                    this.m_226187_(level, blockSetter, random, new BlockPos(startPos.m_123341_(), y, startPos.m_123343_()), config);
                }
                break;

            // Offsets run over 0 and 1 in x and z, so the 2x2 footprint extends toward positive x
            // and z from startPos.
            case 2:
                for (int i = 0; i < thickTrunkHeight; i++) {
                    int y = startPos.m_123342_() + i;
                    for (int x = 0; x < 2; x++) {
                        for (int z = 0; z < 2; z++) {
                            BlockPos pos = new BlockPos(startPos.m_123341_() + x, y, startPos.m_123343_() + z);
                            this.m_226187_(level, blockSetter, random, pos, config);
                        }
                    }
                }
                break;

            case 3:
                // Plus-shaped cross section
                for (int i = 0; i < thickTrunkHeight; i++) {
                    int y = startPos.m_123342_() + i;
                    this.m_226187_(level, blockSetter, random, new BlockPos(startPos.m_123341_(), y, startPos.m_123343_()), config);
                    this.m_226187_(level, blockSetter, random, new BlockPos(startPos.m_123341_() + 1, y, startPos.m_123343_()), config);
                    this.m_226187_(level, blockSetter, random, new BlockPos(startPos.m_123341_() - 1, y, startPos.m_123343_()), config);
                    this.m_226187_(level, blockSetter, random, new BlockPos(startPos.m_123341_(), y, startPos.m_123343_() + 1), config);
                    this.m_226187_(level, blockSetter, random, new BlockPos(startPos.m_123341_(), y, startPos.m_123343_() - 1), config);
                }
                break;

            // A 3x3 square centred on startPos, with nine logs per level.
            case 4:
                for (int i = 0; i < thickTrunkHeight; i++) {
                    int y = startPos.m_123342_() + i;
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            BlockPos pos = new BlockPos(startPos.m_123341_() + x, y, startPos.m_123343_() + z);
                            this.m_226187_(level, blockSetter, random, pos, config);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Walks a branch from startPos in three phases: a short horizontal run, a diagonal climb and a
     * vertical rise to the minimum end height. It then caps the branch with a cross section and
     * returns the attachment just past the end. totalSteps counts only steps with an outward move,
     * so branchLength limits horizontal reach. The vertical rise is bounded by
     * absoluteMaxBranchHeight - 1 instead.
     */
    private FoliagePlacer.FoliageAttachment generateSteppedBranch(LevelSimulatedReader level,
                                                                  BiConsumer<BlockPos, BlockState> blockSetter,
                                                                  RandomSource random,
                                                                  BlockPos startPos,
                                                                  BranchDirection branchDir,
                                                                  int absoluteMinBranchHeight,
                                                                  int absoluteMaxBranchHeight,
                                                                  int branchLength,
                                                                  TreeConfiguration config) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        mutablePos.m_122178_(startPos.m_123341_(), startPos.m_123342_(), startPos.m_123343_());

        int totalSteps = 0;
        // Computed once, so every log in this branch that uses axisSetter gets the same
        // orientation.
        Function<BlockState, BlockState> axisSetter = getAxisSetter(branchDir);

        // Short horizontal run out of the trunk
        int initialHorizontal = 1 + random.m_188503_(4);
        for (int i = 0; i < initialHorizontal && totalSteps < branchLength && mutablePos.m_123342_() < absoluteMaxBranchHeight; i++, totalSteps++) {
            moveInDirection(mutablePos, branchDir);
            if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) break;
            this.m_226175_(level, blockSetter, random, mutablePos, config, axisSetter);
        }

        // Diagonal climb: one up, one outward per step
        while (totalSteps < branchLength && mutablePos.m_123342_() < absoluteMaxBranchHeight - 1) {
            mutablePos.m_122173_(Direction.UP);
            if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) break;

            moveInDirection(mutablePos, branchDir);
            if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) break;

            totalSteps++;
            this.m_226175_(level, blockSetter, random, mutablePos, config, axisSetter);

            if (mutablePos.m_123342_() >= absoluteMinBranchHeight && random.m_188501_() < 0.4f) {
                break;
            }
        }

        // Grow upward until the branch reaches its minimum end height
        if (mutablePos.m_123342_() < absoluteMinBranchHeight) {
            while (mutablePos.m_123342_() < absoluteMinBranchHeight && mutablePos.m_123342_() < absoluteMaxBranchHeight - 1) {
                mutablePos.m_122173_(Direction.UP);
                if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) break;
                // Vertical logs go through m_226187_ without axisSetter, while the occasional
                // sideways log below keeps the branch's axis.
                this.m_226187_(level, blockSetter, random, mutablePos, config);

                // A sideways move happens only when m_188501_ returns below 0.3f and outward
                // budget remains, and it adds to totalSteps.
                if (random.m_188501_() < 0.3f && totalSteps < branchLength) {
                    moveInDirection(mutablePos, branchDir);
                    if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) break;
                    this.m_226175_(level, blockSetter, random, mutablePos, config, axisSetter);
                    totalSteps++;
                }
            }
        }

        // An end at or above absoluteMaxBranchHeight is pulled down to absoluteMaxBranchHeight - 1
        // on the same column; with the 74 limit above, an end at 74 would become 73.
        BlockPos finalPos = mutablePos.m_7949_();
        if (finalPos.m_123342_() >= absoluteMaxBranchHeight) {
            finalPos = new BlockPos(finalPos.m_123341_(), absoluteMaxBranchHeight - 1, finalPos.m_123343_());
        }

        createCrossSection(level, blockSetter, random, finalPos, config);
        return new FoliagePlacer.FoliageAttachment(finalPos.m_7494_(), 0, false);
    }

    /**
     * Diagonal branches set RotatedPillarBlock.f_55923_ to Direction.Axis.Y; straight ones use
     * m_122434_ of their primary direction.
     */
    private Function<BlockState, BlockState> getAxisSetter(BranchDirection branchDir) {
        if (branchDir.isDiagonal()) {
            return state -> state.m_263224_(RotatedPillarBlock.f_55923_, Direction.Axis.Y);
        } else {
            return state -> state.m_263224_(RotatedPillarBlock.f_55923_, branchDir.primary.m_122434_());
        }
    }

    /**
     * A diagonal step moves once along each of its two directions, covering one block in x and one
     * in z.
     */
    private void moveInDirection(BlockPos.MutableBlockPos pos, BranchDirection branchDir) {
        if (branchDir.isDiagonal()) {
            pos.m_122173_(branchDir.primary);
            pos.m_122173_(branchDir.secondary);
        } else {
            pos.m_122173_(branchDir.primary);
        }
    }

    /**
     * Builds four straight options, plus four diagonals when allowed, drops those whose primary is
     * in usedDirections and picks from the rest. With diagonals, NORTH and SOUTH primaries appear
     * three times each against once for EAST and WEST, giving a 3 in 8 first-pick chance for
     * NORTH. After four branches every primary is used, so later branches take a straight fallback
     * from Direction.Plane.HORIZONTAL via m_235690_.
     */
    private BranchDirection getBranchDirection(RandomSource random, List<Direction> usedDirections, boolean allowDiagonals) {
        List<BranchDirection> availableDirections = new ArrayList<>();

        availableDirections.add(new BranchDirection(Direction.NORTH));
        availableDirections.add(new BranchDirection(Direction.EAST));
        availableDirections.add(new BranchDirection(Direction.SOUTH));
        availableDirections.add(new BranchDirection(Direction.WEST));

        if (allowDiagonals) {
            availableDirections.add(new BranchDirection(Direction.NORTH, Direction.EAST));
            availableDirections.add(new BranchDirection(Direction.NORTH, Direction.WEST));
            availableDirections.add(new BranchDirection(Direction.SOUTH, Direction.EAST));
            availableDirections.add(new BranchDirection(Direction.SOUTH, Direction.WEST));
        }

        List<BranchDirection> filteredDirections = new ArrayList<>();
        for (BranchDirection branchDir : availableDirections) {
            if (!usedDirections.contains(branchDir.primary)) {
                filteredDirections.add(branchDir);
            }
        }

        if (!filteredDirections.isEmpty()) {
            return filteredDirections.get(random.m_188503_(filteredDirections.size()));
        }
        Direction fallback = Direction.Plane.HORIZONTAL.m_235690_(random);
        return new BranchDirection(fallback);
    }

    /**
     * Pairs a primary direction with an optional second one; secondary is null for straight
     * branches, which is what isDiagonal tests.
     */
    private static class BranchDirection {
        public final Direction primary;
        public final Direction secondary;

        public BranchDirection(Direction primary) {
            this.primary = primary;
            this.secondary = null;
        }

        public BranchDirection(Direction primary, Direction secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public boolean isDiagonal() {
            return this.secondary != null;
        }
    }

    /**
     * Places logs along the four horizontal axes out to crossSectionRadius, skipping the center,
     * so radius 3 tries twelve positions and radius 0 places nothing.
     */
    private void createCrossSection(LevelSimulatedReader level,
                                    BiConsumer<BlockPos, BlockState> blockSetter,
                                    RandomSource random,
                                    BlockPos center,
                                    TreeConfiguration config) {
        if (this.crossSectionRadius <= 0) return;

        for (int i = 1; i <= this.crossSectionRadius; i++) {
            placeIfValid(level, blockSetter, random, center.m_7918_(i, 0, 0), config);
            placeIfValid(level, blockSetter, random, center.m_7918_(-i, 0, 0), config);
            placeIfValid(level, blockSetter, random, center.m_7918_(0, 0, i), config);
            placeIfValid(level, blockSetter, random, center.m_7918_(0, 0, -i), config);
        }
    }

    /**
     * Copies pos into a mutable position and places a log only when m_213554_ returns true for it;
     * otherwise the spot is left as it is.
     */
    private void placeIfValid(LevelSimulatedReader level,
                              BiConsumer<BlockPos, BlockState> blockSetter,
                              RandomSource random,
                              BlockPos pos,
                              TreeConfiguration config) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        mutablePos.m_122178_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (this.m_213554_(level, mutablePos)) {
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }
    }
}
