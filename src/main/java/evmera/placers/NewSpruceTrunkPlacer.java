/*
 * Builds a tree from a column and stacked, narrowing leaf discs topped by a pointed tip, either
 * once or, with thick_trunk, four times on a 2×2 square of bases. m_213934_ calls
 * generateSingleSpruceTree for each base, which draws each disc through
 * generateLeafLayerCircleNoise, which in turn sends chosen cells to placeLeafIfValid. Leaves go
 * through the same blockSetter as the trunk.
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

public class NewSpruceTrunkPlacer extends TrunkPlacer {
    /**
     * Adds an optional thick_trunk flag, false when missing, to the fields from m_70305_; the
     * field order must match the constructor's parameters.
     */
    public static final Codec<NewSpruceTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> m_70305_(instance)
        .and(Codec.BOOL.fieldOf("thick_trunk").orElse(false).forGetter(o -> o.thickTrunk))
        .apply(instance, NewSpruceTrunkPlacer::new));
    /**
     * When true, m_213934_ grows four overlapping single trees rather than widening one crown.
     */
    private final boolean thickTrunk;

    public NewSpruceTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, boolean thickTrunk) {
        super(baseHeight, heightRandA, heightRandB);
        this.thickTrunk = thickTrunk;
    }

    protected TrunkPlacerType<?> m_7362_() {
        return EvmeraTreePlacers.NEW_SPRUCE_TRUNK_PLACER.get();
    }

    /**
     * For a thick trunk the bases are groundPos, groundPos.m_122029_(), groundPos.m_122019_() and
     * both applied, each with its own full crown, but the single returned attachment uses only
     * groundPos.
     */
    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos groundPos, TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();
        int treeHeight = freeTreeHeight;
        if (thickTrunk) {
            generateSingleSpruceTree(level, blockSetter, random, treeHeight, groundPos, config);
            generateSingleSpruceTree(level, blockSetter, random, treeHeight, groundPos.m_122029_(), config);
            generateSingleSpruceTree(level, blockSetter, random, treeHeight, groundPos.m_122019_(), config);
            generateSingleSpruceTree(level, blockSetter, random, treeHeight, groundPos.m_122029_().m_122019_(), config);
        } else {
            generateSingleSpruceTree(level, blockSetter, random, treeHeight, groundPos, config);
        }

        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(groundPos.m_6630_(treeHeight), 0, false));
        return foliageAttachments;
    }

    /**
     * Column positions failing m_226184_ are skipped without ending the loop, so leaves still form
     * over a broken column. Every layer draws from treeRandom in sequence, so adding or moving a
     * layer changes the noise of all later layers.
     */
    private void generateSingleSpruceTree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos groundPos, TreeConfiguration config) {
        for(int i = 0; i < treeHeight; ++i) {
            BlockPos logPos = groundPos.m_6630_(i);
            if (m_226184_(level, logPos)) {
                m_226187_(level, blockSetter, random, logPos, config);
            }
        }
        long seed = groundPos.m_121878_();
        // A separate RandomSource seeded from groundPos.m_121878_() plus a draw from random drives
        // isWide and all leaf noise, so each base of a thick tree gets its own crown.
        RandomSource treeRandom = RandomSource.m_216335_(seed + random.m_188505_());

        // 1/3 chance to have wider leaf layer
        boolean isWide = treeRandom.m_188503_(3) == 0;
        
        // After each tier leafRadius moves a third of the way toward finalRadius: 4.5, then about
        // 3.83, then about 3.39, nearing 2.5 without reaching it.
        double leafRadius = 4.5;
        double finalRadius = 2.5;
        
        // h0 is the first tier's height above the base. Below 16 it is 3 or 4: height 12 gives
        // progress 0.5 and h0 4, and heights of 8 or less clamp to 3. From 16 it runs 5 to 9:
        // height 23 gives progress 0.5 and h0 7, and 30 or more clamps to 9.
        int h0;
        if (treeHeight < 16) {

            float progress = (float)(treeHeight - 8) / 8.0F;
            progress = Math.max(0.0F, Math.min(1.0F, progress));
            
            h0 = 3 + (int)(progress * 2.0F);
        } else {

            float progress = (float)(treeHeight - 16) / 14.0F;
            progress = Math.max(0.0F, Math.min(1.0F, progress));
            
            h0 = 5 + (int)(progress * 4.0F);
        }
        
        int currentY = groundPos.m_123342_() + h0;
        int centerX = groundPos.m_123341_();
        int centerZ = groundPos.m_123343_();
        
        // Without isWide a tier places r, r-1 and r-1.5 on three levels but advances only two, so
        // the next tier's widest disc overwrites the previous top level; with isWide it places
        // r+1, r and r-1 and advances three. Only a tier's start is checked, so the last tier can
        // reach into the tip's levels.
        while(currentY < groundPos.m_123342_() + treeHeight - 2) {

            if (isWide) {
                generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, currentY, centerZ), leafRadius + 1.0);
                ++currentY;
            }

            generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, currentY, centerZ), leafRadius);
            ++currentY;

            generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, currentY, centerZ), leafRadius - 1.0);
            
            if (!isWide) {

                ++currentY;
                generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, currentY, centerZ), leafRadius - 1.5);
            }
            
            leafRadius -= (leafRadius - finalRadius) / 3.0F;

            if (isWide) {
                ++currentY;
            }
        }

        // The tip starts two levels below base plus treeHeight wherever the loop ended; the extra
        // 2.0 disc makes a wide tree's tip one level taller.
        int topStartY = groundPos.m_123342_() + treeHeight - 2;
        
        if (isWide) {
            generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, topStartY, centerZ), 2.0);
            ++topStartY;
        }
        
        generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, topStartY, centerZ), 1.5);
        ++topStartY;
        
        generateLeafLayerCircleNoise(level, blockSetter, treeRandom, config, new BlockPos(centerX, topStartY, centerZ), 1.0);
        ++topStartY;
        
        placeLeafIfValid(level, blockSetter, treeRandom, config, new BlockPos(centerX, topStartY, centerZ));
        ++topStartY;
        
        placeLeafIfValid(level, blockSetter, treeRandom, config, new BlockPos(centerX, topStartY, centerZ));
    }

    /**
     * Taking the ceiling of both bounds still covers the disc: center x 10 with radius 4.5 gives x
     * from 6 to 15, and 15 then fails the distance test. Cells within radius-1 always pass, the
     * outer band only when random.m_188503_(2) is 0; radius 1.0 gives the center plus some of its
     * four neighbours.
     */
    private void generateLeafLayerCircleNoise(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, BlockPos center, double radius) {
        int centerX = center.m_123341_();
        int centerY = center.m_123342_();
        int centerZ = center.m_123343_();
        int minX = (int)Math.ceil(centerX - radius);
        int maxX = (int)Math.ceil(centerX + radius);
        int minZ = (int)Math.ceil(centerZ - radius);
        int maxZ = (int)Math.ceil(centerZ + radius);

        for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
                double dz = z - centerZ;
                double dx = x - centerX;
                double distanceSq = dz * dz + dx * dx;
                if (distanceSq <= radius * radius && (distanceSq <= (radius - 1.0) * (radius - 1.0) || random.m_188503_(2) == 0)) {
                    BlockPos leafPos = new BlockPos(x, centerY, z);
                    placeLeafIfValid(level, blockSetter, random, config, leafPos);
                }
            }
        }
    }

    /**
     * Only positions passing m_213554_ get leaves, with the state chosen by config.f_161213_ from
     * the caller's random.
     */
    private void placeLeafIfValid(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, BlockPos pos) {
        if (m_213554_(level, pos)) {
            BlockState leaves = config.f_161213_.m_213972_(random, pos);
            // Set through the trunk setter, these leaves count as trunk in the game's leaf pass,
            // which gives them no distance; they are placed at distance 1 so that they do not
            // decay.
            blockSetter.accept(pos, leaves.m_61138_(LeavesBlock.f_54418_) ? leaves.m_61124_(LeavesBlock.f_54418_, 1) : leaves);
        }

    }
}
