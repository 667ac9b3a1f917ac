/*
 * Places a tree from a stored template at a world-generation origin. It first checks the ground
 * under the origin, looks up the template named by the configuration's structurePath, and draws a
 * random rotation and an extra height once. Two passes then share those values: validateAllBlocks
 * tests every template and trunk-column position against the world, and only if all pass does
 * placeAllBlocks write them. After that it adds ground decoration and runs the configured tree
 * decorators. The passes get substituted block states from shared helpers (getFinalBlockState,
 * applyReplacements, copyCompatibleProperties), and the class keeps no state in fields.
 */
package evmera.features;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

/**
 * Stateless feature: every value a placement needs is passed through method parameters rather than
 * stored on the instance.
 */
public class CustomTreeFeature extends Feature<CustomTreeConfiguration> {
    
    
    public CustomTreeFeature(Codec<CustomTreeConfiguration> codec) {
        super(codec);
    }

    /**
     * Nothing in this method or its checks writes to the level. It returns false when the ground
     * check, the id parse, the template lookup or the validation pass fails; otherwise it returns
     * what placeAllBlocks reports.
     */
    @Override
    public boolean m_142674_(@Nonnull FeaturePlaceContext<CustomTreeConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_(); 
        // The config is kept per placement and passed down to the helpers: one feature instance
        // places every tree, on several worker threads at once.
        CustomTreeConfiguration currentConfig = context.m_159778_();
        RandomSource random = context.m_225041_();
        // The position passed here is origin.m_7495_(), which isValidGround treats as the block
        // the tree stands on.
        if (!isValidGround(level, origin.m_7495_(), currentConfig, random)) {
            return false;
        }
        // An unparsable structurePath yields null, and the feature then places nothing.
        final ResourceLocation structureId = ResourceLocation.m_135820_(currentConfig.structurePath());
        if (structureId == null) return false;
        // A missing template rejects the placement rather than throwing further down.
        TreeDataManager.TreeTemplate treeTemplate = TreeDataManager.getTreeTemplate(structureId);
        if (treeTemplate == null) return false;
        final Rotation rotation = Rotation.m_221990_(random);
        // The per-rotation offset makes worldCenter the reference point for every template and
        // anchor position used below.
        final BlockPos centerOffset = treeTemplate.anchors().centerOffsets().get(rotation);
        final BlockPos worldCenter = origin.m_121955_(centerOffset);
        // Drawn once per tree and handed to both passes, so the validated positions and the
        // written positions are the same. It is 0 when the config gives no additionalHeight.
        int additionalHeight = currentConfig.additionalHeight().map(h -> h.getRandomHeight(random)).orElse(0);
        if (!validateAllBlocks(level, worldCenter, treeTemplate, currentConfig, random, additionalHeight, rotation)) {
            return false;
        }
        return placeAllBlocks(level, worldCenter, treeTemplate, currentConfig, random, additionalHeight, rotation);
    }

    /**
     * Template blocks in excludedBlocks are skipped by validation, placement and decorator
     * collection alike.
     */
    private boolean isBlockExcluded(Block block, CustomTreeConfiguration config) {
        return config.excludedBlocks().contains(block);
    }

