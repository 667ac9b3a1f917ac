/*
 * Turns each foliage attachment into one flat layer at the attachment's own height: a code,
 * foliageRadius plus attachment.m_68589_(), is mapped by getActualRadius to a radius, and every
 * grid cell inside that circle goes to m_272253_. Layers with a radius above 2 keep a solid inner
 * disc and a randomly thinned outer ring; smaller layers are filled completely. Codes 1 to 7 match
 * the values PoplarTrunkPlacer passes as the second argument of each attachment it builds.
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

public class PoplarFoliagePlacer extends FoliagePlacer {
    public static final Codec<PoplarFoliagePlacer> CODEC = RecordCodecBuilder.create(instance ->
        m_68573_(instance).apply(instance, PoplarFoliagePlacer::new)
    );

    public PoplarFoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return EvmeraTreePlacers.POPLAR_FOLIAGE_PLACER.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader level,
                           FoliagePlacer.FoliageSetter foliageSetter, RandomSource random,
                           TreeConfiguration config, int maxTreeHeight,
                           FoliagePlacer.FoliageAttachment attachment, int foliageHeight,
                           int foliageRadius, int offset) {
        BlockPos center = attachment.m_161451_();
        foliageRadius += attachment.m_68589_();
        System.out.println("Creating foliage at Y=" + center.m_123342_() + " with radius code=" + foliageRadius + 
                          " (actual=" + getActualRadius(foliageRadius) + ")");

        // A code of 0 or below bypasses the table and sets only center.
        if (foliageRadius <= 0) {
            this.m_272253_(level, foliageSetter, random, config, center);
            return;
        }

        double actualRadius = getActualRadius(foliageRadius);
        // Only the big layers (actual radius above 2) get random edges; the small ones, codes 1 to 3
        // and 5 to 7, are filled completely.
        boolean useRandomNoise = actualRadius > 2.0;
        // Worked example, code 4: radius 2.8, so the scan covers -3 to 3 and admits cells whose
        // squared distance is at most 7.84, that is 0, 1, 2, 4 and 5, 21 cells; corners at (2, 2)
        // with 8 stay out. The inner bound 1.8 squares to 3.24, so the 9 cells at 0, 1 and 2 are
        // always set and each of the other 12 only when random.m_188503_(2) returns 0.
        int radiusCeil = (int) Math.ceil(actualRadius);

        // 生成圆形树叶层
        for (int dx = -radiusCeil; dx <= radiusCeil; ++dx) {
            for (int dz = -radiusCeil; dz <= radiusCeil; ++dz) {
                double distanceSq = (double) dx * dx + (double) dz * dz;

                // 如果在圆形范围内，放置树叶
                if (distanceSq <= actualRadius * actualRadius) {
                    BlockPos leafPos = center.m_7918_(dx, 0, dz);

                    if (useRandomNoise) {
                        // 边缘添加一些随机性（仅限大层）
                        double innerRadius = Math.max(0, actualRadius - 1);

                        // 内层总是放置，外层随机放置
                        if (distanceSq <= innerRadius * innerRadius || random.m_188503_(2) == 0) {
                            this.m_272253_(level, foliageSetter, random, config, leafPos);
                        }
                    } else {
                        // 小层完全填充，不使用随机噪声
                        this.m_272253_(level, foliageSetter, random, config, leafPos);
                    }
                }
            }
        }
    }

    /**
     * 将半径代码转换为实际半径
     * 1 = 1.0 (最小层 Y层0)
     * 2 = 1.5 (最小层 Y层1)
     * 3 = 2.0 (最小层 Y层2)
     * 4 = 2.8 (大层)
     * 5 = 2.0 (顶部层 Y层4)
     * 6 = 1.5 (顶部层 Y层5)
     * 7 = 1.0 (顶部层 Y层6)
     * 其他 = 直接使用数字作为半径
     */
    private double getActualRadius(int radiusCode) {
        // Codes 1 to 3 and 7 to 5 hold the same values in reverse, so the bottom and top of the
        // crown taper alike; a code above 7 is used as the radius itself and so always gets the
        // noisy edge.
        switch (radiusCode) {
            case 1:
                return 1.0; // 最小层
            case 2:
                return 1.5; // 最小层
            case 3:
                return 2.0; // 最小层
            case 4:
                return 2.8; // 大层
            case 5:
                return 2.0; // 顶部层
            case 6:
                return 1.5; // 顶部层
            case 7:
                return 1.0; // 顶部层
            default:
                return radiusCode; // 直接使用数字
        }
    }

    /**
     * Returns 0 whatever the inputs, without drawing from random.
     */
    @Override
    public int m_214116_(RandomSource random, int trunkHeight, TreeConfiguration config) {
        return 0;
    }

    @Override
    protected boolean m_214203_(RandomSource random, int dx, int y, int dz, int radius, boolean giantTrunk) {
        return false; // 这个方法在普通单层树叶放置中不使用
    }
}
