/*
 * Builds a tall tree on a 2x2 trunk. m_213934_ calls m_226169_ under each of the four trunk cells,
 * stacks the trunk, rolls for short branches on each layer of the upper band, and finally adds a
 * crown attachment at the trunk top. All heights derive from freeTreeHeight plus the configurable
 * giantHeightAdjust. Each branch is a short climbing walk from generateConsistentBranch that ends
 * at a blocked cell or near a distance limit from the trunk, and it adds its own foliage
 * attachment only if at least one block was set.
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

public class GiantTreeTrunkPlacer extends TrunkPlacer {

    /**
     * The height parts are bounded 0–32 and 0–24 and written back from the inherited f_70263_,
     * f_70264_ and f_70265_. giant_height_adjust may be omitted, in which case it defaults to 0.
     */
    public static final Codec<GiantTreeTrunkPlacer> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.intRange(0, 32).fieldOf("base_height").forGetter(p -> p.f_70263_),
                    Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(p -> p.f_70264_),
                    Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(p -> p.f_70265_),
                    Codec.intRange(0, 256).optionalFieldOf("giant_height_adjust", 0).forGetter(p -> p.giantHeightAdjust)
            ).apply(instance, GiantTreeTrunkPlacer::new)
    );

    /**
     * Added to freeTreeHeight before anything else is derived, so it raises the trunk, the branch
     * band and the crown together.
     */
    private final int giantHeightAdjust;

    public GiantTreeTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, int giantHeightAdjust) {
        super(baseHeight, heightRandA, heightRandB);
        this.giantHeightAdjust = giantHeightAdjust;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.GIANT_TREE_TRUNK_PLACER.get();
    }

    /**
     * Example with height 30: trunk layers 0–25, branch layers 17–26 (30 * 7 / 12 in integer
     * division), and the crown at 26. Branch attachments come first in the list and the crown
     * last.
     */
    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                                           RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();

        int height = freeTreeHeight + giantHeightAdjust;
        for (int x = 0; x < 2; ++x) {
            for (int z = 0; z < 2; ++z) {
                // Offsets x, z in 0..1 at y -1 are the four cells directly below the trunk
                // footprint.
                m_226169_(level, blockSetter, random, pos.m_7918_(x, -1, z), config);
            }
        }
        // The trunk stops four below height. Cells where m_226184_ is false are skipped without
        // ending the column.
        int trunkHeight = height - 4;
        for (int y = 0; y < trunkHeight; y++) {
            for (int x = 0; x < 2; x++) {
                for (int z = 0; z < 2; z++) {
                    BlockPos logPos = pos.m_7918_(x, y, z);
                    if (m_226184_(level, logPos)) {
                        this.m_226187_(level, blockSetter, random, logPos, config);
                    }
                }
            }
        }
        // This is the +x, +z cell of the trunk, used as the origin for the branch distance limit.
        int trunkCenterX = pos.m_123341_() + 1;
        int trunkCenterZ = pos.m_123343_() + 1;

        int branchStartY = height * 7 / 12;
        int branchEndY = height - 4;

        // The bound is inclusive, so branches can start one layer above the last trunk layer.
        for (int relativeY = branchStartY; relativeY <= branchEndY; relativeY++) {
            int absoluteY = pos.m_123342_() + relativeY;

            // Eight independent rolls per layer, one for each pairing of start corner and
            // direction (four axis-aligned, four diagonal), so a layer can grow none or several
            // branches.
            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_(), absoluteY, pos.m_123343_() + 1,
                        -1, 0, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_() + 1, absoluteY, pos.m_123343_() + 1,
                        1, 0, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_() + 1, absoluteY, pos.m_123343_(),
                        0, -1, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_() + 1, absoluteY, pos.m_123343_() + 1,
                        0, 1, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_(), absoluteY, pos.m_123343_(),
                        -1, 1, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_(), absoluteY, pos.m_123343_(),
                        -1, -1, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_(), absoluteY, pos.m_123343_() + 1,
                        1, 1, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }

            if (random.m_188503_(4) == 0) {
                generateConsistentBranch(level, blockSetter, random,
                        pos.m_123341_(), absoluteY, pos.m_123343_(),
                        1, -1, foliageAttachments, config, trunkCenterX, trunkCenterZ);
            }
        }
        BlockPos topPos = pos.m_6630_(height - 4);
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(topPos, 3, false));

        return foliageAttachments;
    }

    /**
     * Walks up to branchLength segments, each moving one block horizontally and usually one up. A
     * block is set only where m_226184_ holds, and the first refused cell ends the walk. The last
     * cell set becomes the foliage point, so a branch whose first step is blocked adds nothing.
     */
    private void generateConsistentBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                          RandomSource random, int startX, int startY, int startZ,
                                          int xDir, int zDir, List<FoliagePlacer.FoliageAttachment> attachments,
                                          TreeConfiguration config, int trunkCenterX, int trunkCenterZ) {

        int currentX = startX;
        int currentY = startY;
        int currentZ = startZ;

        // Manhattan distance from (trunkCenterX, trunkCenterZ). It is checked before each move, so
        // the move after the last check can still carry a branch past 6.
        int maxDistance = 6;

        int branchLength = 5 + random.m_188503_(4);

        boolean isDiagonal = (xDir != 0 && zDir != 0);

        BlockPos foliagePos = null;
        int logsPlaced = 0;

        for (int segment = 0; segment < branchLength; segment++) {

            int currentDist = Math.abs(currentX - trunkCenterX) + Math.abs(currentZ - trunkCenterZ);
            // Reaching the limit ends the walk; if no block has been set yet, the method returns
            // without an attachment.
            if (currentDist >= maxDistance) {
                if (logsPlaced > 0 && foliagePos != null) {
                    break;
                } else {
                    return;
                }
            }

            // Segments 0–2 always go straight. Segments 3 and 4 may wander only after an extra
            // roll; from 5 on, only the inner roll decides. A wander adds a random offset on each
            // axis and is kept only if it brings the branch at most one block closer to the trunk;
            // otherwise the step goes straight.
            if (segment >= 3 && (segment >= 5 || random.m_188503_(3) == 0)) {
                if (random.m_188503_(3) == 0) {
                    int potentialX = currentX + (random.m_188503_(3) - 1);
                    int potentialZ = currentZ + (random.m_188503_(3) - 1);

                    int currentDistFromTrunk = Math.abs(currentX - trunkCenterX) + Math.abs(currentZ - trunkCenterZ);
                    int newDistFromTrunk = Math.abs(potentialX - trunkCenterX) + Math.abs(potentialZ - trunkCenterZ);

                    if (newDistFromTrunk >= currentDistFromTrunk - 1) {
                        currentX = potentialX;
                        currentZ = potentialZ;
                    } else {
                        currentX += xDir;
                        currentZ += zDir;
                    }
                } else {
                    currentX += xDir;
                    currentZ += zDir;
                }
            } else {
                currentX += xDir;
                currentZ += zDir;
            }

            // Diagonal branches rise on every even segment, and after segment 3 also when
            // m_188499_ returns true. Straight ones rise except on segments divisible by 3, where
            // m_188499_ decides. With every roll false, a straight branch rises on segments 1, 2,
            // 4 and 5, and a diagonal one on 0, 2 and 4.
            if (isDiagonal) {
                if (segment % 2 == 0 || (segment > 3 && random.m_188499_())) {
                    currentY += 1;
                }
            } else {
                if (segment % 3 != 0 || random.m_188499_()) {
                    currentY += 1;
                }
            }

            BlockPos branchPos = new BlockPos(currentX, currentY, currentZ);
            if (m_226184_(level, branchPos)) {
                this.m_226187_(level, blockSetter, random, branchPos, config);
                logsPlaced++;
                foliagePos = branchPos;

                // After segment 3 the walk may stop early. The bound given to m_188503_ is
                // branchLength - segment + 2, which shrinks to 4 on the second-to-last segment.
                if (segment == branchLength - 1 ||
                        (segment > 3 && random.m_188503_(branchLength - segment + 2) == 0)) {
                    break;
                }
            } else {
                break;
            }
        }

        // The foliage radius is 2, or 3 for branches planned longer than 6, dropped back to 2 if
        // the walk climbed more than 8 above its start. currentY is the last cell tried, which may
        // be the refused one.
        if (foliagePos != null && logsPlaced > 0) {
            int foliageSize = 2;
            if (branchLength > 6) {
                foliageSize = 3;
            }

            if (currentY > startY + 8) {
                foliageSize = Math.max(2, foliageSize - 1);
            }

            attachments.add(new FoliagePlacer.FoliageAttachment(foliagePos, foliageSize, false));
        }
    }
}
