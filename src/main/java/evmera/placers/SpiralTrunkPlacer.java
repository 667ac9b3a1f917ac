/*
 * Builds a tree trunk whose logs trace a one-block circle around the starting column as they rise,
 * and returns a single foliage attachment. m_213934_ first calls m_226169_ at pos.m_7495_(), then
 * places one log per level for freeTreeHeight levels, and returns the list.
 */
package evmera.placers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.ArrayList;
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

public class SpiralTrunkPlacer extends TrunkPlacer {
	/**
	 * Decodes through the builder from the inherited m_70305_ helper, whose three values feed the
	 * three-int constructor, so this placer has no settings of its own.
	 */
	public static final Codec<SpiralTrunkPlacer> CODEC =
		RecordCodecBuilder.create(builder -> m_70305_(builder).apply(builder, SpiralTrunkPlacer::new));

	public SpiralTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> m_7362_() {
		return EvmeraTreePlacers.SPIRAL_TRUNK_PLACER.get();
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		m_226169_(level, blockSetter, random, pos.m_7495_(), config);
		List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();
		int x, z;

		for (int height = 0; height < freeTreeHeight; ++height) {
			// Each log is shifted by one block around the center, following a circle as it rises
			double angle = (double)height * 0.5f;
			x = (int) Math.round(Math.cos(angle));
			z = (int) Math.round(Math.sin(angle));
			BlockPos trunkPos = pos.m_6630_(height).m_7918_(x, 0, z);
			m_226187_(level, blockSetter, random, trunkPos, config);
		}

		// The attachment sits at freeTreeHeight on the original column, not on the shifted log,
		// with radius offset 0.
		foliageAttachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight), 0, false));

		return foliageAttachments;
	}
}
