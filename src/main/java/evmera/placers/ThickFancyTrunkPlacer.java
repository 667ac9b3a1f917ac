/*
 * Lets the parent FancyTrunkPlacer lay out its trunk and branches first, then thickens the trunk
 * up to one below the highest attachment the parent returned. Each thickened layer covers pos,
 * pos.m_122029_(), pos.m_122019_() and both offsets combined, and m_226169_ is applied under those
 * four positions. A single crown log then goes at offset (1, height, 1), and an attachment for it
 * is appended to a copy of the parent's list. The codec reads the heights and branch-height ratios
 * back from the parent.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class ThickFancyTrunkPlacer extends FancyTrunkPlacer {
	/**
	 * Rebuilds the parent's five constructor values in order: the heights come from the inherited
	 * f_70263_, f_70264_ and f_70265_, and the ratios from the parent's getters. A config value
	 * outside 0 to 80 or 0 to 1 fails to decode.
	 */
	public static final Codec<ThickFancyTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) -> {
		return instance.group(
			Codec.intRange(0, 80).fieldOf("base_height").forGetter((placer) -> {
				return placer.f_70263_;
			}),
			Codec.intRange(0, 80).fieldOf("height_rand_a").forGetter((placer) -> {
				return placer.f_70264_;
			}),
			Codec.intRange(0, 80).fieldOf("height_rand_b").forGetter((placer) -> {
				return placer.f_70265_;
			}),
			Codec.floatRange(0.0F, 1.0F).fieldOf("min_branch_height_ratio").forGetter((placer) -> {
				return placer.getMinBranchHeightRatio();
			}),
			Codec.floatRange(0.0F, 1.0F).fieldOf("max_branch_height_ratio").forGetter((placer) -> {
				return placer.getMaxBranchHeightRatio();
			})
		).apply(instance, ThickFancyTrunkPlacer::new);
	});
	
	public ThickFancyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, float minBranchHeightRatio, float maxBranchHeightRatio) {
		super(baseHeight, heightRandA, heightRandB, minBranchHeightRatio, maxBranchHeightRatio);
	}
	
	@Override
	protected TrunkPlacerType<?> m_7362_() {
		return EvmeraTreePlacers.THICK_FANCY_TRUNK_PLACER.get();
	}
	
	@Override
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		// This draw is made before super.m_213934_, so the parent reads the random source one draw
		// later; removing the line would change every tree generated for a given seed.
		int trunkHeight = freeTreeHeight + random.m_188503_(f_70264_ + 1) + f_70265_;
		List<FoliagePlacer.FoliageAttachment> attachments = super.m_213934_(level, blockSetter, random, freeTreeHeight, pos, config);
		// Starting from pos's own y means an empty attachment list gives a height of -1, so no
		// layers are thickened and the crown log goes to pos.m_7918_(1, -1, 1).
		int highestBranchY = pos.m_123342_();
		
		for (FoliagePlacer.FoliageAttachment attachment : attachments) {
			if (attachment.m_161451_().m_123342_() > highestBranchY) {
				highestBranchY = attachment.m_161451_().m_123342_();
			}
		}
		
		// For example, a highest attachment at pos.y + 12 gives a height of 11, so layers y = 0 to
		// 10 are thickened and the crown log goes to pos.m_7918_(1, 11, 1).
		placeThickTrunk(level, blockSetter, random, freeTreeHeight, pos, config, highestBranchY - pos.m_123342_() - 1);
		BlockPos crownLogPos = addCrownLog(level, blockSetter, random, freeTreeHeight, pos, config, highestBranchY - pos.m_123342_() - 1);
		return addCrownFoliage(attachments, crownLogPos);
	}
	
	/**
	 * m_226169_ is applied once to m_7495_ of each of the four footprint positions. Then, for each
	 * y below actualTrunkHeight, the same four positions are taken from pos.m_6630_(y).
	 */
	private void placeThickTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config, int actualTrunkHeight) {
		m_226169_(level, blockSetter, random, pos.m_7495_(), config);
		m_226169_(level, blockSetter, random, pos.m_122029_().m_7495_(), config);
		m_226169_(level, blockSetter, random, pos.m_122019_().m_7495_(), config);
		m_226169_(level, blockSetter, random, pos.m_122019_().m_122029_().m_7495_(), config);
		
		for (int y = 0; y < actualTrunkHeight; y++) {
			BlockPos currentPos = pos.m_6630_(y);
			placeThickTrunkLog(level, blockSetter, random, currentPos, config);
			placeThickTrunkLog(level, blockSetter, random, currentPos.m_122029_(), config);
			placeThickTrunkLog(level, blockSetter, random, currentPos.m_122019_(), config);
			placeThickTrunkLog(level, blockSetter, random, currentPos.m_122019_().m_122029_(), config);
		}
	}
	
	/**
	 * The position is returned even when m_226184_ rejects it, so the crown attachment is anchored
	 * there whether or not a log was placed.
	 */
	private BlockPos addCrownLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos basePos, TreeConfiguration config, int actualTrunkHeight) {
		BlockPos centerPos = basePos.m_7918_(1, actualTrunkHeight, 1);
		placeThickTrunkLog(level, blockSetter, random, centerPos, config);
		return centerPos;
	}
	
	/**
	 * Places only where m_226184_ accepts, with no canPlaceLog-style fallback, so cells that check
	 * rejects stay as they are.
	 */
	private void placeThickTrunkLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
		if (m_226184_(level, pos)) {
			m_226187_(level, blockSetter, random, pos, config);
		}
	}
	
	/**
	 * Copies the parent's list before adding, so the list that super.m_213934_ returned is left
	 * unchanged. The crown attachment always comes last, with 0 as its second argument.
	 */
	private List<FoliagePlacer.FoliageAttachment> addCrownFoliage(List<FoliagePlacer.FoliageAttachment> attachments, BlockPos crownPos) {
		List<FoliagePlacer.FoliageAttachment> newAttachments = Lists.newArrayList(attachments);
		newAttachments.add(new FoliagePlacer.FoliageAttachment(crownPos, 0, false));
		return newAttachments;
	}
}
