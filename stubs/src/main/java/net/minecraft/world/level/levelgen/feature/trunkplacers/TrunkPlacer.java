// Stand-in for Minecraft 1.20.1's TrunkPlacer, not the real class: places a tree's trunk and
// says where its foliage goes. Read from data by its registered "type".
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
    public static final Codec<TrunkPlacer> CODEC =
            BuiltInRegistries.registry(Registries.f_256963_).m_194605_().dispatch(TrunkPlacer::m_7362_, TrunkPlacerType::codec);

    /** baseHeight */
    protected final int f_70263_;
    /** heightRandA */
    protected final int f_70264_;
    /** heightRandB */
    protected final int f_70265_;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.f_70263_ = baseHeight;
        this.f_70264_ = heightRandA;
        this.f_70265_ = heightRandB;
    }

    /** trunkPlacerParts: base_height (0 to 32), height_rand_a and height_rand_b (0 to 24) */
    protected static <P extends TrunkPlacer> Products.P3<P, Integer, Integer, Integer> m_70305_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                Codec.intRange(0, 32).fieldOf("base_height").forGetter(p -> p.f_70263_),
                Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(p -> p.f_70264_),
                Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(p -> p.f_70265_));
    }

    /** type */
    protected abstract TrunkPlacerType<?> m_7362_();

    /** placeTrunk: the trunk of freeTreeHeight from pos, returning the places its foliage goes */
    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
            RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config);

    /** getTreeHeight: base_height plus two draws up to height_rand_a and height_rand_b */
    public int m_226153_(RandomSource random) { return f_70263_ + random.m_188503_(f_70264_ + 1) + random.m_188503_(f_70265_ + 1); }

    /** setDirtAt: dirt under the trunk, where the ground is not dirt already (grass turns to dirt), or always with force_dirt */
    protected static void m_226169_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
            BlockPos pos, TreeConfiguration config) {
        if (config.forceDirt || !level.m_7433_(pos, state -> state.m_204336_(BlockTags.f_144274_) && !state.m_60713_(Blocks.f_50440_))) {
            blockSetter.accept(pos, config.dirtProvider.m_213972_(random, pos));
        }
    }

    /** placeLog */
    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
            BlockPos pos, TreeConfiguration config) {
        return m_226175_(level, blockSetter, random, pos, config, Function.identity());
    }

    /** placeLog with the trunk state changed, as to turn a branch's axis; only where a tree may grow */
    protected boolean m_226175_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
            BlockPos pos, TreeConfiguration config, Function<BlockState, BlockState> propertySetter) {
        if (!m_213554_(level, pos)) return false;
        blockSetter.accept(pos, propertySetter.apply(config.trunkProvider.m_213972_(random, pos)));
        return true;
    }

    /** validTreePos */
    protected boolean m_213554_(LevelSimulatedReader level, BlockPos pos) { return TreeFeature.validTreePos(level, pos); }

    /** isFree: a tree may grow there, or it is a log already */
    public boolean m_226184_(LevelSimulatedReader level, BlockPos pos) {
        return m_213554_(level, pos) || level.m_7433_(pos, state -> state.m_204336_(BlockTags.f_13106_));
    }
}
