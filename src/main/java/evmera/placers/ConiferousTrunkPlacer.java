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
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * Builds a single-column trunk with four-way branch layers every three blocks, their radii
 * shrinking upward, plus three stacked attachments over the top.
 */
public class ConiferousTrunkPlacer extends TrunkPlacer {
    /**
     * Fields after those from m_70305_ map in order onto the last two constructor parameters.
     * max_branch_radius must be 1 to 12 and trunk_height 0 to 32.
     */
    public static final Codec<ConiferousTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> 
        m_70305_(instance).and(
            instance.group(
                Codec.intRange(1, 12).fieldOf("max_branch_radius").forGetter(placer -> placer.maxBranchRadius),
                Codec.intRange(0, 32).fieldOf("trunk_height").forGetter(placer -> placer.trunkHeight)
            )
        ).apply(instance, ConiferousTrunkPlacer::new)
    );
    
    private final int maxBranchRadius;
    private final int trunkHeight;

    public ConiferousTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, int maxBranchRadius, int trunkHeight) {
        super(baseHeight, heightRandA, heightRandB);
        this.maxBranchRadius = maxBranchRadius;
        this.trunkHeight = trunkHeight;
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.CONIFEROUS_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, 
                                            RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        // Branch tip attachments are added first, layer by layer and direction by direction, and
        // the three top ones come last.
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();
        
        // Create main trunk
        for (int i = 0; i < freeTreeHeight; i++) {
            // Logs fill offsets 0 to freeTreeHeight - 1, so the top attachments at freeTreeHeight
            // start just above the last log.
            this.m_226187_(level, blockSetter, random, pos.m_6630_(i), config);
        }
        
        // Create branches going out from the trunk
        createBranches(level, blockSetter, random, pos, freeTreeHeight, config, foliageAttachments);
        
        // Add top foliage attachment
        createTopFoliage(pos.m_6630_(freeTreeHeight), foliageAttachments);
        
        return foliageAttachments;
    }
    
    private void createBranches(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, 
                               RandomSource random, BlockPos trunkBase, int totalHeight, TreeConfiguration config,
                               List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
        
        // Branches start at the trunk height
        int branchStartHeight = this.trunkHeight;
        // With total 20 and trunkHeight 5 this leaves 12 blocks, giving 4 layers. Zero or negative
        // space still yields one layer through the Math.max below, and the height check later may
        // skip that layer.
        int availableHeight = totalHeight - this.trunkHeight - 3; // Leave space for top foliage
        int branchLayerCount = Math.max(1, availableHeight / 3);
        
        // Create the radius pattern with maxBranchRadius at bottom branches, decreasing upward
        int[] branchRadii = new int[branchLayerCount];
        for (int i = 0; i < branchLayerCount; i++) {
            // Here every radius stays at least 1 without clamping, because i is below the layer
            // count, which is at most maxBranchRadius. Radius 5 with 4 layers gives 5, 4, 3, 2.
            if (branchLayerCount <= this.maxBranchRadius) {
                // If there are no more layers than maxBranchRadius, decrease by one per layer
                branchRadii[i] = Math.max(1, this.maxBranchRadius - i);
            } else {
                // If we have more layers than maxBranchRadius, distribute evenly
                float progress = (float) i / (branchLayerCount - 1);
                // This branch only runs with at least two layers, so the division never hits zero.
                // Radius 3 over 5 layers gives 3, 2, 2, 1, 1, with the last clamped up from 0.
                branchRadii[i] = Math.max(1, Math.round(this.maxBranchRadius * (1.0f - progress)));
            }
        }
        
        // Create branches for each layer
        for (int i = 0; i < branchLayerCount; i++) {
            // Layers sit 3 blocks apart starting at trunkHeight, measured from the trunk base. Any
            // layer at or above totalHeight - 3 is skipped, not moved down.
            int branchY = branchStartHeight + (i * 3);
            int branchLength = branchRadii[i];
            
            // Only create branches if we're not too close to the top
            if (branchY < totalHeight - 3) {
                // Create four branches in cardinal directions
                for (Direction horizontalDir : Direction.Plane.HORIZONTAL) {
                    createSingleBranch(level, blockSetter, random, trunkBase.m_6630_(branchY), 
                                     horizontalDir, branchLength, config, foliageAttachments);
                }
            }
        }
    }
    
    private void createSingleBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                   RandomSource random, BlockPos branchStart, Direction direction, 
                                   int length, TreeConfiguration config, List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
        
        BlockPos currentPos = branchStart;
        
        // Place the main branch log blocks
        for (int i = 0; i < length; i++) {
            // Offsets start at 1 so the trunk block itself is not placed again. A branch covers
            // offsets 1 to length.
            currentPos = branchStart.m_5484_(direction, i + 1);
            
            this.m_226187_(level, blockSetter, random, currentPos, config);
            
            // Add side branches at the middle of long branches
            if (length >= 4 && i == length / 2) {
                // Only branches of length 4 or more split, at the block where i == length / 2.
                // Length 5 forks at its third block into two side branches of length 2.
                int sideBranchLength = Math.max(2, length / 2);
                // Both side branches grow from the same main branch block, one for each of the two
                // directions returned here.
                createSideBranch(level, blockSetter, random, currentPos, direction.m_122427_(), 
                               sideBranchLength, config, foliageAttachments);
                createSideBranch(level, blockSetter, random, currentPos, direction.m_122428_(), 
                               sideBranchLength, config, foliageAttachments);
            }
            
            // Add foliage attachments at the end of branches
            if (i == length - 1) {
                // Create a foliage attachment with radius 1
                foliageAttachments.add(new FoliagePlacer.FoliageAttachment(currentPos, 1, false));
            }
        }
    }
    
    private void createSideBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
                                 RandomSource random, BlockPos branchPos, Direction direction, 
                                 int length, TreeConfiguration config, List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
        
        BlockPos currentPos = branchPos;
        
        for (int i = 0; i < length; i++) {
            currentPos = branchPos.m_5484_(direction, i + 1);
            
            this.m_226187_(level, blockSetter, random, currentPos, config);
            
            // Add small foliage clusters at the end of side branches
            if (i == length - 1) {
                // Side branches get smaller foliage
                foliageAttachments.add(new FoliagePlacer.FoliageAttachment(currentPos, 0, false));
            }
        }
    }
    
    /**
     * The three attachments stand at freeTreeHeight, +1 and +2 with radii 2, 1 and 0.
     */
    private void createTopFoliage(BlockPos topPos, List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
        // Add multiple foliage attachments going up for a tapered top
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(topPos, 2, false));      // Largest at center
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(topPos.m_7494_(), 1, false));   // Medium above
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(topPos.m_6630_(2), 0, false));  // Small at top
    }
}
