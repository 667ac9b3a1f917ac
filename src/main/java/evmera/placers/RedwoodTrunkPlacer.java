/*
 * Grows a tall tree in stages that m_213934_ runs in order: four positions one level under pos go
 * to m_226169_; a cone of trunk follows, its radius falling from 2.8 at the base to 0 at
 * treeHeight, with every placed cell extended downward. Next come tiers of cross-shaped branches
 * with leaf clusters, and finally a stack of leaf discs at the top. Leaves are set through the
 * trunk's blockSetter, and one foliage attachment at pos.m_6630_(treeHeight) is returned.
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
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class RedwoodTrunkPlacer extends TrunkPlacer {
    /**
     * Uses only the base fields from m_70305_; this placer has no extra options.
     */
    public static final Codec<RedwoodTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> m_70305_(instance)
        .apply(instance, RedwoodTrunkPlacer::new));

    public RedwoodTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.REDWOOD_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, 
                                                           BiConsumer<BlockPos, BlockState> blockSetter, 
                                                           RandomSource random, 
                                                           int freeTreeHeight, 
                                                           BlockPos pos, 
                                                           TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();
        int treeHeight = freeTreeHeight;
        
        generateTaperedTrunk(level, blockSetter, random, pos, treeHeight, config);
        
        generateRedwoodBranches(level, blockSetter, random, pos, treeHeight, config);
        
        generateTopFoliageLayers(level, blockSetter, random, config, pos, treeHeight);
        
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(treeHeight), 0, false));
        return foliageAttachments;
    }

    private void generateTaperedTrunk(LevelSimulatedReader level, 
                                     BiConsumer<BlockPos, BlockState> blockSetter, 
                                     RandomSource random, 
                                     BlockPos basePos, 
                                     int treeHeight, 
                                     TreeConfiguration config) {
        // Runs before the cone on the four positions basePos.m_7918_(dx, -1, dz) for dx and dz of
        // 0 and 1, a fixed 2×2 footprint independent of the cone's radius.
        for(int dx = 0; dx < 2; ++dx) {
            for(int dz = 0; dz < 2; ++dz) {
                BlockPos riserPos = basePos.m_7918_(dx, -1, dz);
                m_226169_(level, blockSetter, random, riserPos, config);
            }
        }
        
        // tan(theta) equals 2.8/treeHeight, so radius is (treeHeight - y) * 2.8 / treeHeight. For
        // treeHeight 28, y 0 gives 2.8, admitting cells with x*x+z*z up to 7.84, so (2,1) but not
        // (2,2); y 14 gives 1.4; y 28 gives 0.
        double theta = Math.atan(2.8 / treeHeight);
        
        // The loop includes y == treeHeight, where radius 0 leaves only the center cell.
        for(int y = 0; y <= treeHeight; ++y) {
            double radius = (treeHeight - y) * Math.tan(theta);
            int intRadius = (int)Math.ceil(radius);

            for(int x = -intRadius; x <= intRadius; ++x) {
                for(int z = -intRadius; z <= intRadius; ++z) {
                    // Despite its name this is the squared distance, compared against radius
                    // squared.
                    double distance = x * x + z * z;
                    if (distance <= radius * radius) {
                        BlockPos logPos = basePos.m_7918_(x, y, z);
                        
                        if (canPlaceLogAt(level, logPos, config)) {
                            m_226187_(level, blockSetter, random, logPos, config);
                            
                            // Every placed cone cell starts a downward run, not only the bottom
                            // ring, so lower positions may be reached again by runs from the cells
                            // above them.
                            extendTrunkToGround(level, blockSetter, random, logPos, config);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Starts at startPos.m_7495_() and applies m_7495_ again after each step, for at most 8
     * positions while m_123342_() is at least 0; the first position failing shouldPlaceTrunkAt
     * ends the run.
     */
    private void extendTrunkToGround(LevelSimulatedReader level, 
                                    BiConsumer<BlockPos, BlockState> blockSetter, 
                                    RandomSource random, 
                                    BlockPos startPos, 
                                    TreeConfiguration config) {
        BlockPos currentPos = startPos.m_7495_();
        int maxTrunkLength = 8;
        
        while (currentPos.m_123342_() >= 0 && maxTrunkLength > 0) {
            if (!shouldPlaceTrunkAt(level, currentPos, config)) {
                break;
            }
            
            // Here canPlaceLogAt always passes, since shouldPlaceTrunkAt has already required the
            // same m_213554_ test.
            if (canPlaceLogAt(level, currentPos, config)) {
                m_226187_(level, blockSetter, random, currentPos, config);
            }
            
            currentPos = currentPos.m_7495_();
            maxTrunkLength--;
        }
    }
    
    /**
     * The result equals m_213554_(level, pos): when that fails, either isSolidGroundBlock is true
     * or canPlaceLogAt fails, and when it passes, canPlaceLogAt returns true.
     */
    private boolean shouldPlaceTrunkAt(LevelSimulatedReader level, BlockPos pos, TreeConfiguration config) {
        if (isSolidGroundBlock(level, pos)) {
            return false;
        }
        
        return canPlaceLogAt(level, pos, config);
    }
    
    /**
     * The result equals m_213554_(level, pos): once that passes, both later branches return true.
     */
    private boolean canPlaceLogAt(LevelSimulatedReader level, BlockPos pos, TreeConfiguration config) {
        if (!m_213554_(level, pos)) {
            return false;
        }
        
        if (m_226184_(level, pos)) {
            return true;
        }
        
        return canReplaceBlockAt(level, pos);
    }
    
    private boolean canReplaceBlockAt(LevelSimulatedReader level, BlockPos pos) {
        return m_213554_(level, pos);
    }
    
    private boolean isSolidGroundBlock(LevelSimulatedReader level, BlockPos pos) {
        return !m_213554_(level, pos) && !m_226184_(level, pos);
    }
    
    private void generateRedwoodBranches(LevelSimulatedReader level, 
                                        BiConsumer<BlockPos, BlockState> blockSetter, 
                                        RandomSource random, 
                                        BlockPos basePos, 
                                        int treeHeight, 
                                        TreeConfiguration config) {
        int branchLayers;
        double maxBranchLength;
        
        // Tiers by height: below 25 the base count is 3 with a length cap of 4, below 35 it is 4
        // and 5, below 45 it is 5 and 6, otherwise 6 and 7; random.m_188503_(2) is added to each
        // count.
        if (treeHeight < 25) {
            branchLayers = 3 + random.m_188503_(2);
            maxBranchLength = 4.0;
        } else if (treeHeight < 35) {
            branchLayers = 4 + random.m_188503_(2);
            maxBranchLength = 5.0;
        } else if (treeHeight < 45) {
            branchLayers = 5 + random.m_188503_(2);
            maxBranchLength = 6.0;
        } else {
            branchLayers = 6 + random.m_188503_(2);
            maxBranchLength = 7.0;
        }
        
        // Tiers start 5 below treeHeight and step down 3 each time, while length grows from 2 by 1
        // up to the cap. For treeHeight 30 with 4 tiers, heights are 25, 22, 19 and 16 with
        // lengths 2, 3, 4 and 5. Heights are not clamped: treeHeight 10 with 4 tiers reaches -1
        // and -4.
        int h = treeHeight - 5;
        double r = 2.0;
        
        for(int j = 0; j < branchLayers; ++j) {
            double branchLength = Math.min(r, maxBranchLength);
            generateRedwoodBranch(level, blockSetter, random, branchLength, 
                                 basePos.m_123341_(), basePos.m_123343_(), 
                                 basePos.m_123342_() + h, config);
            h -= 3;
            
            if (r < maxBranchLength) {
                r += 1.0;
            }
        }
    }
    
    /**
     * i runs while below maxLength, so length 3.0 covers offsets 0 to 2 along +x, +z, -x and -z,
     * and i 0 hands the center to placeIfFree four times.
     */
    private void generateRedwoodBranch(LevelSimulatedReader level, 
                                      BiConsumer<BlockPos, BlockState> blockSetter, 
                                      RandomSource random, 
                                      double maxLength, 
                                      int xo, 
                                      int zo, 
                                      int h, 
                                      TreeConfiguration config) {
        for(int i = 0; i < maxLength; ++i) {
            placeIfFree(level, blockSetter, random, new BlockPos(xo + i, h, zo), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo, h, zo + i), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo - i, h, zo), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo, h, zo - i), config);
        }

        // Side stubs sit at crossPos = (int)maxLength - 2. Length 5 gives (±3, ±1) and (±1, ±3),
        // eight distinct cells; length 3 gives crossPos 1, where both groups land on the same four
        // diagonal cells.
        if (maxLength >= 3.0) {
            int crossPos = (int)maxLength - 2;
            
            placeIfFree(level, blockSetter, random, new BlockPos(xo + crossPos, h, zo + 1), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo + crossPos, h, zo - 1), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo - crossPos, h, zo + 1), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo - crossPos, h, zo - 1), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo + 1, h, zo + crossPos), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo - 1, h, zo + crossPos), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo + 1, h, zo - crossPos), config);
            placeIfFree(level, blockSetter, random, new BlockPos(xo - 1, h, zo - crossPos), config);
        }

        // Leaf clusters sit at foliagePos along each arm, each a stack of discs of radius 3.5, 2.5
        // and 1.5 on h, h+1 and h+2. Length 2, which the first tier always has, gives foliagePos
        // 0, so all four clusters share the trunk center and redraw the same disc with fresh
        // noise.
        if (maxLength >= 2.0) {
            double lr = 3.5;
            int foliagePos = (int)maxLength - 2;
            
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo + foliagePos, h, zo), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo - foliagePos, h, zo), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h, zo + foliagePos), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h, zo - foliagePos), lr);
            
            lr -= 1.0;
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo + foliagePos, h + 1, zo), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo - foliagePos, h + 1, zo), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 1, zo + foliagePos), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 1, zo - foliagePos), lr);
            
            lr -= 1.0;
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo + foliagePos, h + 2, zo), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo - foliagePos, h + 2, zo), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 2, zo + foliagePos), lr);
            generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 2, zo - foliagePos), lr);
        }
    }
    
    /**
     * Seven discs run from treeHeight - 2 up to treeHeight + 4 with radii 3.5, 2.5, 2.0, 1.5, 1.0,
     * 0 and 0. Radius 0 yields only the center cell, because its squared distance is 0 and (0 - 1)
     * squared is 1.
     */
    private void generateTopFoliageLayers(LevelSimulatedReader level, 
                                         BiConsumer<BlockPos, BlockState> blockSetter, 
                                         RandomSource random, 
                                         TreeConfiguration config, 
                                         BlockPos basePos, 
                                         int treeHeight) {
        int h = basePos.m_123342_() + treeHeight - 2;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 3.5);
        h++;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 2.5);
        h++;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 2.0);
        h++;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 1.5);
        h++;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 1.0);
        h++;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 0.0);
        h++;
        
        generateLeafLayer(level, blockSetter, random, config, 
            new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 0.0);
    }
    
    /**
     * Bounds take the ceiling of both ends and are recomputed on every loop test without changing.
     * Cells within radius - 1 always pass; the outer band passes only when random.m_188503_(2) is
     * 0.
     */
    private void generateLeafLayer(LevelSimulatedReader level, 
                                  BiConsumer<BlockPos, BlockState> blockSetter, 
                                  RandomSource random, 
                                  TreeConfiguration config, 
                                  BlockPos center, 
                                  double radius) {
        for(int x = (int)Math.ceil(center.m_123341_() - radius); x <= (int)Math.ceil(center.m_123341_() + radius); ++x) {
            for(int z = (int)Math.ceil(center.m_123343_() - radius); z <= (int)Math.ceil(center.m_123343_() + radius); ++z) {
                double dz = z - center.m_123343_();
                double dx = x - center.m_123341_();
                double distanceSq = dz * dz + dx * dx;
                
                if (distanceSq <= radius * radius && (distanceSq <= (radius - 1.0) * (radius - 1.0) || random.m_188503_(2) == 0)) {
                    BlockPos leafPos = new BlockPos(x, center.m_123342_(), z);
                    
                    // The shared random from m_213934_ goes to config.f_161213_, the same
                    // RandomSource that sets the branch counts and the disc noise.
                    if (m_213554_(level, leafPos)) {
                        BlockState leaves = config.f_161213_.m_213972_(random, leafPos);
                        // Set through the trunk setter, these leaves count as trunk in the game's
                        // leaf pass, which gives them no distance; they are placed at distance 1
                        // so that they do not decay.
                        blockSetter.accept(leafPos, leaves.m_61138_(LeavesBlock.f_54418_) ? leaves.m_61124_(LeavesBlock.f_54418_, 1) : leaves);
                    }
                }
            }
        }
    }
    
    /**
     * Hands pos to m_226187_ only when m_226184_ passes; unlike the cone cells, branch cells are
     * not checked with m_213554_.
     */
    private void placeIfFree(LevelSimulatedReader level, 
                            BiConsumer<BlockPos, BlockState> blockSetter, 
                            RandomSource random, 
                            BlockPos pos, 
                            TreeConfiguration config) {
        if (m_226184_(level, pos)) {
            m_226187_(level, blockSetter, random, pos, config);
        }
    }
}
