/*
 * Grows a sapling into the largest tree its neighbours allow: it first looks for a 4x4 square of
 * the same sapling block (giant), then a 3x3 square (huge), then a 2x2 square (mega), and
 * otherwise grows a single tree. Subclasses supply the feature keys; the giant and huge keys
 * default to null, which skips those tiers. Each multi-sapling placement clears the matched
 * saplings, tries the configured feature and puts the saplings back if the feature fails, so a
 * failed attempt leaves the square as it was.
 */
package evmera.tree_growers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractMultiSizeTreeGrower extends AbstractTreeGrower {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Returns true as soon as one feature is placed. A failed giant or huge attempt moves on to
     * the next candidate square, but the first 2x2 match always ends the search.
     */
    @Override
    public boolean m_213817_(ServerLevel level, ChunkGenerator chunkGenerator, BlockPos pos, BlockState state, RandomSource random) {
        // First check if there's a giant tree pattern (4x4 of same saplings)
        // The sapling being used is at one position within this pattern
        // Check all possible positions where this sapling could be part of a 4x4 grid
        for (int x = -3; x <= 0; x++) {
            for (int z = -3; z <= 0; z++) {
                BlockPos patternStart = pos.m_7918_(x, 0, z);
                if (isGiantPattern(state, level, patternStart)) {
                    // The key is requested once per matching square, so the random source advances
                    // for each match; the default null return skips the tier.
                    ResourceKey<ConfiguredFeature<?, ?>> giantFeature = getConfiguredGiantFeature(random);
                    if (giantFeature != null) {
                        // The key is resolved in the level's configured-feature registry; a key
                        // with no entry gives null and the square is passed over.
                        Holder<ConfiguredFeature<?, ?>> holder = level.m_9598_().m_175515_(Registries.f_256911_)
                                .m_203636_(giantFeature).orElse(null);
                        if (holder != null) {
                            // The feature is placed offset by 1,1 from the start of the 4x4 pattern
                            BlockPos placementPos = patternStart.m_7918_(1, 0, 1);
                            if (placeGiantFeature(level, chunkGenerator, random, patternStart, placementPos, state, holder.m_203334_())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Then check if there's a huge tree pattern (3x3 pattern)
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos patternCenter = pos.m_7918_(x, 0, z);
                if (isHugePattern(state, level, patternCenter)) {
                    ResourceKey<ConfiguredFeature<?, ?>> hugeFeature = getConfiguredHugeFeature(random);
                    if (hugeFeature != null) {
                        Holder<ConfiguredFeature<?, ?>> holder = level.m_9598_().m_175515_(Registries.f_256911_)
                                .m_203636_(hugeFeature).orElse(null);
                        if (holder != null && placeHugeFeature(level, chunkGenerator, random, patternCenter, state, holder.m_203334_())) {
                            return true;
                        }
                    }
                }
            }
        }

        // Then check for mega trees using the 2x2 pattern detection
        for (int x = -1; x <= 0; x++) {
            for (int z = -1; z <= 0; z++) {
                BlockPos patternStart = pos.m_7918_(x, 0, z);
                // The offsets -1..0 give the four 2x2 squares containing pos. Whether the mega
                // feature is placed, is missing or fails, the method returns here, and the
                // remaining 2x2 squares are never tried.
                if (isMegaPattern(state, level, patternStart)) {
                    ResourceKey<ConfiguredFeature<?, ?>> megaFeature = getConfiguredMegaFeature(random);
                    if (megaFeature != null) {
                        Holder<ConfiguredFeature<?, ?>> holder = level.m_9598_().m_175515_(Registries.f_256911_)
                                .m_203636_(megaFeature).orElse(null);
                        if (holder != null && placeMegaFeature(level, chunkGenerator, random, patternStart, state, holder.m_203334_())) {
                            return true;
                        }
                    }
                    // If mega tree placement fails, just grow a normal tree instead of other variants
                    return growNormalTree(level, chunkGenerator, pos, state, random);
                }
            }
        }
        // Otherwise grow a standard tree
        return growNormalTree(level, chunkGenerator, pos, state, random);
    }

    /**
     * Matches on the block alone, so saplings of the same block in any state count; the square
     * spans +x and +z from startPos on the sapling's layer only.
     */
    private boolean isGiantPattern(BlockState state, BlockGetter getter, BlockPos startPos) {
        Block block = state.m_60734_();
        for (int x = 0; x < 4; x++) {
            for (int z = 0; z < 4; z++) {
                BlockPos checkPos = startPos.m_7918_(x, 0, z);
                if (!getter.m_8055_(checkPos).m_60713_(block)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unlike the giant and mega checks, the square is centred, spanning one block in each
     * direction from centerPos.
     */
    private boolean isHugePattern(BlockState state, BlockGetter getter, BlockPos centerPos) {
        Block block = state.m_60734_();
        // Check 3x3 pattern around the center position
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos checkPos = centerPos.m_7918_(x, 0, z);
                if (!getter.m_8055_(checkPos).m_60713_(block)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Spans startPos and the three cells at +x, +z and +x+z.
     */
    private boolean isMegaPattern(BlockState state, BlockGetter getter, BlockPos startPos) {
        Block block = state.m_60734_();
        for (int x = 0; x < 2; x++) {
            for (int z = 0; z < 2; z++) {
                BlockPos checkPos = startPos.m_7918_(x, 0, z);
                if (!getter.m_8055_(checkPos).m_60713_(block)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each sapling is replaced by the block form of the fluid state at its cell, so a sapling in
     * water leaves water and one without fluid leaves air; flag 3 notifies neighbours and sends
     * the change to clients. The whole 4x4 square is cleared before placement so the feature can
     * build over the saplings.
     */
    private boolean placeGiantFeature(ServerLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos startPos, BlockPos placementPos, BlockState state, ConfiguredFeature<?, ?> feature) {
        Block block = state.m_60734_();
        BlockState[] originalStates = new BlockState[16];
        BlockPos[] saplingPositions = new BlockPos[16];
        int index = 0;
        
        // Store and remove all 16 saplings
        for (int x = 0; x < 4; x++) {
            for (int z = 0; z < 4; z++) {
                BlockPos saplingPos = startPos.m_7918_(x, 0, z);
                saplingPositions[index] = saplingPos;
                originalStates[index] = level.m_8055_(saplingPos);
                // The live state is read again, and cells that no longer hold the sapling block
                // are left untouched.
                if (level.m_8055_(saplingPos).m_60713_(block)) {
                    level.m_7731_(saplingPos, level.m_6425_(saplingPos).m_76188_(), 3);
                }
                index++;
            }
        }

        // Try to place the giant feature
        if (feature.m_224953_(level, chunkGenerator, random, placementPos)) {
            return true;
        }

        // If failed, restore all saplings
        for (int i = 0; i < saplingPositions.length; i++) {
            if (originalStates[i].m_60713_(block)) {
                level.m_7731_(saplingPositions[i], originalStates[i], 3);
            }
        }
        return false;
    }

    /**
     * Matches placeHugeFeature's 3x3 check: the nine cells are centred on centerPos, and the
     * feature is also placed at the centre.
     */
    private boolean placeHugeFeature(ServerLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos centerPos, BlockState state, ConfiguredFeature<?, ?> feature) {
        Block block = state.m_60734_();
        BlockState[] originalStates = new BlockState[9];
        BlockPos[] saplingPositions = new BlockPos[9];
        int index = 0;
        
        // Remove all 9 saplings in the 3x3 pattern centered at centerPos
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos saplingPos = centerPos.m_7918_(x, 0, z);
                saplingPositions[index] = saplingPos;
                originalStates[index] = level.m_8055_(saplingPos);
                if (level.m_8055_(saplingPos).m_60713_(block)) {
                    level.m_7731_(saplingPos, level.m_6425_(saplingPos).m_76188_(), 3);
                }
                index++;
            }
        }

        // Try to place the huge feature at the center position
        if (feature.m_224953_(level, chunkGenerator, random, centerPos)) {
            return true;
        }

        // If failed, restore all saplings
        for (int i = 0; i < saplingPositions.length; i++) {
            if (originalStates[i].m_60713_(block)) {
                level.m_7731_(saplingPositions[i], originalStates[i], 3);
            }
        }
        return false;
    }

    /**
     * The feature is placed at startPos, the corner of the 2x2 square with the lowest x and z.
     */
    private boolean placeMegaFeature(ServerLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos startPos, BlockState state, ConfiguredFeature<?, ?> feature) {
        Block block = state.m_60734_();
        BlockState[] originalStates = new BlockState[4];
        BlockPos[] saplingPositions = new BlockPos[4];
        int index = 0;
        
        // Store and remove all four saplings
        for (int x = 0; x < 2; x++) {
            for (int z = 0; z < 2; z++) {
                BlockPos saplingPos = startPos.m_7918_(x, 0, z);
                saplingPositions[index] = saplingPos;
                originalStates[index] = level.m_8055_(saplingPos);
                if (level.m_8055_(saplingPos).m_60713_(block)) {
                    level.m_7731_(saplingPos, level.m_6425_(saplingPos).m_76188_(), 3);
                }
                index++;
            }
        }

        // Try to place the mega feature
        if (feature.m_224953_(level, chunkGenerator, random, startPos)) {
            return true;
        }

        // If failed, restore all saplings
        for (int i = 0; i < saplingPositions.length; i++) {
            if (originalStates[i].m_60713_(block)) {
                level.m_7731_(saplingPositions[i], originalStates[i], 3);
            }
        }
        return false;
    }
    /**
     * Left open for subclasses to override; a null key from the vanilla lookup, or a key missing
     * from the registry, makes growth fail with false.
     */
    protected boolean growNormalTree(ServerLevel level, ChunkGenerator chunkGenerator, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> featureKey = this.m_213888_(random, false);
        if (featureKey == null) {
            return false;
        } else {
            Holder<ConfiguredFeature<?, ?>> holder = level.m_9598_().m_175515_(Registries.f_256911_).m_203636_(featureKey).orElse(null);
            return holder != null && this.placeNormalFeature(level, chunkGenerator, random, pos, state, holder.m_203334_());
        }
    }

    /**
     * Only the sapling cell is cleared, using flag 4 rather than the 3 of the multi-sapling paths,
     * and on failure the saved state is restored with no block check.
     */
    private boolean placeNormalFeature(ServerLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos pos, BlockState originalState, ConfiguredFeature<?, ?> feature) {
        BlockState originalBlockState = level.m_8055_(pos);
        level.m_7731_(pos, level.m_6425_(pos).m_76188_(), 4);
        if (feature.m_224953_(level, chunkGenerator, random, pos)) {
            return true;
        } else {
            level.m_7731_(pos, originalBlockState, 4);
            return false;
        }
    }

    /**
     * Every subclass must provide this key; returning null still ends growth with a single tree
     * whenever a 2x2 square matches.
     */
    public abstract ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource random);

    /**
     * The default null means the 3x3 tier is never tried; a subclass overrides this to enable it.
     */
    public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource random) {
        return null;
    }

    /**
     * The default null means the 4x4 tier is never tried; a subclass overrides this to enable it.
     */
    public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredGiantFeature(RandomSource random) {
        return null;
    }
}
