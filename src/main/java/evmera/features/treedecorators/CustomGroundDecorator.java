/*
 * Scatters one configured block over the ground around a generated tree. m_214187_ takes two
 * sources of centres: for each log, findGroundBelow searches a short way down for a ground block,
 * and for each root, the position under it is used directly. addDecorationAround then walks a
 * square of the configured radius around each centre and rolls the placement chance per cell. It
 * checks the spot above the ground with canPlaceDecoration and places through
 * placeDecorationBlock, which first replaces the upper half of a double plant standing there.
 */
package evmera.features.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreeDecorators;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class CustomGroundDecorator extends TreeDecorator {
    /**
     * Each field uses orElse, so a missing or unreadable value falls back to chance 0.5, radius 3
     * or no vegetation replacement. Unlike the other decorators here, chance and radius have no
     * range limit.
     */
    public static final Codec<CustomGroundDecorator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BuiltInRegistries.f_256975_.m_194605_().fieldOf("block").forGetter(d -> d.decorationBlock),
                    Codec.FLOAT.fieldOf("placement_chance").orElse(0.5F).forGetter(d -> d.placementChance),
                    Codec.INT.fieldOf("radius").orElse(3).forGetter(d -> d.radius),
                    Codec.BOOL.fieldOf("replace_vegetation").orElse(false).forGetter(d -> d.replaceVegetation)
            ).apply(instance, CustomGroundDecorator::new));

    private final Block decorationBlock;
    private final float placementChance;
    private final int radius;
    private final boolean replaceVegetation;

    public CustomGroundDecorator(Block decorationBlock, float placementChance, int radius, boolean replaceVegetation) {
        this.decorationBlock = decorationBlock;
        this.placementChance = placementChance;
        this.radius = radius;
        this.replaceVegetation = replaceVegetation;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return EvmeraTreeDecorators.CUSTOM_GROUND_DECORATOR.get();
    }

    public void m_214187_(TreeDecorator.Context context) {
        RandomSource random = context.m_226067_();
        LevelSimulatedReader level = context.m_226058_();

        // Each log that finds ground adds its own round around that position, so logs whose
        // searches reach the same ground position repeat the chances there.
        for (BlockPos logPos : context.m_226068_()) {
            BlockPos groundPos = findGroundBelow(level, logPos);
            if (groundPos == null) continue;

            addDecorationAround(context, level, groundPos, random);
        }

        // Root centres are not checked for ground here. canPlaceDecoration still tests the block
        // under every target cell.
        for (BlockPos rootPos : context.m_226070_()) {
            addDecorationAround(context, level, rootPos.m_7495_(), random);
        }
    }

    private BlockPos findGroundBelow(LevelSimulatedReader level, BlockPos startPos) {
        // The search starts one below the log and checks at most 10 positions. A log at Y 70 tests
        // Y 69 down to 60, and the method returns null if none of them is ground.
        BlockPos current = startPos.m_7495_();
        int maxSearch = 10;

        for (int i = 0; i < maxSearch; i++) {
            if (level.m_7433_(current, this::isValidGroundBlock)) {
                return current;
            }

            current = current.m_7495_();
            // The search stops early once it passes below Y -64, so a log at Y -60 tests only Y
            // -61 to -64.
            if (current.m_123342_() < -64) {
                break;
            }
        }
        return null;
    }

    private void addDecorationAround(TreeDecorator.Context context, LevelSimulatedReader level,
                                     BlockPos center, RandomSource random) {
        // The area is a square of side 2r+1 without its four corners. Radius 3 gives 49 cells
        // minus 4, so 45 candidates at the centre's Y. With radius 0 the single cell counts as a
        // corner and nothing is placed, and a negative radius runs no iterations.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // The corner test comes first, so corners consume no random draw. A cell is kept
                // when the draw is at most placementChance, so 1 keeps every cell and 0 keeps only
                // a draw of exactly zero.
                if ((Math.abs(x) == radius && Math.abs(z) == radius) || random.m_188501_() > placementChance) {
                    continue;
                }

                BlockPos groundPos = center.m_7918_(x, 0, z);

                // The decoration goes one block above the ground cell, so the centre's Y must be
                // at ground level for cells to qualify.
                BlockPos decorationPos = groundPos.m_7494_();

                if (canPlaceDecoration(level, decorationPos)) {
                    placeDecorationBlock(context, level, decorationPos, random);
                }
            }
        }
    }

    private boolean isValidGroundBlock(BlockState state) {
        // Ground means one of three tags or one of seven listed blocks. The same test gates both
        // the downward search and each placement.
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

    private boolean canPlaceDecoration(LevelSimulatedReader level, BlockPos pos) {
        // The nested state tests let the inner check see both the ground state and the target
        // state. The outer result is whatever the inner predicate returns, or false when the
        // ground fails.
        return level.m_7433_(pos.m_7495_(), belowState -> {

            if (!isValidGroundBlock(belowState)) {
                return false;
            }

            return level.m_7433_(pos, currentState -> {

                // If m_278721_ holds on either state, the cell is ruled out before any other test.
                if (currentState.m_278721_() || belowState.m_278721_()) {
                    return false;
                }

                // Cells passing m_60795_ or m_247087_ are accepted whatever replaceVegetation
                // says.
                if (currentState.m_60795_() || currentState.m_247087_()) {
                    return true;
                }

                // With replaceVegetation, states in two tags or seven listed blocks can also be
                // overwritten. Otherwise any other occupied cell is refused.
                if (replaceVegetation) {
                    return currentState.m_204336_(BlockTags.f_13041_) ||
                            currentState.m_204336_(BlockTags.f_13104_) ||
                            currentState.m_60713_(Blocks.f_50034_) ||
                            currentState.m_60713_(Blocks.f_50359_) ||
                            currentState.m_60713_(Blocks.f_50035_) ||
                            currentState.m_60713_(Blocks.f_50360_) ||
                            currentState.m_60713_(Blocks.f_50036_) ||
                            currentState.m_60713_(Blocks.f_50072_) ||
                            currentState.m_60713_(Blocks.f_50073_);
                }
                return false;
            });
        });
    }

    private void placeDecorationBlock(TreeDecorator.Context context, LevelSimulatedReader level,
                                      BlockPos pos, RandomSource random) {
        // The predicate is used only to read states and always returns false. When the target is a
        // lower double-plant half with its upper half above it, that upper half is set to the
        // default state of Blocks.f_50016_ before the new block replaces the lower one.
        level.m_7433_(pos, currentState -> {
            if (isBottomPartOfDoublePlant(currentState)) {
                BlockPos topPos = pos.m_7494_();
                level.m_7433_(topPos, topState -> {
                    if (isTopPartOfDoublePlant(topState)) {
                        context.m_226061_(topPos, Blocks.f_50016_.m_49966_());
                    }
                    return false;
                });
            }
            return false;
        });

        BlockState decorationState = decorationBlock.m_49966_();

        // Only the default state is adjusted: a direction property is pointed UP, and a
        // double-block half property is set to LOWER.
        if (decorationState.m_61138_(BlockStateProperties.f_61372_)) {
            decorationState = decorationState.m_61124_(BlockStateProperties.f_61372_, Direction.UP);
        }

        if (decorationState.m_61138_(BlockStateProperties.f_61401_)) {
            decorationState = decorationState.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER);
        }

        context.m_226061_(pos, decorationState);
    }

    private boolean isTopPartOfDoublePlant(BlockState state) {
        return state.m_61138_(BlockStateProperties.f_61401_) &&
                state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER;
    }

    private boolean isBottomPartOfDoublePlant(BlockState state) {
        return state.m_61138_(BlockStateProperties.f_61401_) &&
                state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER;
    }

    /**
     * These getters expose the decoded settings unchanged.
     */
    public Block getDecorationBlock() {
        return decorationBlock;
    }

    public float getPlacementChance() {
        return placementChance;
    }

    public int getRadius() {
        return radius;
    }

    public boolean shouldReplaceVegetation() {
        return replaceVegetation;
    }
}
