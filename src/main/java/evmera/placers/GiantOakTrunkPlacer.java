/*
 * Builds a giant oak for the tree feature: m_213934_ lays a stepped trunk, then up to eight
 * curling roots from the base, then pairs of opposite branches up the canopy, and returns foliage
 * attachment points. Every block goes through m_226187_. On the trunk a position must pass
 * m_226184_ first; for roots and branches it must pass m_226184_ or canPlaceLog, and positions
 * that fail are skipped. The three codec-backed fields are fixed at construction and set the trunk
 * profile, the root count and the layer where branches begin. All per-call randomness comes from
 * the RandomSource passed in.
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

public class GiantOakTrunkPlacer extends TrunkPlacer {
    /**
     * Fields from m_70305_(instance) are joined with the three ranges checked here, and apply
     * hands all six values in order to the constructor, so its first three parameters must match
     * what m_70305_ supplies. Values outside a range fail decoding, which is what keeps hatBase at
     * 4 or 5 for the trunk switch.
     */
    public static final Codec<GiantOakTrunkPlacer> CODEC = RecordCodecBuilder.create(
        instance -> m_70305_(instance).and(instance.group(
            Codec.intRange(1, 10).fieldOf("root_count").forGetter(p -> p.rootCount),
            Codec.intRange(4, 5).fieldOf("hat_base").forGetter(p -> p.hatBase),
            Codec.intRange(1, 20).fieldOf("branch_start").forGetter(p -> p.branchStart)
        )).apply(instance, GiantOakTrunkPlacer::new)
    );

    /**
     * The codec allows 1 to 10, but createRoots caps the count at 8 because there are only eight
     * start offsets and angles.
     */
    private final int rootCount;
    /**
     * Selects the trunk profile in createSolidTrunk; only 4 and 5 have a case there.
     */
    private final int hatBase;
    /**
     * Layer above pos where branching begins; if it is at or above the tree height, no branches
     * are grown.
     */
    private final int branchStart;

    public GiantOakTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, int rootCount, int hatBase, int branchStart) {
        super(baseHeight, heightRandA, heightRandB);
        this.rootCount = rootCount;
        this.hatBase = hatBase;
        this.branchStart = branchStart;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.GIANT_OAK_TRUNK_PLACER.get();
    }

    /**
     * Runs trunk, roots and branches in that order. Branch attachments are added to the list first
     * and the crown attachment last.
     */
    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                                         RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();

        createSolidTrunk(level, blockSetter, random, freeTreeHeight, pos, config);
        createRoots(level, blockSetter, random, freeTreeHeight, pos, config);
        createBranches(level, blockSetter, random, freeTreeHeight, pos, config, foliageAttachments);

        // The crown sits on the top trunk layer, freeTreeHeight - 1 above pos, with a radius of 3
        // plus m_188503_(2).
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight - 1),3 + random.m_188503_(2), false));

        return foliageAttachments;
    }

    /**
     * Stacks one horizontal square per layer, its half-size chosen by how far up the layer is (y /
     * height), and ends in a single-block column. With hatBase 4 and height 20, layers 0–14 are
     * 3x3 (progress up to 0.7) and layers 15–19 are single blocks. With hatBase 5 and height 20,
     * layers 0–8 are 5x5, 9–16 are 3x3 and 17–19 single.
     */
    private void createSolidTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                  RandomSource random, int height, BlockPos pos, TreeConfiguration config) {
        int centerX = pos.m_123341_();
        int centerZ = pos.m_123343_();
        int startY = pos.m_123342_();

        switch (hatBase) {
            case 4:
                for (int y = 0; y < height; y++) {
                    double progress = (double) y / height;

                    if (progress > 0.7) {
                        BlockPos tipPos = new BlockPos(centerX, startY + y, centerZ);
                        if (m_226184_(level, tipPos)) {
                            this.m_226187_(level, blockSetter, random, tipPos, config);
                        }
                    } else if (progress > 0.5) {
                        createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
                    } else {
                        createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
                    }
                }
                break;

            case 5:
                for (int y = 0; y < height; y++) {
                    double progress = (double) y / height;

                    if (progress > 0.8) {
                        BlockPos tipPos = new BlockPos(centerX, startY + y, centerZ);
                        if (m_226184_(level, tipPos)) {
                            this.m_226187_(level, blockSetter, random, tipPos, config);
                        }
                    } else if (progress > 0.65) {
                        createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
                    } else if (progress > 0.4) {
                        createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
                    } else if (progress > 0.2) {
                        createSolidSquare(centerX, startY + y, centerZ, 2, level, blockSetter, random, config);
                    } else {
                        createSolidSquare(centerX, startY + y, centerZ, 2, level, blockSetter, random, config);
                    }
                }
                break;
        }
    }

    /**
     * Covers the (2 * halfSize + 1)-wide square centred on the column, so halfSize 1 gives 3x3 and
     * 2 gives 5x5. Cells where m_226184_ is false are skipped; unlike roots and branches,
     * canPlaceLog is not consulted here.
     */
    private void createSolidSquare(int centerX, int y, int centerZ, int halfSize, LevelSimulatedReader level,
                                   BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config) {
        for (int dx = -halfSize; dx <= halfSize; dx++) {
            for (int dz = -halfSize; dz <= halfSize; dz++) {
                BlockPos pos = new BlockPos(centerX + dx, y, centerZ + dz);
                if (m_226184_(level, pos)) {
                    this.m_226187_(level, blockSetter, random, pos, config);
                }
            }
        }
    }

    /**
     * Each root starts on the ring of cells bordering the 2x2 block at offsets 0..1 from pos. The
     * same index picks both its start and its outward angle, so the two arrays must keep the same
     * order and length.
     */
    private void createRoots(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                             RandomSource random, int height, BlockPos pos, TreeConfiguration config) {
        int centerX = pos.m_123341_();
        int centerZ = pos.m_123343_();
        int startY = pos.m_123342_();

        // Two starts on each side of that 2x2 block: z = -1, x = 2, z = 2, x = -1.
        int[][] rootStarts = {
            {0, -1},
            {1, -1},
            {2, 0},
            {2, 1},
            {1, 2},
            {0, 2},
            {-1, 1},
            {-1, 0},
        };

        // Fractions of a full turn, turned into radians below. 0.0875 becomes about 0.55 rad.
        double[] rootAngles = {
            0.6625,
            0.8375,
            0.9125,
            0.0875,
            0.1625,
            0.3375,
            0.4125,
            0.5875
        };

        // Capped at 8 so the index never runs past the two eight-entry arrays, even though the
        // codec allows up to 10.
        int rootsToPlace = Math.min(rootCount, 8);

        for (int i = 0; i < rootsToPlace; i++) {
            BlockPos rootStart = new BlockPos(centerX + rootStarts[i][0], startY, centerZ + rootStarts[i][1]);

            // This is the step budget for placeRoot; a root can end earlier if it reaches a
            // refused position.
            double rootLength = 14 + random.m_188503_(2);
            double angle = rootAngles[i] * 2.0 * Math.PI;
            placeRoot(level, blockSetter, random, rootStart, angle, rootLength, config);
        }
    }

    /**
     * Walks one block per loop, placing at the current position when m_226184_ or canPlaceLog
     * accepts it. It stops once length steps are spent or the next position is refused by both
     * checks. The first four steps (currentLength 0 to 3) also fill the block beneath, thickening
     * the root where it leaves the trunk.
     */
    private void placeRoot(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                           RandomSource random, BlockPos start, double angle, double length, TreeConfiguration config) {
        BlockPos currentPos = start;
        double currentLength = 0.0;
        double pitch = 0.0;
        // Random heading offset set at the start and drifted slightly each step, so roots bend
        // instead of running straight along angle.
        double curl = (random.m_188501_() * 0.4F - 0.2F);

        while (currentLength < length) {
            if (m_226184_(level, currentPos) || canPlaceLog(level, currentPos)) {
                this.m_226187_(level, blockSetter, random, currentPos, config);
            }
            if (currentLength < 4.0) {
                BlockPos belowPos = currentPos.m_7495_();
                if (m_226184_(level, belowPos) || canPlaceLog(level, belowPos)) {
                    this.m_226187_(level, blockSetter, random, belowPos, config);
                }
            }
            curl += random.m_188501_() * 0.06F - 0.03F;
            // Pitch eases from 0 toward -pi/2: after n updates it is (pi/2)(0.9^n - 1). At n = 4
            // it reaches about -0.54, so sin rounds to -1 and the root drops one block per step
            // from then on. By n = 11, cos(pitch) is below 0.5, horizontal moves round to zero,
            // and the root goes straight down.
            pitch = (pitch + Math.PI / 2.0) * 0.9 - Math.PI / 2.0;

            double horizontal = Math.cos(pitch);
            int nextX = currentPos.m_123341_() + (int) Math.round(Math.cos(angle + curl) * horizontal);
            int nextZ = currentPos.m_123343_() + (int) Math.round(Math.sin(angle + curl) * horizontal);
            int nextY = currentPos.m_123342_() + (int) Math.round(Math.sin(pitch));

            currentPos = new BlockPos(nextX, nextY, nextZ);
            currentLength += 1.0;

            // Ends the root before a refused position would become the next placement; without
            // this the loop would only skip placing it and keep walking.
            if (!m_226184_(level, currentPos) && !canPlaceLog(level, currentPos)) {
                break;
            }
        }
    }

    /**
     * Grows two opposite branches at every layer from branchStart up to height - 1, rotating each
     * pair so the branches spiral around the trunk. The loop only runs while dy < height, so
     * canopyHeight is positive inside it and progress never divides by zero.
     */
    private void createBranches(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                RandomSource random, int height, BlockPos pos, TreeConfiguration config,
                                List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
        int centerX = pos.m_123341_();
        int centerZ = pos.m_123343_();
        int startY = pos.m_123342_();

        // Random starting heading for the first pair; the second branch of each pair always uses
        // dir + pi.
        double dir = random.m_188500_() * Math.PI / 2.0;
        // Rotation applied between successive opposite branch pairs
        double spin = 3.8830085198369844;
        // Target pitch for growBranchExact, eased toward pi/2 at the end of each layer: 0, 0.157,
        // 0.298 and so on. Higher layers therefore get branches nudged further upward.
        double pitchBias = 0.0;
        int canopyHeight = height - branchStart;
        // The longest branch is 45% of the canopy span. For example, height 30 with branchStart 10
        // gives canopyHeight 20 and a maximum of 9.
        double maxBranchLength = canopyHeight * 0.45;

        for (int dy = branchStart; dy < height; dy++) {

            double progress = (double) (dy - branchStart) / canopyHeight;
            // Full length up to 40% of the canopy, then shortened by 0.6 per unit of progress
            // beyond that. In the example above, dy 26 (progress 0.8) gets taper 0.76 and a length
            // of 6.84.
            double taper = Math.max(0.45, 1.0 - Math.max(0, progress - 0.4) * 0.6);
            double branchLength = maxBranchLength * taper;

            // Branches under 1.5 blocks are still drawn but get no foliage attachment.
            if (branchLength < 1.5) {
                growBranchExact(level, blockSetter, random, centerX, startY + dy, centerZ, branchLength, dir, 0.0, pitchBias, 0.0, 1, config);
                growBranchExact(level, blockSetter, random, centerX, startY + dy, centerZ, branchLength, dir + Math.PI, 0.0, pitchBias, 0.0, 1, config);
            } else {
                BlockPos branchEnd = growBranchExact(level, blockSetter, random, centerX, startY + dy, centerZ, branchLength, dir, 0.0, pitchBias, 0.0, 1, config);
                if (branchEnd != null) {
                    foliageAttachments.add(new FoliagePlacer.FoliageAttachment(branchEnd, 2, false));
                }

                branchEnd = growBranchExact(level, blockSetter, random, centerX, startY + dy, centerZ, branchLength, dir + Math.PI, 0.0, pitchBias, 0.0, 1, config);
                if (branchEnd != null) {
                    foliageAttachments.add(new FoliagePlacer.FoliageAttachment(branchEnd, 2, false));
                }
            }

            // Both the heading and the pitch target advance every layer, whether that layer's
            // branches were long or short.
            dir += spin;
            pitchBias = (pitchBias - Math.PI / 2.0) * 0.9 + Math.PI / 2.0;
        }
    }

    /**
     * Traces a drifting path from the start cell. Each loop adds the unit direction from dir and
     * pitch to the fractional accumulators dx, dy and dz. An axis advances one block only when its
     * accumulator passes +1 or -1, and the remainder is kept. The loop runs while length > 1, once
     * per unit, so 6.84 gives 6 steps and 9 gives 8. The method returns the first refused cell
     * without placing there, or else the last cell reached.
     */
    private BlockPos growBranchExact(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                     RandomSource random, int startX, int startY, int startZ,
                                     double length, double dir, double pitch, double pitchBias, double pitchBias2,
                                     int size, TreeConfiguration config) {
        double dx = 0.0, dy = 0.0, dz = 0.0;
        double spin = 0.0, heave = 0.0;
        int currentX = startX, currentY = startY, currentZ = startZ;

        // Every caller here passes size 1, so the start is drawn by plotWoodExact as a 2x2 layer.
        if (size > 1) {
            placeLogIfFree(level, blockSetter, random, currentX, currentY, currentZ, config);
        } else {
            plotWoodExact(level, blockSetter, random, currentX, currentY, currentZ, size, config);
        }

        while (length > 1.0) {
            dy += Math.sin(pitch);
            double horizontal = Math.cos(pitch);
            dx += Math.cos(dir) * horizontal;
            dz += Math.sin(dir) * horizontal;

            boolean moved = false;

            // With dir 0 and pitch 0, dx gains 1 each loop and x advances every step. At dir pi/4
            // it gains about 0.707, so x moves on steps 2, 3, 5, 6 and 8.
            if (dx >= 1.0) {
                currentX++;
                dx -= 1.0;
                moved = true;
            } else if (dx <= -1.0) {
                currentX--;
                dx += 1.0;
                moved = true;
            }

            if (dy >= 1.0) {
                currentY++;
                dy -= 1.0;
                moved = true;
            } else if (dy <= -1.0) {
                currentY--;
                dy += 1.0;
                moved = true;
            }

            if (dz >= 1.0) {
                currentZ++;
                dz -= 1.0;
                moved = true;
            } else if (dz <= -1.0) {
                currentZ--;
                dz += 1.0;
                moved = true;
            }

            if (moved) {
                BlockPos newPos = new BlockPos(currentX, currentY, currentZ);
                // A refused cell ends the branch, and the caller uses it as the foliage point.
                if (!m_226184_(level, newPos) && !canPlaceLog(level, newPos)) {
                    return newPos;
                }

                if (size > 1) {
                    placeLogIfFree(level, blockSetter, random, currentX, currentY, currentZ, config);
                } else {
                    plotWoodExact(level, blockSetter, random, currentX, currentY, currentZ, size, config);
                }
            }

            // spin and heave are random walks. spin keeps bending the heading, while heave changes
            // pitch; heave is pulled 0.01 toward pitchBias each step and clamped to plus or minus
            // 0.2.
            spin += random.m_188501_() * 0.1 - 0.05;
            heave += random.m_188501_() * 0.1 - 0.05;

            dir += spin;
            if (pitch > pitchBias) {
                heave -= 0.01;
            } else {
                heave += 0.01;
            }

            heave = Math.max(-0.2, Math.min(0.2, heave));
            pitch += heave;
            // Every caller passes pitchBias2 as 0, so this shrinks pitch by a fifth each step and
            // keeps branches near horizontal even while heave pushes them.
            pitch = (pitch - pitchBias2) * 0.8 + pitchBias2;

            length -= 1.0;
        }

        return new BlockPos(currentX, currentY, currentZ);
    }

    /**
     * Size 1 fills the 2x2 block from (x, z) to (x+1, z+1) on one layer, and size 0 adds the same
     * 2x2 one layer up. Sizes above 1 place only (x, y, z).
     */
    private void plotWoodExact(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                               RandomSource random, int x, int y, int z, int size, TreeConfiguration config) {

        placeLogIfFree(level, blockSetter, random, x, y, z, config);

        if (size <= 1) {
            placeLogIfFree(level, blockSetter, random, x + 1, y, z, config);
            placeLogIfFree(level, blockSetter, random, x + 1, y, z + 1, config);
            placeLogIfFree(level, blockSetter, random, x, y, z + 1, config);

            if (size == 0) {
                placeLogIfFree(level, blockSetter, random, x, y + 1, z, config);
                placeLogIfFree(level, blockSetter, random, x + 1, y + 1, z, config);
                placeLogIfFree(level, blockSetter, random, x + 1, y + 1, z + 1, config);
                placeLogIfFree(level, blockSetter, random, x, y + 1, z + 1, config);
            }
        }
    }

    /**
     * Uses the same acceptance rule as roots: either m_226184_ or canPlaceLog lets m_226187_ run
     * at that cell.
     */
    private void placeLogIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                RandomSource random, int x, int y, int z, TreeConfiguration config) {
        BlockPos pos = new BlockPos(x, y, z);
        if (m_226184_(level, pos) || canPlaceLog(level, pos)) {
            this.m_226187_(level, blockSetter, random, pos, config);
        }
    }

    /**
     * Widens m_226184_. The predicate given to m_7433_ accepts a state when m_60795_ or m_247087_
     * is true, or when m_60800_(null, null) returns exactly 0.
     */
    private boolean canPlaceLog(LevelSimulatedReader level, BlockPos pos) {
        return level.m_7433_(pos, state -> state.m_60795_() || state.m_247087_() || state.m_60800_(null, null) == 0.0F);
    }
}
