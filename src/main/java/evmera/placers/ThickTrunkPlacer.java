package evmera.placers;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * Builds a straight 2x2 trunk: pos and its east, south and south-east columns, each on dirt.
 */
public class ThickTrunkPlacer extends TrunkPlacer {
	/**
	 * Only the three height fields from m_70305_.
	 */
	public static final Codec<ThickTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) -> {
		return m_70305_(instance).apply(instance, ThickTrunkPlacer::new);
	});

	public ThickTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> m_7362_() {
		return EvmeraTreePlacers.THICK_TRUNK_PLACER.get();
	}

	/**
	 * Fills layers 0 to freeTreeHeight - 1 of the four columns, each log only where m_226187_
	 * accepts it. The one attachment sits just above the trunk at pos's column, radius 0, marked as a
	 * 2x2 trunk.
	 */
	@Override
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		BlockPos below = pos.m_7495_();
		m_226169_(level, blockSetter, random, below, config);
		m_226169_(level, blockSetter, random, below.m_122029_(), config);
		m_226169_(level, blockSetter, random, below.m_122019_(), config);
		m_226169_(level, blockSetter, random, below.m_122019_().m_122029_(), config);

		for (int y = 0; y < freeTreeHeight; y++) {
			BlockPos layer = pos.m_6630_(y);
			m_226187_(level, blockSetter, random, layer, config);
			m_226187_(level, blockSetter, random, layer.m_122029_(), config);
			m_226187_(level, blockSetter, random, layer.m_122019_(), config);
			m_226187_(level, blockSetter, random, layer.m_122019_().m_122029_(), config);
		}
		return ImmutableList.of(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight), 0, true));
	}
}
