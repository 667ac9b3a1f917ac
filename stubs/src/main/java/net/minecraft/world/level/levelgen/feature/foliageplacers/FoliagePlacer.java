// Stand-in for Minecraft 1.20.1's FoliagePlacer, not the real class: places a tree's leaves at
// each attachment its trunk placer returns. Read from data by its registered "type".
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
    public static final Codec<FoliagePlacer> CODEC =
            BuiltInRegistries.registry(Registries.f_256905_).m_194605_().dispatch(FoliagePlacer::m_5897_, FoliagePlacerType::codec);

    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    /** foliagePlacerParts: radius and offset, each 0 to 16 */
    protected static <P extends FoliagePlacer> Products.P2<P, IntProvider, IntProvider> m_68573_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                IntProvider.m_146545_(0, 16).fieldOf("radius").forGetter(p -> p.radius),
                IntProvider.m_146545_(0, 16).fieldOf("offset").forGetter(p -> p.offset));
    }

    /** type */
    protected abstract FoliagePlacerType<?> m_5897_();

    /** The leaves at one attachment, with this placer's offset drawn. */
    public void createFoliage(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random, TreeConfiguration config,
            int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
        m_213633_(level, foliageSetter, random, config, maxFreeTreeHeight, attachment, foliageHeight, foliageRadius, offset.m_214085_(random));
    }

    /** createFoliage */
    protected abstract void m_213633_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random, TreeConfiguration config,
            int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);

    /** foliageHeight */
    public abstract int m_214116_(RandomSource random, int height, TreeConfiguration config);

    /** The foliage radius of a tree, drawn once per tree. */
    public int foliageRadius(RandomSource random, int trunkHeight) { return radius.m_214085_(random); }

    /** shouldSkipLocation */
    protected abstract boolean m_214203_(RandomSource random, int dx, int y, int dz, int radius, boolean giantTrunk);

    /** tryPlaceLeaf: a leaf from the foliage provider where a tree may grow, waterlogged in water */
    protected static boolean m_272253_(LevelSimulatedReader level, FoliageSetter foliageSetter, RandomSource random,
            TreeConfiguration config, BlockPos pos) {
        if (!TreeFeature.validTreePos(level, pos)) return false;
        boolean water = level.m_142433_(pos, fluid -> fluid.m_76170_() && fluid.m_205070_(FluidTags.f_13131_));
        foliageSetter.set(pos, config.f_161213_.m_213972_(random, pos).m_263224_(BlockStateProperties.f_61362_, water));
        return true;
    }

    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);
    }

    /**
     * Where foliage goes: the position, a change to the radius there, and whether the trunk is 2x2
     * (the last for foliage placers that read it; the mod's do not).
     */
    public static final class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;

        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
            this.pos = pos;
            this.radiusOffset = radiusOffset;
        }

        /** pos */
        public BlockPos m_161451_() { return pos; }

        /** radiusOffset */
        public int m_68589_() { return radiusOffset; }
    }
}
