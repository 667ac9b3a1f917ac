/*
 * Declares a foliage placer whose three overrides do nothing, return 7 and return false, so it
 * places no leaves itself; it carries a radius, an offset and a foliage height through its codec.
 */
package evmera.placers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class RedwoodFoliagePlacer extends FoliagePlacer {
    private final int foliageHeight;
    /**
     * foliage_height must lie between 0 and 16 inclusive, or decoding fails.
     */
    public static final Codec<RedwoodFoliagePlacer> CODEC = RecordCodecBuilder.create(instance -> m_68573_(instance)
        .and(Codec.intRange(0, 16).fieldOf("foliage_height").forGetter(p -> p.foliageHeight))
        .apply(instance, RedwoodFoliagePlacer::new));

    public RedwoodFoliagePlacer(IntProvider radius, IntProvider offset, int foliageHeight) {
        super(radius, offset);
        this.foliageHeight = foliageHeight;
    }

    protected FoliagePlacerType<?> m_5897_() {
        return EvmeraTreePlacers.REDWOOD_FOLIAGE_PLACER.get();
    }

    /**
     * Empty body: the attachment and every size argument are ignored, so nothing is placed here.
     */
    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random, TreeConfiguration config, int maxTreeHeight, FoliageAttachment attachment, int foliageHeight, int radius, int offset) {
    }

    /**
     * Returns 7 whatever the trunk height, random or config.
     */
    public int m_214116_(RandomSource random, int trunkHeight, TreeConfiguration config) {
        return 7;
    }

    protected boolean m_214203_(RandomSource random, int dx, int y, int dz, int radius, boolean giantTrunk) {
        return false;
    }
}
