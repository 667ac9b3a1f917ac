/*
 * Places foliage for a narrow, spindle-shaped crown: m_213633_ samples a layer count from height,
 * stacks that many round layers on consecutive heights from a position derived from the
 * attachment, and sizes each layer with calculateLayerRadius. placeFoliageLayer fills each disc
 * with a density that thins slightly toward the rim, and three single positions at and offset from
 * the attachment form the cap. Every block goes through m_272253_.
 */
package evmera.placers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class CypressFoliagePlacer extends FoliagePlacer {
    /**
     * Combines the base-class fields from m_68573_ with the height provider, matching the three
     * constructor parameters in order.
     */
    public static final Codec<CypressFoliagePlacer> CODEC = RecordCodecBuilder.create(instance ->
            m_68573_(instance).and(
                    IntProvider.f_146531_.fieldOf("height").forGetter(placer -> placer.height)
            ).apply(instance, CypressFoliagePlacer::new)
    );

    private final IntProvider height;

    public CypressFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider height) {
        super(radius, offset);
        this.height = height;
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return EvmeraTreePlacers.CYPRESS_FOLIAGE_PLACER.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
                             TreeConfiguration config, int freeTreeHeight, FoliageAttachment attachment,
                             int foliageHeight, int foliageRadius, int offset) {

        int layerCount = height.m_214085_(random);

        BlockPos trunkTop = attachment.m_161451_();
        BlockPos foliageStartPos = trunkTop.m_6625_(layerCount - 1);

        for (int y = 0; y < layerCount; y++) {
            // progress runs from 0 to just under 1; with layerCount 10, layers 0-1 fall under 0.2,
            // layers 2-6 under 0.7 and layers 7-9 above, so with foliageRadius 3 the radii are 1,
            // 3 and 1.
            float progress = (float) y / layerCount;

            int layerRadius = calculateLayerRadius(progress, foliageRadius);

            // Always true, so every layer skips its center column.
            boolean trunkInCenter = true;

            placeFoliageLayer(level, foliageSetter, random, config,
                    foliageStartPos.m_6630_(y), layerRadius, 1.0f, trunkInCenter);
        }

        // Cap
        this.m_272253_(level, foliageSetter, random, config, trunkTop.m_6630_(1));
        this.m_272253_(level, foliageSetter, random, config, trunkTop.m_6630_(2));
        this.m_272253_(level, foliageSetter, random, config, trunkTop);
    }

    @Override
    public int m_214116_(RandomSource random, int freeTreeHeight, TreeConfiguration config) {
        // Draws a fresh sample from height, separate from the one m_213633_ draws, so the two
        // counts can differ.
        return height.m_214085_(random);
    }

    private void placeFoliageLayer(LevelSimulatedReader level, FoliageSetter foliageSetter,
                                   RandomSource random, TreeConfiguration config,
                                   BlockPos layerCenter, int radius, float density, boolean trunkInCenter) {

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                boolean isCenter = x == 0 && z == 0;

                if (trunkInCenter && isCenter) {
                    continue;
                }

                if (x*x + z*z <= radius*radius) {
                    float actualDensity = density;

                    // add some holes in the foliage
                    if (radius >= 2) {
                        float distance = (float)(x*x + z*z) / (radius*radius);
                        // Example: radius 3 at (3,0) gives distance 1 and density 0.8, at (2,2)
                        // distance 8/9 and about 0.82; radius 1 keeps the full density.
                        actualDensity = density * (1.0f - distance * 0.2f);
                    }

                    if (random.m_188501_() <= actualDensity) {
                        BlockPos foliagePos = layerCenter.m_7918_(x, 0, z);
                        this.m_272253_(level, foliageSetter, random, config, foliagePos);
                    }
                }
            }
        }
    }

    private int calculateLayerRadius(float progress, int maxRadius) {
        float radiusFactor;

        if (progress < 0.2f) {
            // narrow at bottom
            radiusFactor = 0.3f;
        } else if (progress < 0.7f) {
            // widest in middle
            radiusFactor = 1.0f;
        } else {
            // narrow at top
            radiusFactor =  0.3f;
        }

        // Math.max keeps every layer at radius 1 or more, so foliageRadius 0 or 1 gives radius-1
        // layers; foliageRadius 3 gives round(0.9)=1 at the ends.
        return Math.max(1, Math.round(maxRadius * radiusFactor));
    }

    @Override
    protected boolean m_214203_(RandomSource random, int localX, int localY, int localZ,
                                int radius, boolean giant) {

        // Returns false for every position, radius and giant flag.
        return false;
    }
}
