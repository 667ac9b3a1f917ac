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

/**
 * Builds a trunk that narrows with height, ring branches every three blocks from near the top
 * down, and leaf layers placed directly through blockSetter.
 */
public class FirTrunkPlacer extends TrunkPlacer {
	/**
	 * Both thickness fields accept only 1 or 2, and extra_branch_layers accepts 0 to 10. Fields
	 * after those from m_70305_ map in order onto the last three constructor parameters.
	 */
	public static final Codec<FirTrunkPlacer> CODEC = RecordCodecBuilder.create(
			(codecPlacer) -> m_70305_(codecPlacer).and(codecPlacer.group(
							Codec.intRange(1, 2).fieldOf("min_trunk_thickness").forGetter(placer -> placer.minTrunkThickness),
							Codec.intRange(1, 2).fieldOf("max_trunk_thickness").forGetter(placer -> placer.maxTrunkThickness),
							Codec.intRange(0, 10).fieldOf("extra_branch_layers").forGetter(placer -> placer.extraBranchLayers)
					)
			).apply(codecPlacer, FirTrunkPlacer::new));

	private final int minTrunkThickness;
	private final int maxTrunkThickness;
	private final int extraBranchLayers;

	public FirTrunkPlacer(int baseHeight, int randA, int randB, int minTrunkThickness, int maxTrunkThickness, int extraBranchLayers) {
		super(baseHeight, randA, randB);
		this.minTrunkThickness = minTrunkThickness;
		this.maxTrunkThickness = maxTrunkThickness;
		this.extraBranchLayers = extraBranchLayers;
	}

	protected TrunkPlacerType<?> m_7362_() {
		return EvmeraTreePlacers.FIR_TRUNK_PLACER.get();
	}

