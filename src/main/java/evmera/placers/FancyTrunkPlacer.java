package evmera.placers;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.registry.EvmeraTreePlacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * Builds a single-column trunk with branches leaving it between two fractions of its height. Each
 * branch rises as it runs outward and ends in a foliage attachment; the trunk's top gets one too.
 */
public class FancyTrunkPlacer extends TrunkPlacer {
	/**
	 * Fields must match the constructor's parameter order. Heights are limited to 0–80 and branch
	 * height ratios to 0–1.
	 */
	public static final Codec<FancyTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) -> {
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
		).apply(instance, FancyTrunkPlacer::new);
	});

	private final float minBranchHeightRatio;
	private final float maxBranchHeightRatio;

	public FancyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, float minBranchHeightRatio, float maxBranchHeightRatio) {
		super(baseHeight, heightRandA, heightRandB);
		this.minBranchHeightRatio = minBranchHeightRatio;
		this.maxBranchHeightRatio = maxBranchHeightRatio;
	}

	public float getMinBranchHeightRatio() {
		return this.minBranchHeightRatio;
	}

	public float getMaxBranchHeightRatio() {
		return this.maxBranchHeightRatio;
	}

	@Override
	protected TrunkPlacerType<?> m_7362_() {
		return EvmeraTreePlacers.FANCY_TRUNK_PLACER.get();
	}

	/**
	 * One branch per four blocks of trunk, at least one. A branch starts at a random height between
	 * freeTreeHeight times the two ratios, so a 12-block trunk with ratios 0.5 and 0.8 branches at
	 * heights 6 to 9. The branch attachments come first, the top one at freeTreeHeight last, all
	 * with radius 0.
	 */
	@Override
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		m_226169_(level, blockSetter, random, pos.m_7495_(), config);
		for (int y = 0; y < freeTreeHeight; y++) {
			m_226187_(level, blockSetter, random, pos.m_6630_(y), config);
		}

		List<FoliagePlacer.FoliageAttachment> attachments = Lists.newArrayList();
		int lowestBranch = (int) (freeTreeHeight * this.minBranchHeightRatio);
		int highestBranch = (int) (freeTreeHeight * this.maxBranchHeightRatio);
		int branchCount = Math.max(1, freeTreeHeight / 4);
		for (int i = 0; i < branchCount; i++) {
			BlockPos branchStart = pos.m_6630_(Mth.m_216271_(random, lowestBranch, highestBranch));
			Direction direction = Direction.Plane.HORIZONTAL.m_235690_(random);
			BlockPos branchEnd = placeBranch(level, blockSetter, random, branchStart, direction, 2 + random.m_188503_(3), config);
			attachments.add(new FoliagePlacer.FoliageAttachment(branchEnd, 0, false));
		}
		attachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight), 0, false));
		return attachments;
	}

	/**
	 * Places length logs outward from the trunk, one block higher every two steps, each lying along
	 * the branch's axis. A length of 4 from y 6 puts logs at steps 1 to 4 and heights 6, 7, 7, 8.
	 * Returns the last position, whether or not a log could be placed there.
	 */
	private BlockPos placeBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos start, Direction direction, int length, TreeConfiguration config) {
		BlockPos current = start;
		for (int step = 1; step <= length; step++) {
			current = start.m_5484_(direction, step).m_6630_(step / 2);
			m_226175_(level, blockSetter, random, current, config, (state) -> state.m_263224_(RotatedPillarBlock.f_55923_, direction.m_122434_()));
		}
		return current;
	}
}
