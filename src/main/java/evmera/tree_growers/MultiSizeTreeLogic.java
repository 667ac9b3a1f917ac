/*
 * Contract for saplings that grow trees in several sizes: growMultiSizeTree tries a growth at a
 * position, and four methods pick a feature key for each size from the random source.
 */
package evmera.tree_growers;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface MultiSizeTreeLogic {
    boolean growMultiSizeTree(ServerLevel world, BlockPos pos, BlockState state, RandomSource random);

    String getNormalFeatureKey(RandomSource random);
    String getMegaFeatureKey(RandomSource random);
    String getHugeFeatureKey(RandomSource random);
    String getGiantFeatureKey(RandomSource random);
}
