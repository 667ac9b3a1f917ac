/*
 * Builds a swamp-style tree in four passes run from m_213934_: a stacked solid trunk whose
 * cross-section shrinks with height, up to eight roots that curve outward and then sink, opposite
 * branch pairs from layer 5 up, and a final attachment near the top. Every block goes through
 * m_226187_ after a position check by m_226184_ or canPlaceLog. All passes draw from the same
 * RandomSource in a fixed order, so reordering them changes the tree produced for a given seed.
 * The codec supplies the height triple plus rootCount, trunkSize and hatBase, and hatBase alone
 * selects the trunk profile.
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
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class SwampTreeTrunkPlacer extends TrunkPlacer {
	/**
	 * The three height values come from m_70305_, and three bounded fields are added to them.
	 * apply passes all six in declaration order to the constructor, so the field order here must
	 * match its parameters. hat_base is limited to 4 or 5, the only values createSolidTrunk builds
	 * anything for. root_count may reach 10, but createRoots uses at most 8.
	 */
	public static final Codec<SwampTreeTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) -> {
		return m_70305_(instance).and(instance.group(
			Codec.intRange(1, 10).fieldOf("root_count").forGetter((placer) -> {
				return placer.rootCount;
			}),
			Codec.intRange(1, 5).fieldOf("trunk_size").forGetter((placer) -> {
				return placer.trunkSize;
			}),
			Codec.intRange(4, 5).fieldOf("hat_base").forGetter((placer) -> {
				return placer.hatBase;
			}))
		).apply(instance, SwampTreeTrunkPlacer::new);
	});
	private final int rootCount;
	private final int trunkSize;
	private final int hatBase;
	
	public SwampTreeTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, int rootCount, int trunkSize, int hatBase) {
		super(baseHeight, heightRandA, heightRandB);
		this.rootCount = rootCount;
		this.trunkSize = trunkSize;
		this.hatBase = hatBase;
	}
	
	/**
	 * The type is looked up through EvmeraTreePlacers on every call rather than being cached in a
	 * field.
	 */
	protected TrunkPlacerType<?> m_7362_() {
		return EvmeraTreePlacers.SWAMP_TREE_TRUNK_PLACER.get();
	}
	
	/**
	 * Runs the trunk, root and branch passes in that order, each consuming draws from the shared
	 * random source. The branch pass fills the attachment list, and the top attachment is appended
	 * after it, so the list returned is built fresh on each call.
	 */
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		List<FoliagePlacer.FoliageAttachment> foliageAttachments = Lists.newArrayList();
		
		createSolidTrunk(level, blockSetter, random, freeTreeHeight, pos, config);
		createRoots(level, blockSetter, random, freeTreeHeight, pos, config);
		createBranches(level, blockSetter, random, freeTreeHeight, pos, config, foliageAttachments);
		
		// The top attachment sits at pos offset by freeTreeHeight - 1, and its second argument is
		// 3 plus a random draw.
		foliageAttachments.add(new FoliagePlacer.FoliageAttachment(pos.m_6630_(freeTreeHeight - 1), 3 + random.m_188503_(2), false));
		return foliageAttachments;
	}
	
	/**
	 * Builds one layer for each y from 0 to height - 1 and picks its shape by progress = y /
	 * height. With hatBase 4 and height 10, layers 0 to 7 are 3x3 and layers 8 and 9 are single
	 * cells, because 0.7 is not above 0.7. With hatBase 5 and height 10, layers 0 to 4 are 5x5, 5
	 * to 8 are 3x3 and 9 is a single cell. Any other hatBase, which only the constructor can
	 * supply, places nothing, and a height of 0 places nothing either.
	 */
	private void createSolidTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int height, BlockPos pos, TreeConfiguration config) {
		int centerX = pos.m_123341_();
		int centerZ = pos.m_123343_();
		int startY = pos.m_123342_();
		
		switch (this.hatBase) {
			case 4:
				for (int y = 0; y < height; y++) {
					double progress = (double)y / height;
					
					if (progress > 0.7) {
						BlockPos tipPos = new BlockPos(centerX, startY + y, centerZ);
						if (m_226184_(level, tipPos)) {
							m_226187_(level, blockSetter, random, tipPos, config);
						}
					} else if (progress > 0.5) {
						createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
					} else {
						createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
					}
				}
				break;
				
			case 5:
				for (int y = 0; y < height; y++) {
					double progress = (double)y / height;
					
					if (progress > 0.8) {
						BlockPos tipPos = new BlockPos(centerX, startY + y, centerZ);
						if (m_226184_(level, tipPos)) {
							m_226187_(level, blockSetter, random, tipPos, config);
						}
					} else if (progress > 0.65) {
						createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
					} else if (progress > 0.4) {
						createSolidSquare(centerX, startY + y, centerZ, 1, level, blockSetter, random, config);
					} else if (progress > 0.2) {
						createSolidSquare(centerX, startY + y, centerZ, 2, level, blockSetter, random, config);
					} else {
						createSolidSquare(centerX, startY + y, centerZ, 2, level, blockSetter, random, config);
					}
				}
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Covers a square of side 2 * halfSize + 1 centred on centerX, centerZ at a single y: halfSize
	 * 1 gives 9 cells and 2 gives 25. Each cell is checked by m_226184_ alone, with no fallback to
	 * canPlaceLog as in placeLogIfFree.
	 */
	private void createSolidSquare(int centerX, int y, int centerZ, int halfSize, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, TreeConfiguration config) {
		for (int dx = -halfSize; dx <= halfSize; dx++) {
			for (int dz = -halfSize; dz <= halfSize; dz++) {
				BlockPos pos = new BlockPos(centerX + dx, y, centerZ + dz);
				if (m_226184_(level, pos)) {
					m_226187_(level, blockSetter, random, pos, config);
				}
			}
		}
	}
	
	/**
	 * Each root starts from one of the eight cells in rootStarts, which are the cells
	 * edge-adjacent to the 2x2 block spanning center to center + 1 in x and z. Its heading is the
	 * fraction of a full turn at the same index in rootAngles. Every root starts at startY.
	 */
	private void createRoots(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int height, BlockPos pos, TreeConfiguration config) {
		int centerX = pos.m_123341_();
		int centerZ = pos.m_123343_();
		int startY = pos.m_123342_();
		
		int[][] rootStarts = {
			{0, -1}, {1, -1}, {2, 0}, {2, 1},
			{1, 2}, {0, 2}, {-1, 1}, {-1, 0}
		};
		
		double[] rootAngles = {
			0.6625, 0.8375, 0.9125, 0.0875,
			0.1625, 0.3375, 0.4125, 0.5875
		};
		
		// Capped at 8 because both tables have eight entries, and a root_count of 9 or 10 would
		// otherwise index past them. Roots are taken in table order, so root_count 3 uses only the
		// first three starts.
		int rootsToPlace = Math.min(this.rootCount, 8);
		
		for (int i = 0; i < rootsToPlace; i++) {
			BlockPos rootStart = new BlockPos(centerX + rootStarts[i][0], startY, centerZ + rootStarts[i][1]);
			double rootLength = 14 + random.m_188503_(2);
			// Converts the fraction to radians: for example 0.5875 becomes about 3.69.
			double angle = rootAngles[i] * 2.0 * Math.PI;
			placeRoot(level, blockSetter, random, rootStart, angle, rootLength, config);
		}
	}
	
	/**
	 * Advances one block per step for at most length steps, placing at each accepted position and,
	 * during the first four steps, at its m_7495_ as well. pitch follows p = (p + pi/2) * 0.9 -
	 * pi/2, falling from 0 towards -pi/2. From the fourth step the rounded sin(pitch) is -1, so y
	 * changes every step. From the eleventh step cos(pitch) is below 0.5 and both horizontal
	 * offsets round to 0, so the root then moves only in y. x and z can change in the same step.
	 */
	private void placeRoot(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos start, double angle, double length, TreeConfiguration config) {
		BlockPos currentPos = start;
		double currentLength = 0.0;
		double pitch = 0.0;
		// curl is a random offset added to angle, and it drifts slightly each step, so the root's
		// heading bends gradually.
		double curl = random.m_188501_() * 0.4F - 0.2F;
		
		while (currentLength < length) {
			if (m_226184_(level, currentPos) || canPlaceLog(level, currentPos)) {
				m_226187_(level, blockSetter, random, currentPos, config);
			}
			
			if (currentLength < 4.0) {
				BlockPos belowPos = currentPos.m_7495_();
				if (m_226184_(level, belowPos) || canPlaceLog(level, belowPos)) {
					m_226187_(level, blockSetter, random, belowPos, config);
				}
			}
			
			curl += random.m_188501_() * 0.06F - 0.03F;
			pitch = (pitch + Math.PI / 2) * 0.9 - Math.PI / 2;
			
			double horizontal = Math.cos(pitch);
			int nextX = currentPos.m_123341_() + (int)Math.round(Math.cos(angle + curl) * horizontal);
			int nextZ = currentPos.m_123343_() + (int)Math.round(Math.sin(angle + curl) * horizontal);
			int nextY = currentPos.m_123342_() + (int)Math.round(Math.sin(pitch));
			
			currentPos = new BlockPos(nextX, nextY, nextZ);
			currentLength += 1.0;
			
			// The walk stops at the first next position that neither check accepts, so that
			// position is never placed.
			if (!m_226184_(level, currentPos) && !canPlaceLog(level, currentPos)) {
				break;
			}
		}
	}
	
	/**
	 * Grows two opposite branches from the trunk centre on every layer from yOffset 5 to height -
	 * 1, each of length (height - yOffset) * 0.45. For height 20 that is 6.75 at yOffset 5 and
	 * 0.45 at the top. Lengths under 1.5, which occur where height - yOffset is 1 to 3, add no
	 * attachment. Longer branches add one attachment at each returned end.
	 */
	private void createBranches(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int height, BlockPos pos, TreeConfiguration config, List<FoliagePlacer.FoliageAttachment> foliageAttachments) {
		int centerX = pos.m_123341_();
		int centerZ = pos.m_123343_();
		int startY = pos.m_123342_();
		
		double dir = random.m_188500_() * Math.PI / 2.0;
		// Added to dir after each layer; each pair already covers dir and dir + pi, so this
		// rotation is what spreads successive pairs around the trunk.
		double spin = 3.8830085198369844;
		double pitchBias = 0.0;
		
		for (int yOffset = 5; yOffset < height; yOffset++) {
			double branchLength = (height - yOffset) * 0.45;
			
			if (branchLength < 1.5) {
				growBranchExact(level, blockSetter, random, centerX, startY + yOffset, centerZ, branchLength, dir, 0.0, pitchBias, 0.0, 1, config);
				growBranchExact(level, blockSetter, random, centerX, startY + yOffset, centerZ, branchLength, dir + Math.PI, 0.0, pitchBias, 0.0, 1, config);
			} else {
				BlockPos branchEnd = growBranchExact(level, blockSetter, random, centerX, startY + yOffset, centerZ, branchLength, dir, 0.0, pitchBias, 0.0, 1, config);
				if (branchEnd != null) {
					foliageAttachments.add(new FoliagePlacer.FoliageAttachment(branchEnd, 2, false));
				}
				
				branchEnd = growBranchExact(level, blockSetter, random, centerX, startY + yOffset, centerZ, branchLength, dir + Math.PI, 0.0, pitchBias, 0.0, 1, config);
				if (branchEnd != null) {
					foliageAttachments.add(new FoliagePlacer.FoliageAttachment(branchEnd, 2, false));
				}
			}
			
			dir += spin;
			// Moves pitchBias a tenth of the way towards pi / 2 on each layer, giving 0, about
			// 0.157, then about 0.298. From the second layer on it is positive, so growBranchExact
			// adds 0.01 to heave whenever pitch is still below it.
			pitchBias = (pitchBias - Math.PI / 2) * 0.9 + Math.PI / 2;
		}
	}
	
	/**
	 * Tracks fractional progress in dx, dy and dz. Each step adds the direction given by dir and
	 * pitch, and whenever an accumulator reaches +1 or -1 the cell moves one block on that axis
	 * and the accumulator gives back 1. A single step can therefore move on up to three axes. The
	 * loop runs while length > 1, so 6.75 gives six steps and 1.35 gives one. It returns the first
	 * moved-to cell that both checks reject, without placing it, or otherwise the last cell
	 * reached.
	 */
	private BlockPos growBranchExact(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int startX, int startY, int startZ, double length, double dir, double pitch, double pitchBias, double pitchBias2, int size, TreeConfiguration config) {
		double dx = 0.0;
		double dy = 0.0;
		double dz = 0.0;
		double spin = 0.0;
		double heave = 0.0;
		int currentX = startX;
		int currentY = startY;
		int currentZ = startZ;
		
		// A size above 1 places a single block per cell, while 1 or less goes through
		// plotWoodExact, which widens each cell; createBranches always passes 1.
		if (size > 1) {
			placeLogIfFree(level, blockSetter, random, currentX, currentY, currentZ, config);
		} else {
			plotWoodExact(level, blockSetter, random, currentX, currentY, currentZ, size, config);
		}
		
		for (; length > 1.0; length -= 1.0) {
			dy += Math.sin(pitch);
			double horizontal = Math.cos(pitch);
			dx += Math.cos(dir) * horizontal;
			dz += Math.sin(dir) * horizontal;
			
			boolean moved = false;
			
			if (dx >= 1.0) {
				currentX++;
				dx -= 1.0;
				moved = true;
			} else if (dx <= -1.0) {
				currentX--;
				dx += 1.0;
				moved = true;
			}
			
			if (dy >= 1.0) {
				currentY++;
				dy -= 1.0;
				moved = true;
			} else if (dy <= -1.0) {
				currentY--;
				dy += 1.0;
				moved = true;
			}
			
			if (dz >= 1.0) {
				currentZ++;
				dz -= 1.0;
				moved = true;
			} else if (dz <= -1.0) {
				currentZ--;
				dz += 1.0;
				moved = true;
			}
			
			if (moved) {
				BlockPos newPos = new BlockPos(currentX, currentY, currentZ);
				if (!m_226184_(level, newPos) && !canPlaceLog(level, newPos)) {
					return newPos;
				}
				
				if (size > 1) {
					placeLogIfFree(level, blockSetter, random, currentX, currentY, currentZ, config);
				} else {
					plotWoodExact(level, blockSetter, random, currentX, currentY, currentZ, size, config);
				}
			}
			
			// spin follows a random walk and is added to dir each step, so the branch curves more
			// as spin drifts away from zero. heave also drifts, is pushed 0.01 towards pitchBias,
			// is clamped to [-0.2, 0.2], and is then added to pitch.
			spin += random.m_188501_() * 0.1 - 0.05;
			heave += random.m_188501_() * 0.1 - 0.05;
			dir += spin;
			
			if (pitch > pitchBias) {
				heave -= 0.01;
			} else {
				heave += 0.01;
			}
			
			heave = Math.max(-0.2, Math.min(0.2, heave));
			pitch += heave;
			
			// Pulls pitch towards pitchBias2 by a factor of 0.8. With the 0 that createBranches
			// passes, a pitch of 0.2 becomes 0.16, which keeps branches close to level.
			pitch = (pitch - pitchBias2) * 0.8 + pitchBias2;
		}
		
		return new BlockPos(currentX, currentY, currentZ);
	}
	
	/**
	 * Places the cell itself and, for size 1 or less, the other three cells of the 2x2 block
	 * spanning x to x+1 and z to z+1, so branches are two blocks wide. Size 0 repeats the same 2x2
	 * block at y + 1.
	 */
	private void plotWoodExact(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int x, int y, int z, int size, TreeConfiguration config) {
		placeLogIfFree(level, blockSetter, random, x, y, z, config);
		
		if (size <= 1) {
			placeLogIfFree(level, blockSetter, random, x + 1, y, z, config);
			placeLogIfFree(level, blockSetter, random, x + 1, y, z + 1, config);
			placeLogIfFree(level, blockSetter, random, x, y, z + 1, config);
			
			if (size == 0) {
				placeLogIfFree(level, blockSetter, random, x, y + 1, z, config);
				placeLogIfFree(level, blockSetter, random, x + 1, y + 1, z, config);
				placeLogIfFree(level, blockSetter, random, x + 1, y + 1, z + 1, config);
				placeLogIfFree(level, blockSetter, random, x, y + 1, z + 1, config);
			}
		}
	}
	
	/**
	 * Places when either m_226184_ or canPlaceLog accepts the position, so branches can also fill
	 * positions that the trunk's createSolidSquare would skip.
	 */
	private void placeLogIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int x, int y, int z, TreeConfiguration config) {
		BlockPos pos = new BlockPos(x, y, z);
		if (m_226184_(level, pos) || canPlaceLog(level, pos)) {
			m_226187_(level, blockSetter, random, pos, config);
		}
	}
	
	/**
	 * The predicate passed to m_7433_ succeeds when any one of its three state checks holds; the
	 * last one requires m_60800_ to return exactly 0.0.
	 */
	private boolean canPlaceLog(LevelSimulatedReader level, BlockPos pos) {
		return level.m_7433_(pos, state -> 
			state.m_60795_() || 
			state.m_247087_() || 
			state.m_60800_(null, null) == 0.0F
		);
	}
}
