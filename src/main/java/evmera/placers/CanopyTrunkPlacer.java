/*
 * Generates a tree trunk for world generation: a straight vertical column, a plus-shaped
 * cross-section at the trunk top, and a number of stepped branches. Each branch moves out from the
 * trunk, climbs toward a height band near the top and ends in its own cross-section. m_213934_
 * places the trunk first, then samples the branch parameters and calls generateSteppedBranch once
 * per branch, which in turn uses createCrossSection and placeIfValid. Every block goes through the
 * blockSetter callback, and the result holds one foliage attachment for the trunk top plus one per
 * branch. A shared list of used directions makes the first four branches point different ways.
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

public class CanopyTrunkPlacer extends TrunkPlacer {
    /**
     * The nine fields must stay in the order of the constructor parameters, since apply passes
     * them positionally to CanopyTrunkPlacer::new; the first three are the base-class fields
     * f_70263_, f_70264_ and f_70265_, and cross_section_radius is limited to 0 to 3.
     */
    public static final Codec<CanopyTrunkPlacer> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.intRange(0, 4096).fieldOf("base_height").forGetter(placer -> placer.f_70263_),
                    Codec.intRange(0, 4096).fieldOf("height_rand_a").forGetter(placer -> placer.f_70264_),
                    Codec.intRange(0, 4096).fieldOf("height_rand_b").forGetter(placer -> placer.f_70265_),
                    IntProvider.f_146531_.fieldOf("branch_count").forGetter(placer -> placer.branchCount),
                    IntProvider.f_146531_.fieldOf("branches_height_min").forGetter(placer -> placer.branchesHeightMin),
                    IntProvider.f_146531_.fieldOf("branches_height_max").forGetter(placer -> placer.branchesHeightMax),
                    IntProvider.f_146531_.fieldOf("branch_length").forGetter(placer -> placer.branchLength),
                    IntProvider.f_146531_.fieldOf("branches_end_from_top").forGetter(placer -> placer.branchesEndFromTop),
                    Codec.intRange(0, 3).fieldOf("cross_section_radius").forGetter(placer -> placer.crossSectionRadius)
            ).apply(instance, CanopyTrunkPlacer::new)
    );

    /**
     * Sampled once per tree; a sample of zero or less runs no branch loop and leaves only the
     * trunk attachment.
     */
    private final IntProvider branchCount;
    private final IntProvider branchesHeightMin;
    private final IntProvider branchesHeightMax;
    private final IntProvider branchLength;
    private final IntProvider branchesEndFromTop; // How many blocks below the top the branches should end
    private final int crossSectionRadius;

    public CanopyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB,
                             IntProvider branchCount, IntProvider branchesHeightMin, IntProvider branchesHeightMax,
                             IntProvider branchLength, IntProvider branchesEndFromTop, int crossSectionRadius) {
        super(baseHeight, heightRandA, heightRandB);
        this.branchCount = branchCount;
        this.branchesHeightMin = branchesHeightMin;
        this.branchesHeightMax = branchesHeightMax;
        this.branchLength = branchLength;
        this.branchesEndFromTop = branchesEndFromTop;
        this.crossSectionRadius = crossSectionRadius;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.CANOPY_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                         RandomSource random, int freeTreeHeight, BlockPos startPos, TreeConfiguration config) {

        List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();

        int trunkHeight = freeTreeHeight;

        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // Places trunkHeight blocks through m_226187_ at the x and z of startPos, for y from
        // startPos's y up to that y plus trunkHeight minus one.
        for (int i = 0; i < trunkHeight; i++) {
            int y = startPos.m_123342_() + i;
            mutablePos.m_122178_(startPos.m_123341_(), y, startPos.m_123343_());
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }

        BlockPos trunkTop = startPos.m_6630_(trunkHeight);
        // trunkTop, offset trunkHeight from startPos by m_6630_, anchors both the trunk's
        // cross-section and the first foliage attachment.
        this.createCrossSection(level, blockSetter, random, trunkTop, config);
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(trunkTop.m_7494_(), 0, false));

        // Branch parameters calculated AFTER trunk is placed
        int branchCount = this.branchCount.m_214085_(random);
        int globalMinHeight = branchesHeightMin.m_214085_(random);
        int globalMaxHeight = branchesHeightMax.m_214085_(random);

        // ensure the min/max heights are valid RELATIVE to the current trunkHeight
        globalMinHeight = Math.max(1, Math.min(trunkHeight - 3, globalMinHeight));
        // Clamping keeps the start band inside the trunk and at least three heights wide, so the
        // bound passed to m_188503_ below is never under 3. Example: trunkHeight 10 with samples 2
        // and 12 gives min 2 and max min(9,12)=9, so start offsets run 2 to 9; trunkHeight 3 gives
        // min max(1,0)=1 and max max(3,2)=3.
        globalMaxHeight = Math.max(globalMinHeight + 2, Math.min(trunkHeight - 1, globalMaxHeight));

        List<Direction> usedDirections = new ArrayList<>();
        for (int i = 0; i < branchCount; i++) {
            // randomize each branch spawning
            int branchStartHeight = globalMinHeight + random.m_188503_(globalMaxHeight - globalMinHeight + 1);
            BlockPos branchStart = startPos.m_6630_(branchStartHeight);

            // After four branches every horizontal direction is in the list, so later branches may
            // repeat one.
            Direction direction = getUniqueDirection(random, usedDirections);
            usedDirections.add(direction);

            int branchLength = this.branchLength.m_214085_(random);
            int branchesEndFromTop = this.branchesEndFromTop.m_214085_(random); // How many blocks below the top the branches should end

            // Branch height constraints including the top limit
            int absoluteMinBranchHeight = startPos.m_123342_() + trunkHeight - branchesEndFromTop;
            // Both bounds are resampled per branch. Example: startPos y 64, trunkHeight 10 and
            // branchesEndFromTop 4 give a floor of 70 and a ceiling of 72; with branchesEndFromTop
            // 0 the floor is 74 but the ceiling is 73, so that branch ends below its floor.
            int absoluteMaxBranchHeight = startPos.m_123342_() + trunkHeight - Math.max(1, branchesEndFromTop - 2); // Don't let long branches go too high

            FoliagePlacer.FoliageAttachment attachment = generateSteppedBranch(level, blockSetter, random,
                    branchStart, direction, absoluteMinBranchHeight, absoluteMaxBranchHeight, branchLength, config);

            foliageAttachments.add(attachment);
        }

        return foliageAttachments;
    }

    /**
     * Grows one branch in three phases: a short straight run outward, diagonal up-and-out steps,
     * then a vertical climb if the branch is still below absoluteMinBranchHeight. totalSteps
     * counts only blocks placed through m_226175_ and caps them at branchLength; the climb's
     * vertical blocks are not counted. No phase moves the position to absoluteMaxBranchHeight or
     * above, and the end gets a cross-section and becomes the returned attachment.
     */
    private FoliagePlacer.FoliageAttachment generateSteppedBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                                    RandomSource random, BlockPos startPos, Direction direction,
                                                    int absoluteMinBranchHeight, int absoluteMaxBranchHeight,
                                                    int branchLength, TreeConfiguration config) {

        // The start position itself is never placed here; every placement follows a move.
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        mutablePos.m_122178_(startPos.m_123341_(), startPos.m_123342_(), startPos.m_123343_());

        int totalSteps = 0;

        // Create axis placement function for horizontal segments
        Function<BlockState, BlockState> axisSetter =
                (state) -> state.m_263224_(RotatedPillarBlock.f_55923_, direction.m_122434_());

        // Start straight out
        int initialHorizontal = 1 + random.m_188503_(4); // 1-4 straight blocks
        // Moving horizontally keeps y, so this loop runs only when the branch starts below the
        // ceiling; a branchLength of 0 or less skips it.
        for (int i = 0; i < initialHorizontal && totalSteps < branchLength && mutablePos.m_123342_() < absoluteMaxBranchHeight; i++) {
            mutablePos.m_122173_(direction);

            // Double-check height constraint before placing
            if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) {
                break;
            }

            this.m_226175_(level, blockSetter, random, mutablePos, config, axisSetter);
            totalSteps++;
        }

        // Create steps (up 1, out 1) while not always hitting top height
        while (totalSteps < branchLength && mutablePos.m_123342_() < absoluteMaxBranchHeight - 1) {
            // Step up (with height check)
            mutablePos.m_122173_(Direction.UP);
            // The position moves up and then out before anything is placed, so only the diagonal
            // positions get blocks. Because the loop runs only while y is below the ceiling minus
            // one, this check and the one after the outward move cannot trigger.
            if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) {
                break;
            }

            // Step out (with height check)
            mutablePos.m_122173_(direction);
            if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) {
                break;
            }

            totalSteps++;
            this.m_226175_(level, blockSetter, random, mutablePos, config, axisSetter);

            // Sometimes stop here to create a straight end section
            if (mutablePos.m_123342_() >= absoluteMinBranchHeight && random.m_188501_() < 0.4f) {
                // Each step that ends at or above absoluteMinBranchHeight stops the branch with
                // probability 0.4.
                break;
            }
        }

        // If we need to reach the absolute minimum top height, add some vertical blocks (but not all the way to max)
        if (mutablePos.m_123342_() < absoluteMinBranchHeight) {
            // Climbs one block at a time toward the floor but never past the ceiling minus one;
            // when the floor lies above that limit, as with branchesEndFromTop 0, the branch ends
            // below the floor.
            while (mutablePos.m_123342_() < absoluteMinBranchHeight &&
                    mutablePos.m_123342_() < absoluteMaxBranchHeight - 1) { // Leave room for cross-section
                mutablePos.m_122173_(Direction.UP);

                // Another safety check
                if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) {
                    break;
                }

                this.m_226187_(level, blockSetter, random, mutablePos, config);

                // Add some horizontal blocks for variety while going up (with bounds checking)
                if (random.m_188501_() < 0.3f && totalSteps < branchLength) {
                    // With chance 0.3 per climbed block, while totalSteps is under branchLength,
                    // the branch shifts one block outward and places a horizontal block, so the
                    // next climb continues from that column.
                    mutablePos.m_122173_(direction);
                    if (mutablePos.m_123342_() >= absoluteMaxBranchHeight) {
                        break;
                    }
                    this.m_226175_(level, blockSetter, random, mutablePos, config, axisSetter);
                    totalSteps++;
                }
            }
        }

        BlockPos finalPos = mutablePos.m_7949_();

        // Final safety check - ensure we don't create cross-section too high
        if (finalPos.m_123342_() >= absoluteMaxBranchHeight) {
            // Reached only when the branch started at or above the ceiling, because then no phase
            // moved it; the end drops to one below the ceiling in the start column without placing
            // a block. Example: trunkHeight 10 and branchesEndFromTop 8 put the ceiling at
            // startY+4, so a branch starting at startY+7 gets its cross-section at startY+3.
            finalPos = new BlockPos(finalPos.m_123341_(), absoluteMaxBranchHeight - 1, finalPos.m_123343_());
        }

        this.createCrossSection(level, blockSetter, random, finalPos, config);

        return new FoliagePlacer.FoliageAttachment(finalPos.m_7494_(), 0, false);
    }

    private void createCrossSection(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                    RandomSource random, BlockPos center, TreeConfiguration config) {
        // Radius 0, which the codec allows, places no arms.
        if (this.crossSectionRadius <= 0) return;

        // For radius r this tries 4r positions at the center's height and leaves the center alone;
        // radius 2 tries eight positions, one and two blocks away along +X, -X, +Z and -Z.
        for (int i = 1; i <= this.crossSectionRadius; i++) {
            // Create cross pattern: +X, -X, +Z, -Z directions
            this.placeIfValid(level, blockSetter, random, center.m_7918_(i, 0, 0), config);
            this.placeIfValid(level, blockSetter, random, center.m_7918_(-i, 0, 0), config);
            this.placeIfValid(level, blockSetter, random, center.m_7918_(0, 0, i), config);
            this.placeIfValid(level, blockSetter, random, center.m_7918_(0, 0, -i), config);
        }
    }

    private void placeIfValid(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                              RandomSource random, BlockPos pos, TreeConfiguration config) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        mutablePos.m_122178_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        // Each arm position is placed through m_226187_ only if m_213554_ accepts it.
        if (m_213554_(level, mutablePos)) {
            this.m_226187_(level, blockSetter, random, mutablePos, config);
        }
    }

    /**
     * Gets a unique horizontal direction that hasn't been used yet
     * If all directions are used, falls back to random selection
     */
    private Direction getUniqueDirection(RandomSource random, List<Direction> usedDirections) {
        List<Direction> availableDirections = new ArrayList<>();

        // Collect all horizontal directions not yet used
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (!usedDirections.contains(dir)) {
                availableDirections.add(dir);
            }
        }

        if (!availableDirections.isEmpty()) {
            // With all four horizontal directions already used the list is empty and the fallback
            // can repeat any of them; duplicates in usedDirections are harmless because only
            // membership is checked.
            return availableDirections.get(random.m_188503_(availableDirections.size()));
        }

        // Fallback - all directions used, just pick random
        return Direction.Plane.HORIZONTAL.m_235690_(random);
    }
}