    /**
     * Template positions are rotated, offset from center and raised by additionalHeight. Example:
     * a rotated position of (1, 2, 0) with additionalHeight 3 lands at center x+1, y+5, z. Trunk
     * columns are then checked from the found ground up to each unraised anchor and continue
     * additionalHeight blocks above it.
     */
    private boolean validateAllBlocks(WorldGenLevel level, BlockPos center, TreeDataManager.TreeTemplate treeTemplate, 
                                    CustomTreeConfiguration config, RandomSource random, int additionalHeight, Rotation rotation) {
        for (var blockInfo : treeTemplate.blocks()) {
            BlockPos rotatedPos = blockInfo.pos().m_7954_(rotation);
            BlockPos worldPos = center.m_7918_(rotatedPos.m_123341_(), rotatedPos.m_123342_() + additionalHeight, rotatedPos.m_123343_());
            if (isBlockExcluded(blockInfo.block(), config)) {
                continue;
            }
            
            BlockState finalState = getFinalBlockState(blockInfo.state(), blockInfo.block(), config, random, worldPos);
            // Template blocks of Blocks.f_50041_ are neither checked nor written, so the world
            // keeps whatever is at those spots.
            if (blockInfo.block() == Blocks.f_50041_) {
                continue;
            }
            
            // canPlaceBlock looks only at the block already in the world, so a single occupied
            // position rejects the whole tree.
            if (!canPlaceBlock(level, worldPos, finalState, config)) {
                return false;
            }
        }
        if (config.trunkReplacement().isPresent()) {
            // One trunk state is drawn for the whole pass from the fixed position
            // BlockPos.f_121853_, so every column in this pass uses the same state.
            BlockState trunkBlock = config.trunkReplacement().get().to().m_213972_(random, BlockPos.f_121853_);
            for (BlockPos redWoolRel : treeTemplate.anchors().redWoolPositions()) {
                BlockPos rotatedRedWool = redWoolRel.m_7954_(rotation);
                BlockPos worldRedWool = center.m_121955_(rotatedRedWool); 
                // When no ground is found, findGroundForTrunk returns the anchor itself, and the
                // loop below then runs zero times (from anchor y+1 to anchor y).
                BlockPos groundPos = findGroundForTrunk(level, worldRedWool);
                // Example: anchor at y 70 and ground found at y 66 checks y 67 to 70. With
                // additionalHeight 2, the next loop also checks the two positions above the
                // anchor.
                for (int y = groundPos.m_123342_() + 1; y <= worldRedWool.m_123342_(); y++) {
                    BlockPos trunkPos = new BlockPos(worldRedWool.m_123341_(), y, worldRedWool.m_123343_());
                    if (!canPlaceBlock(level, trunkPos, trunkBlock, config)) {
                        return false;
                    }
                }
                for (int i = 1; i <= additionalHeight; i++) {
                    BlockPos trunkPos = worldRedWool.m_6630_(i);
                    if (!canPlaceBlock(level, trunkPos, trunkBlock, config)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Writes template blocks, then trunk columns, then decoration, in that order. The trunk ground
     * search therefore already sees the template blocks written here. The trunk state is drawn
     * again here, so it can differ from the one validated.
     */
    private boolean placeAllBlocks(WorldGenLevel level, BlockPos center, TreeDataManager.TreeTemplate treeTemplate, 
                                    CustomTreeConfiguration config, RandomSource random, int additionalHeight, Rotation rotation) {
        boolean placedAnyBlocks = false;
        for (var blockInfo : treeTemplate.blocks()) {
            BlockPos rotatedPos = blockInfo.pos().m_7954_(rotation);
            BlockPos worldPos = center.m_7918_(rotatedPos.m_123341_(), rotatedPos.m_123342_() + additionalHeight, rotatedPos.m_123343_());
            if (isBlockExcluded(blockInfo.block(), config)) {
                continue;
            }
            BlockState finalState = getFinalBlockState(blockInfo.state(), blockInfo.block(), config, random, worldPos);
            if (blockInfo.block() == Blocks.f_50041_) {
                continue;
            }
            // Each write uses the same flag value 3 as every other write in this class.
            level.m_7731_(worldPos, finalState, 3);
            placedAnyBlocks = true;
        }
        if (config.trunkReplacement().isPresent()) {
            BlockState trunkBlock = config.trunkReplacement().get().to().m_213972_(random, BlockPos.f_121853_);
            for (BlockPos redWoolRel : treeTemplate.anchors().redWoolPositions()) {
                BlockPos rotatedRedWool = redWoolRel.m_7954_(rotation);
                BlockPos worldRedWool = center.m_121955_(rotatedRedWool); 
                BlockPos groundPos = findGroundForTrunk(level, worldRedWool);
                // Same column bounds as in validateAllBlocks: from one above the found ground up
                // to the unraised anchor.
                for (int y = groundPos.m_123342_() + 1; y <= worldRedWool.m_123342_(); y++) {
                    BlockPos trunkPos = new BlockPos(worldRedWool.m_123341_(), y, worldRedWool.m_123343_());
                    level.m_7731_(trunkPos, trunkBlock, 3);
                    placedAnyBlocks = true;
                }
                for (int i = 1; i <= additionalHeight; i++) {
                    BlockPos trunkPos = worldRedWool.m_6630_(i);
                    level.m_7731_(trunkPos, trunkBlock, 3);
                    placedAnyBlocks = true;
                }
            }
        }
        // The result is set to true whenever decoration is configured, whether or not any spot
        // passed its checks.
        if (config.groundDecoration().isPresent()) {
            placeGroundDecoration(level, center, config.groundDecoration().get(), random, additionalHeight, rotation, treeTemplate, config);
            placedAnyBlocks = true;
        }
        if (!config.decorators().isEmpty()) {
            applyTreeDecorators(level, center, treeTemplate, config, random, additionalHeight, rotation);
            // As with decoration, configured decorators count as placement even if they change
            // nothing.
            placedAnyBlocks = true; 
        }
        return placedAnyBlocks;
    }

    /**
     * Builds the log, leaves and root sets that TreeDecorator.Context expects, then runs each
     * decorator in config order against the same context. Final states are recomputed here, so
     * random replacement providers are drawn again.
     */
    private void applyTreeDecorators(WorldGenLevel level, BlockPos center, TreeDataManager.TreeTemplate treeTemplate, 
                                   CustomTreeConfiguration config, RandomSource random, int additionalHeight, Rotation rotation) {
        Set<BlockPos> logPositions = new HashSet<>();
        Set<BlockPos> leavesPositions = new HashSet<>();
        Set<BlockPos> rootPositions = new HashSet<>();
        for (var blockInfo : treeTemplate.blocks()) {
            BlockPos rotatedPos = blockInfo.pos().m_7954_(rotation);
            BlockPos worldPos = center.m_7918_(rotatedPos.m_123341_(), rotatedPos.m_123342_() + additionalHeight, rotatedPos.m_123343_());
            // Blocks.f_50108_ template blocks are left out of this scan; trunk positions come from
            // the anchor loop below instead.
            if (isBlockExcluded(blockInfo.block(), config) || blockInfo.block() == Blocks.f_50041_ || blockInfo.block() == Blocks.f_50108_) {
                continue;
            }
            BlockState finalState = getFinalBlockState(blockInfo.state(), blockInfo.block(), config, random, worldPos);
            // A state in BlockTags.f_13106_ counts as a log and takes priority. Otherwise
            // membership in BlockTags.f_13035_ makes it leaves, and states in neither tag are not
            // reported to decorators.
            if (finalState.m_204336_(BlockTags.f_13106_)) {
                logPositions.add(worldPos);
            } else if (finalState.m_204336_(BlockTags.f_13035_)) {
                leavesPositions.add(worldPos);
            }
        }
        if (config.trunkReplacement().isPresent()) {
            for (BlockPos redWoolRel : treeTemplate.anchors().redWoolPositions()) {
                BlockPos rotatedRedWool = redWoolRel.m_7954_(rotation);
                // As in the placement methods, this anchor is not lifted by additionalHeight.
                BlockPos worldRedWool = center.m_121955_(rotatedRedWool);
                
                // The ground comes from findActualGround, a deeper search with its own test, not
                // from findGroundForTrunk, which the placement pass used. The columns reported
                // here can therefore start at a different height from the ones written.
                BlockPos groundPos = findActualGround(level, worldRedWool);
           
                BlockPos bottomTrunkPos = new BlockPos(worldRedWool.m_123341_(), groundPos.m_123342_() + 1, worldRedWool.m_123343_());
                // Only the lowest block of each column is reported as a root.
                rootPositions.add(bottomTrunkPos);
                for (int y = groundPos.m_123342_() + 1; y <= worldRedWool.m_123342_(); y++) {
                    BlockPos trunkPos = new BlockPos(worldRedWool.m_123341_(), y, worldRedWool.m_123343_());
                    logPositions.add(trunkPos);
                }
                for (int i = 1; i <= additionalHeight; i++) {
                    BlockPos trunkPos = worldRedWool.m_6630_(i);
                    logPositions.add(trunkPos);
                }
            }
        }
        // The setter writes through the level with the same flag as placement, so decorator blocks
        // land directly in the world.
        TreeDecorator.Context decoratorContext = new TreeDecorator.Context(level, (pos, state) -> level.m_7731_(pos, state, 3), random, logPositions, leavesPositions, rootPositions);
        for (TreeDecorator decorator : config.decorators()) {
            decorator.m_214187_(decoratorContext);
        }
    }

    /**
     * Each collected ground position passes the chance test on its own. The decoration goes into
     * the position one above it, and canPlaceDecoration can still refuse it there.
     */
    private void placeGroundDecoration(WorldGenLevel level, BlockPos center, 
                                     CustomTreeConfiguration.GroundDecoration decoration, RandomSource random, int additionalHeight,
                                     Rotation rotation, TreeDataManager.TreeTemplate treeTemplate, CustomTreeConfiguration config) {
        
        Set<BlockPos> groundPositions = collectGroundPositions(level, center, treeTemplate, rotation, additionalHeight, decoration.radius(), config);
        for (BlockPos groundPos : groundPositions) {
            // Example with placementChance 0.3: a draw of 0.45 skips the spot, a draw of 0.2 goes
            // on to placement.
            if (random.m_188500_() > decoration.placementChance()) {
                continue;
            }
            BlockPos decorationPos = groundPos.m_7494_();
            placeDecorationBlockAt(level, decorationPos, decoration, random);
        }
    }

    /**
     * For every position from getAllLogPositions, finds ground within ten blocks below and adds
     * the spot pattern around it. The set merges spots shared by neighbouring logs. Logs with no
     * ground found contribute nothing.
     */
    private Set<BlockPos> collectGroundPositions(WorldGenLevel level, BlockPos center, 
                                               TreeDataManager.TreeTemplate treeTemplate, Rotation rotation, int additionalHeight, 
                                               int radius, CustomTreeConfiguration config) {
        Set<BlockPos> positions = new HashSet<>();
        Set<BlockPos> logPositions = getAllLogPositions(level, center, treeTemplate, rotation, additionalHeight, config);
        for (BlockPos logPos : logPositions) {
            BlockPos groundPos = findGroundUnderPosition(level, logPos);
            if (groundPos != null) {
                addVanillaStylePositions(level, groundPos, radius, positions);
            }
        }
        
        return positions;
    }

    /**
     * Only anchors and trunk columns are gathered, not the template's own log blocks. Without
     * trunkReplacement the set holds just the anchors, raised by additionalHeight.
     */
    private Set<BlockPos> getAllLogPositions(WorldGenLevel level, BlockPos center, 
                                           TreeDataManager.TreeTemplate treeTemplate, Rotation rotation, int additionalHeight,
                                           CustomTreeConfiguration config) {
        Set<BlockPos> logPositions = new HashSet<>();

        for (BlockPos redWoolRel : treeTemplate.anchors().redWoolPositions()) {
            BlockPos rotatedRedWool = redWoolRel.m_7954_(rotation);
            BlockPos worldRedWool = center.m_7918_(rotatedRedWool.m_123341_(), rotatedRedWool.m_123342_() + additionalHeight, rotatedRedWool.m_123343_());
            logPositions.add(worldRedWool);
        }
        if (config.trunkReplacement().isPresent()) {
            for (BlockPos redWoolRel : treeTemplate.anchors().redWoolPositions()) {
                BlockPos rotatedRedWool = redWoolRel.m_7954_(rotation);
                // The trunk column rises from the anchor as placed, which additionalHeight does not
                // lift.
                BlockPos worldRedWool = center.m_121955_(rotatedRedWool);
                BlockPos groundPos = findGroundForTrunk(level, worldRedWool);
                for (int y = groundPos.m_123342_() + 1; y <= worldRedWool.m_123342_(); y++) {
                    logPositions.add(new BlockPos(worldRedWool.m_123341_(), y, worldRedWool.m_123343_()));
                }
                for (int i = 1; i <= additionalHeight; i++) {
                    logPositions.add(worldRedWool.m_6630_(i));
                }
            }
        }
        return logPositions;
    }

    /**
     * Tests the start position itself first, then up to nine more positions going down. Returns
     * null when none passes isValidGroundBlock. The early break happens after stepping, so a
     * position at or below level.m_141937_() + 1 is never tested.
     */
    private BlockPos findGroundUnderPosition(WorldGenLevel level, BlockPos startPos) {
        BlockPos current = startPos;
        int maxSearchDepth = 10;
        
        for (int i = 0; i < maxSearchDepth; i++) {
            BlockState state = level.m_8055_(current);
            
            if (isValidGroundBlock(level, current, state)) {
                return current; 
            }
            
            current = current.m_7495_();
            
            if (current.m_123342_() <= level.m_141937_() + 1) {
                break;
            }
        }
        
        return null; 
    }



    // Adds fixed spots, random spots on the rim of an 8x8 area and a square of the given radius without its corners
    private void addVanillaStylePositions(WorldGenLevel level, BlockPos center, int radius, Set<BlockPos> positions) {
        
        // These four fixed positions are added without the ground test that the random and square
        // positions must pass.
        positions.add(center.m_122024_().m_122012_());
        positions.add(center.m_122030_(2).m_122012_());
        positions.add(center.m_122024_().m_122020_(2));
        positions.add(center.m_122030_(2).m_122020_(2));
        // Each draw picks one cell of an 8 by 8 grid, and only rim cells are kept. Example: 58
        // gives x 2, z 7, a rim cell, so the offset is (-1, 0, 4). 27 gives x 3, z 3, an inner
        // cell, and is dropped. These draws use the level's random, not the feature's.
        for (int i = 0; i < 5; i++) {
            int randomValue = level.m_213780_().m_188503_(64);
            int xOffset = randomValue % 8;
            int zOffset = randomValue / 8;
            if (xOffset == 0 || xOffset == 7 || zOffset == 0 || zOffset == 7) {
                BlockPos randomPos = center.m_7918_(-3 + xOffset, 0, -3 + zOffset);
                if (isValidGroundBlock(level, randomPos, level.m_8055_(randomPos))) {
                    positions.add(randomPos);
                }
            }
        }
        // The square covers (2 * radius + 1) squared cells minus the four corners. Radius 2 gives
        // 25 - 4 = 21 candidates. Radius 0 adds nothing, because its single cell matches the
        // corner test, and a negative radius runs no iterations.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (Math.abs(x) == radius && Math.abs(z) == radius) continue;
                BlockPos pos = center.m_7918_(x, 0, z);
                if (isValidGroundBlock(level, pos, level.m_8055_(pos))) {
                    positions.add(pos);
                }
            }
        }
    }

    /**
     * If the target holds the lower half of a two-part plant, the matching upper half above it is
     * cleared to Blocks.f_50016_ first, so no upper half is left standing over the new block.
     */
    private void placeDecorationBlockAt(WorldGenLevel level, BlockPos pos, 
                                    CustomTreeConfiguration.GroundDecoration decoration, RandomSource random) {
        if (!canPlaceDecoration(level, pos, decoration)) return;
        
        BlockState currentState = level.m_8055_(pos);
        if (isBottomPartOfDoublePlant(currentState)) {
            BlockPos topPos = pos.m_7494_();
            BlockState topState = level.m_8055_(topPos);
            if (isTopPartOfDoublePlant(topState)) {
                level.m_7731_(topPos, Blocks.f_50016_.m_49966_(), 3);
            }
        }

        BlockState decorationState = decoration.blockProvider().m_213972_(random, pos);

        level.m_7731_(pos, decorationState, 3);
    }

    /**
     * The property test runs first, so states without BlockStateProperties.f_61401_ return false
     * rather than being read.
     */
    private boolean isTopPartOfDoublePlant(BlockState state) {
        return state.m_61138_(BlockStateProperties.f_61401_) && 
            state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER;
    }


    private boolean isBottomPartOfDoublePlant(BlockState state) {
        return state.m_61138_(BlockStateProperties.f_61401_) && 
            state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER;
    }

    /**
     * Checks run in this order: the block below must be valid ground, neither position may match
     * m_278721_, and air or replaceable targets are accepted. Any other target is accepted only
     * when replaceSolidBlocks is set and it is in the listed tags or blocks.
     */
    private boolean canPlaceDecoration(WorldGenLevel level, BlockPos pos, 
                                     CustomTreeConfiguration.GroundDecoration decoration) {
        BlockState currentState = level.m_8055_(pos);
        BlockState belowState = level.m_8055_(pos.m_7495_());
        if (!isValidGroundBlock(level, pos.m_7495_(), belowState)) return false;
        if (currentState.m_278721_() || belowState.m_278721_()) return false;
        if (currentState.m_60795_() || currentState.m_247087_()) return true;
        if (decoration.replaceSolidBlocks()) {
            return currentState.m_204336_(BlockTags.f_13037_) ||
                   currentState.m_204336_(BlockTags.f_13104_) ||
                   currentState.m_204336_(BlockTags.f_13040_) ||
                   currentState.m_204336_(BlockTags.f_13041_) ||
                   currentState.m_60713_(Blocks.f_50034_) ||
                   currentState.m_60713_(Blocks.f_50359_) ||
                   currentState.m_60713_(Blocks.f_50035_) ||
                   currentState.m_60713_(Blocks.f_50360_) ||
                   currentState.m_60713_(Blocks.f_50036_) ||
                   currentState.m_60713_(Blocks.f_50072_) ||
                   currentState.m_60713_(Blocks.f_50073_);
        }
        return false;
    }

    /**
     * stateToPlace is not consulted, so the result depends only on the existing block and
     * canReplaceLeavesInWorld. Both template marker blocks are listed as overwritable.
     */
    private boolean canPlaceBlock(WorldGenLevel level, BlockPos pos, BlockState stateToPlace, CustomTreeConfiguration config) {
        BlockState existing = level.m_8055_(pos);
        if (existing.m_60795_()) return true;
        if (existing.m_247087_()) return true;
        if (config.canReplaceLeavesInWorld() && existing.m_204336_(BlockTags.f_13035_)) {
            return true;
        }
        if (isReplaceablePlantOrDecoration(existing)) return true;
        Block block = existing.m_60734_();
        if (block == Blocks.f_50108_ || block == Blocks.f_50041_) {
            return true;
        }
        if (existing.m_60713_(Blocks.f_50034_) || existing.m_60713_(Blocks.f_50359_) || existing.m_60713_(Blocks.f_50035_) || existing.m_60713_(Blocks.f_50360_)) {
            return true;
        }
        return false;
    }

    /**
     * If the block at pos is a replaceable plant, the block beneath it is tested with the default
     * ground list and generateOn is not consulted. Otherwise an empty generateOn falls back to the
     * default list, and a non-empty one needs at least one match.
     */
    private boolean isValidGround(WorldGenLevel level, BlockPos pos, CustomTreeConfiguration config, RandomSource random) {
        BlockState belowState = level.m_8055_(pos);
        
        if (isReplaceablePlantOrDecoration(belowState)) {
            BlockPos groundPos = pos.m_7495_(); 
            BlockState groundState = level.m_8055_(groundPos);
            return isValidGroundBlock(level, groundPos, groundState);
        }
        
        if (config.generateOn().isEmpty()) {
            return isValidGroundBlock(level, pos, belowState);
        }
        for (CustomTreeConfiguration.GenerationBlock genBlock : config.generateOn()) {
            if (genBlock.matches(level, pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by the ground check, which looks through these blocks, and by canPlaceBlock, which
     * lets the tree overwrite them.
     */
    private boolean isReplaceablePlantOrDecoration(BlockState state) {
        return state.m_204336_(BlockTags.f_13037_) || 
            state.m_204336_(BlockTags.f_13040_) || 
            state.m_204336_(BlockTags.f_13104_) || 
            state.m_204336_(BlockTags.f_13073_) || 
            state.m_60713_(Blocks.f_50036_) || 
            state.m_60713_(Blocks.f_50072_) || 
            state.m_60713_(Blocks.f_50073_) || 
            state.m_60713_(Blocks.f_50130_) || 
            state.m_60713_(Blocks.f_50128_) || 
            state.m_60734_() == Blocks.f_50191_ || 
            state.m_60734_() == Blocks.f_152475_ || 
            state.m_60734_() == Blocks.f_152548_;    
    }

    /**
     * Default ground list. It serves the origin check when generateOn is empty, the decoration
     * ground searches and the decoration support test.
     */
    private boolean isValidGroundBlock(WorldGenLevel level, BlockPos pos, BlockState state) {
        return state.m_204336_(BlockTags.f_144274_) || 
            state.m_60713_(Blocks.f_50069_) || 
            state.m_60713_(Blocks.f_50334_) || 
            state.m_60713_(Blocks.f_50122_) || 
            state.m_60713_(Blocks.f_50228_) || 
            state.m_60713_(Blocks.f_49994_) || 
            state.m_60713_(Blocks.f_49992_) || 
            state.m_60713_(Blocks.f_49993_) || 
            state.m_204336_(BlockTags.f_13061_) || 
            state.m_204336_(BlockTags.f_13062_);     
    }

    /**
     * Blocks.f_50108_ becomes the trunk replacement when one is configured; without one it goes
     * through applyReplacements like any other block. Blocks.f_50041_ is returned unchanged and
     * skips the property reset below. Every other result with BlockStateProperties.f_61362_ has it
     * forced to false.
     */
    private BlockState getFinalBlockState(BlockState original, Block originalBlock, CustomTreeConfiguration config, RandomSource random, BlockPos pos) {
        BlockState result;
        if (originalBlock == Blocks.f_50108_ && config.trunkReplacement().isPresent()) {
            result = config.trunkReplacement().get().to().m_213972_(random, pos);
        } else if (originalBlock == Blocks.f_50041_) {
            return original;
        } else {
            result = applyReplacements(original, config, random, pos);
        }
        if (result.m_61138_(BlockStateProperties.f_61362_)) {
            result = result.m_61124_(BlockStateProperties.f_61362_, false);
        }
        
        return result;
    }

    /**
     * The from provider is sampled and only its block is compared, so state properties do not
     * matter for the match. Trunk is checked before foliage, so a block matching both takes the
     * trunk replacement.
     */
    private BlockState applyReplacements(BlockState original, CustomTreeConfiguration config, RandomSource random, BlockPos pos) {
        Block block = original.m_60734_();
        if (config.trunkReplacement().isPresent()) {
            BlockState fromState = config.trunkReplacement().get().from().m_213972_(random, pos);
            if (fromState.m_60734_() == block) {
                BlockState replacement = config.trunkReplacement().get().to().m_213972_(random, pos);
                return copyCompatibleProperties(original, replacement);
            }
        }
        if (config.foliageReplacement().isPresent()) {
            BlockState fromState = config.foliageReplacement().get().from().m_213972_(random, pos);
            if (fromState.m_60734_() == block) {
                BlockState replacement = config.foliageReplacement().get().to().m_213972_(random, pos);
                return copyCompatibleProperties(original, replacement);
            }
        }
        return original;
    }

    /**
     * Starts from the replacement and copies over each property the original also carries;
     * properties the replacement lacks are dropped. Example: an original with property P set to v
     * and a replacement that also has P gives the replacement with P = v.
     */
    private BlockState copyCompatibleProperties(BlockState original, BlockState replacement) {
        BlockState result = replacement;
        for (Property<?> originalProperty : original.m_61147_()) {
            if (replacement.m_61138_(originalProperty)) {
                result = copyPropertyValue(original, result, originalProperty);
            }
        }
        return result;
    }

    /**
     * The type parameter binds the wildcard property so that the get and set type-check. Any
     * exception leaves the target state unchanged instead of aborting placement.
     */
    private static <T extends Comparable<T>> BlockState copyPropertyValue(BlockState source, BlockState target, Property<T> property) {
        try {
            return target.m_61124_(property, source.m_61143_(property));
        } catch (Exception e) {
            return target;
        }
    }

    /**
     * Tests up to eight positions, starting just under startPos and staying above
     * level.m_141937_(). Example: anchor at y 70 with solid ground at y 66 returns y 66 after four
     * checks. It returns startPos when nothing qualifies, which empties the callers' column loops.
     */
    private BlockPos findGroundForTrunk(WorldGenLevel level, BlockPos startPos) {
        BlockPos current = startPos.m_7495_(); 
        int maxTrunkLength = 8; 
        int blocksChecked = 0;
        
        while (current.m_123342_() > level.m_141937_() && blocksChecked < maxTrunkLength) {
            BlockState state = level.m_8055_(current);
            if (isSolidGroundBlock(level, current, state)) {
                return current; 
            }

            current = current.m_7495_();
            blocksChecked++;
        }
        return startPos;
    }

    /**
     * Unlike findGroundForTrunk, this tests startPos itself and searches up to 25 positions. If
     * the anchor itself qualifies, the caller reports a root one above it and no column logs. The
     * fallback is always three below startPos, because Math.min(3, 25) is 3, so the caller's
     * column then spans from two below the anchor up to it.
     */
    private BlockPos findActualGround(WorldGenLevel level, BlockPos startPos) {
        int maxSearchDepth = 25;
        int blocksChecked = 0;
        BlockPos current = startPos;
        
        while (current.m_123342_() > level.m_141937_() && blocksChecked < maxSearchDepth) {
            BlockState state = level.m_8055_(current);
            
            if (isValidGroundForDecorator(level, current, state)) {
                return current; 
            }
            
            current = current.m_7495_();
            blocksChecked++;
        }
        return startPos.m_6625_(Math.min(3, maxSearchDepth));
    }

    /**
     * The block must be solid (m_280296_), must not be in the leaves or log tag, and must be
     * neither a m_278721_ match nor air. This keeps decorator roots off the tree's own blocks.
     */
    private boolean isValidGroundForDecorator(WorldGenLevel level, BlockPos pos, BlockState state) {
        return state.m_280296_() && 
               !state.m_204336_(BlockTags.f_13035_) && 
               !state.m_204336_(BlockTags.f_13106_) && 
               !state.m_278721_() && 
               !state.m_60795_();
    }

    /**
     * Each rejection returns early: air or replaceable first, then states failing m_60804_ at this
     * position, then m_278721_ matches. Last come the three excluded tags and Blocks.f_50125_.
     */
    private boolean isSolidGroundBlock(WorldGenLevel level, BlockPos pos, BlockState state) {
        if (state.m_60795_() || state.m_247087_()) return false;
        if (!state.m_60804_(level, pos)) return false;

        if (state.m_278721_()) return false;
        return !state.m_204336_(BlockTags.f_13041_) && 
            !state.m_204336_(BlockTags.f_13104_) &&
            !state.m_204336_(BlockTags.f_13073_) && 
            state.m_60734_() != Blocks.f_50125_; 
    }


}
