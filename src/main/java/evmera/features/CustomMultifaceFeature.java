/*
 * Places a growth block during world generation, starting at the context position, which must be
 * air or water. The feature first tries to attach at the start, then walks outward along each
 * shuffled direction for up to searchRange steps and tries again at every position it reaches.
 * placeGrowthIfPossible does the attaching: it needs a neighbour matching canBePlacedOn, builds a
 * face-aware state for a MultifaceBlock or the default state otherwise, and may then spread. The
 * first success ends the search with true.
 */
package evmera.features;

import com.mojang.serialization.Codec;

import evmera.EvmeraMod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Custom feature for placing multiface-style growths.
 * This mimics vanilla's MultifaceGrowthFeature but works with custom blocks.
 */
public class CustomMultifaceFeature extends Feature<CustomMultifaceConfiguration> {

    public CustomMultifaceFeature(Codec<CustomMultifaceConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<CustomMultifaceConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos startPos = context.m_159777_();
        RandomSource random = context.m_225041_();
        CustomMultifaceConfiguration config = context.m_159778_();

        // A solid start position means nothing is placed at all.
        if (!isAirOrWater(level.m_8055_(startPos))) {
            return false;
        }

        List<Direction> shuffledDirections = config.getShuffledDirections(random);
        
        // The start position is checked against the full shuffled list, so any side may support
        // it.
        if (placeGrowthIfPossible(level, startPos, level.m_8055_(startPos), config, random, shuffledDirections)) {
            return true;
        }

        BlockPos.MutableBlockPos mutablePos = startPos.m_122032_();

        for (Direction direction : shuffledDirections) {
            // Each direction's walk begins again from the start, because the previous walk moved
            // mutablePos.
            mutablePos.m_122190_(startPos);
            List<Direction> remainingDirections = config.getShuffledDirectionsExcept(random, direction.m_122424_());
            
            // With searchRange 3, up to three positions beyond the start are tried in this
            // direction. With 0 or less, only the start position was tried.
            for (int step = 0; step < config.searchRange(); step++) {
                mutablePos.m_122173_(direction);
                BlockState stateAtPos = level.m_8055_(mutablePos);
                
                // Existing blocks of placeBlock do not end the walk, so growth can extend past
                // them and be tried again.
                if (!isAirOrWater(stateAtPos) && !stateAtPos.m_60713_(config.placeBlock())) {
                    break;
                }
                
                if (placeGrowthIfPossible(level, mutablePos, stateAtPos, config, random, remainingDirections)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean placeGrowthIfPossible(WorldGenLevel level, BlockPos pos, BlockState currentState,
            CustomMultifaceConfiguration config, RandomSource random, List<Direction> directions) {
        BlockPos.MutableBlockPos neighborPos = pos.m_122032_();
        
        // The list order decides which supporting face is used. Only the first neighbour that
        // matches is acted on.
        for (Direction direction : directions) {
            BlockState neighborState = level.m_8055_(neighborPos.m_122159_(pos, direction));
            
            if (neighborState.m_204341_(config.canBePlacedOn())) {
                BlockState stateForPlacement = null;
                Block block = config.placeBlock();
                
                // Check if it's a MultifaceBlock
                if (block instanceof net.minecraft.world.level.block.MultifaceBlock multifaceBlock) {
                    stateForPlacement = multifaceBlock.m_153940_(currentState, level, pos, direction);
                } else {
                    stateForPlacement = block.m_49966_();
                }
                
                // A null state ends the attempt at this position without trying the remaining
                // directions.
                if (stateForPlacement == null) {
                    return false;
                }
                
                level.m_7731_(pos, stateForPlacement, 3);
                level.m_46865_(pos).m_8113_(pos);
                
                // Handle spreading like vanilla MultifaceGrowthFeature
                if (random.m_188501_() < config.chanceOfSpreading() && 
                    block instanceof net.minecraft.world.level.block.MultifaceBlock multifaceBlock) {
                    try {
                        multifaceBlock.m_213612_().m_221630_(
                            stateForPlacement, level, pos, direction, random, true);
                    } catch (Exception e) {
                        EvmeraMod.LOGGER.warn("Failed to spread multiface block: {}", e.getMessage());
                    }
                }
                
                return true;
            }
        }
        
        return false;
    }

    private static boolean isAirOrWater(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_);
    }
}