	/**
	 * Branch and crown leaves are set directly, so the returned list only ever holds the one top
	 * attachment with radius 0.
	 */
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {

		List<FoliagePlacer.FoliageAttachment> attachments = Lists.newArrayList();
		int treeHeight = freeTreeHeight;

		// Generate trunk
		this.generateTaperedTrunk(level, blockSetter, random, pos, treeHeight, config);

		// Generate branches
		this.generateBranches(level, blockSetter, random, pos, treeHeight, config);

		// Generate foliage
		this.generateFirTopFoliageLayers(level, blockSetter, random, config, pos, treeHeight);

		// One at the top so the top of the tree has leaves
		attachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(treeHeight), 0, false));

		return attachments;
	}

	private void generateTaperedTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos basePos, int treeHeight, TreeConfiguration config) {
		int trunkThickness = random.m_216339_(this.minTrunkThickness, this.maxTrunkThickness + 1);

		// Only a thickness of exactly 2 takes the 2x2 base and the plus-shaped trunk. Every other
		// value is treated as 1.
		if (trunkThickness == 2) {
			// Create a 2x2 dirt base
			for (int x = 0; x < 2; x++) {
				for (int z = 0; z < 2; z++) {
					this.m_226169_(level, blockSetter, random, basePos.m_7918_(x, -1, z), config);
				}
			}
		} else {
			// Create a 1x1 dirt base
			this.m_226169_(level, blockSetter, random, basePos.m_7918_(0, -1, 0), config);
		}

		// Taper angle: the radius shrinks linearly from 2.8 at the base to 0 at the top.
		double theta = Math.atan(2.8 / treeHeight);

		// y runs to treeHeight inclusive. There the radius is 0 and only the centre block passes
		// the distance test, so the trunk is treeHeight + 1 blocks tall.
		for (int y = 0; y <= treeHeight; y++) {
			// This reduces to 2.8 * (treeHeight - y) / treeHeight. With height 20 at y 10 it is
			// 1.4, and the scan reaches out to 2.
			double radius = (treeHeight - y) * Math.tan(theta);
			int intRadius = (int) Math.ceil(radius);

			// Determine the maximum horizontal offset based on trunk thickness.
			// For a 1-wide trunk (1x1), only allow x and z between -0 and 0 (just the center),
			// effectively creating a single column. For a thickness of 2, use a range of -1 to 1.
			int maxTrunkRadius = (trunkThickness == 1) ? 0 : 1;

			for (int x = -intRadius; x <= intRadius; x++) {
				for (int z = -intRadius; z <= intRadius; z++) {
					double distance = x * x + z * z;
					if (distance <= (radius * radius)) {
						// Enforce the trunk's horizontal width
						if (Math.abs(x) <= maxTrunkRadius && Math.abs(z) <= maxTrunkRadius) {

							if (trunkThickness == 2) {
								// Only place logs where x or z equals 0, giving a plus-shaped cross section.
								if (x == 0 || z == 0) {
									BlockPos logPos = basePos.m_7918_(x, y, z);
									// Each log is placed only where m_226184_ accepts the
									// position.
									if (m_226184_(level, logPos)) {
										this.m_226187_(level, blockSetter, random, logPos, config);
									}
								}
							} else {
								BlockPos logPos = basePos.m_7918_(x, y, z);
								if (m_226184_(level, logPos)) {
									this.m_226187_(level, blockSetter, random, logPos, config);
								}
							}
						}
					}
				}
			}
		}
	}

	private void generateBranches(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos basePos, int treeHeight, TreeConfiguration config) {
		int baseBranchLayers;
		double maxBranchLength; // Maximum length of big branches based on tree height.
		// Taller trees get more base layers and a longer length cap. The bands switch at 25, 35
		// and 45.
		if (treeHeight < 25) {
			baseBranchLayers = 3 + random.m_188503_(2); // 3-4 layers
			maxBranchLength = 4;
		} else if (treeHeight < 35) {
			baseBranchLayers = 4 + random.m_188503_(2); // 4-5 layers
			maxBranchLength = 5;
		} else if (treeHeight < 45) {
			baseBranchLayers = 5 + random.m_188503_(2); // 5-6 layers
			maxBranchLength = 6;
		} else {
			baseBranchLayers = 6 + random.m_188503_(2); // 6-7 layers
			maxBranchLength = 7;
		}

		int totalBranchLayers = baseBranchLayers + this.extraBranchLayers;

		// Start 5 blocks from the top of the tree.
		int h = treeHeight - 5;
		// Branch length starts at 2 and grows by one per layer down to the cap. A 30-tall tree
		// with cap 5 gets lengths 2, 3, 4, 5, 5 at heights 25, 22, 19, 16, 13.
		double r = 2; // Initialize branch length count
		for (int j = 0; j < totalBranchLayers; j += 1) {
			if (h >= 0 && h <= treeHeight) {
				double branchLength = Math.min(r, maxBranchLength);
				// Here h is relative to the base and is turned into an absolute y. The arguments
				// follow the xo, zo, h order of the callee.
				this.generateBranch(level, blockSetter, random, branchLength, basePos.m_123341_(), basePos.m_123343_(), basePos.m_123342_() + h, config);
			}
			h -= 3;
			if (r < maxBranchLength) {
				r++;
			}
			// The loop stops once the next layer would fall below 3. At height 20 only layers at
			// 15, 12, 9, 6 and 3 exist, however many were requested.
			if (h < 3) { // When reaching the bottom, stop once height is less than 3.
				break;
			}
		}
	}

	/**
	 * lr is always a whole number. The arms cover offsets 0 to lr - 1, so the centre block is
	 * offered four times on each pass.
	 */
	private void generateBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, double lr, int xo, int zo, int h, TreeConfiguration config) {
		// Generate the four cardinal wood arms of the horizontal branch.
		for (int i = 0; i < lr; i++) {
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo + i, h, zo), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo, h, zo + i), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo - i, h, zo), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo, h, zo - i), config);
		}

		// The eight extra blocks sit one step sideways at offset lr - 2. At lr 3 that offset is 1,
		// so each diagonal block is offered twice.
		if (lr >= 3) {
			int sideOffset = (int) lr - 2;
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo + sideOffset, h, zo + 1), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo + sideOffset, h, zo - 1), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo - sideOffset, h, zo + 1), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo - sideOffset, h, zo - 1), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo + 1, h, zo + sideOffset), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo - 1, h, zo + sideOffset), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo + 1, h, zo - sideOffset), config);
			this.placeIfFree(level, blockSetter, random, new BlockPos(xo - 1, h, zo - sideOffset), config);
		}

		// When lr is at least 2, generate three layers of leaves at different heights.
		// The foliagePos is offset by (lr - 2) from the branch center.
		// Each layer's radius is one smaller than the one below it.
		if (lr >= 2) {
			// lr is always at least 2 here, so the leaves are always placed, with radii 3.5, 2.5
			// and 1.5. At lr 2 the offset is 0 and all four leaf centres coincide on the trunk.
			double layerRadius = 3.5d;
			int foliagePos = (int) lr - 2;

			// Layer 1 at level h.
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo + foliagePos, h, zo), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo - foliagePos, h, zo), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h, zo + foliagePos), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h, zo - foliagePos), layerRadius);

			// Layer 2 at level h+1.
			layerRadius -= 1.d;
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo + foliagePos, h + 1, zo), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo - foliagePos, h + 1, zo), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 1, zo + foliagePos), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 1, zo - foliagePos), layerRadius);

			// Layer 3 at level h+2.
			layerRadius -= 1.d;
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo + foliagePos, h + 2, zo), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo - foliagePos, h + 2, zo), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 2, zo + foliagePos), layerRadius);
			this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(xo, h + 2, zo - foliagePos), layerRadius);
		}
	}

	private void generateFirTopFoliageLayers(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, BlockPos basePos, int treeHeight) {
		// The crown runs from treeHeight - 2 to treeHeight + 2 above the base, two blocks past the
		// last trunk log, with radii from 2.5 down to 0.5.
		int h = basePos.m_123342_() + treeHeight - 2;
		this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 2.5d);

		h += 1;
		this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 2.0d);

		h += 1;
		this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 1.5d);

		h += 1;
		this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 1.0d);

		h += 1;
		this.generateLeafLayer(level, blockSetter, random, config, new BlockPos(basePos.m_123341_(), h, basePos.m_123343_()), 0.5d);
	}

	private void generateLeafLayer(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config, BlockPos center, double radius) {
		// The scan runs from ceil(c - r) to ceil(c + r). For r 2.5 that is -2 to 3 around the
		// centre, and the far column fails the distance test. At r 0.5 only the centre remains,
		// and it is always kept because its distance 0 is within (r - 1)^2.
		for (int x = (int) Math.ceil(center.m_123341_() - radius); x <= (int) Math.ceil(center.m_123341_() + radius); x++) {
			for (int z = (int) Math.ceil(center.m_123343_() - radius); z <= (int) Math.ceil(center.m_123343_() + radius); z++) {
				double dz = z - center.m_123343_();
				double dx = x - center.m_123341_();
				double distanceSq = dz * dz + dx * dx;
				if (distanceSq <= radius * radius) {
					// Always keep the core; blocks in the outermost ring are kept with a 50% chance.
					if (distanceSq <= (radius - 1.0) * (radius - 1.0) || random.m_188503_(2) == 0) {
						BlockPos leafPos = new BlockPos(x, center.m_123342_(), z);
						// Leaves are set only where m_213554_ accepts the position, and each block
						// draws its own state from config.
						if (m_213554_(level, leafPos)) {
							BlockState leaves = config.f_161213_.m_213972_(random, leafPos);
							// Set through the trunk setter, these leaves count as trunk in
							// the game's leaf pass, which gives them no distance; they are
							// placed at distance 1 so that they do not decay.
							blockSetter.accept(leafPos, leaves.m_61138_(LeavesBlock.f_54418_) ? leaves.m_61124_(LeavesBlock.f_54418_, 1) : leaves);
						}
					}
				}
			}
		}
	}

	/**
	 * The branch arms use this so they follow the same placement rule as the trunk logs.
	 */
	private void placeIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
		if (m_226184_(level, pos)) {
			this.m_226187_(level, blockSetter, random, pos, config);
		}
	}
}
