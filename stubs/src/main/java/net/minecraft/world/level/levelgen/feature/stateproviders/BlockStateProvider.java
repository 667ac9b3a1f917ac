// Stand-in for Minecraft 1.20.1's BlockStateProvider, not the real class: gives the block state
// to place at a position. Read from data by its registered "type".
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    /** CODEC */
    public static final Codec<BlockStateProvider> f_68747_ =
            BlockStateProviderType.REGISTRY.m_194605_().dispatch(BlockStateProvider::type, BlockStateProviderType::codec);

    protected abstract BlockStateProviderType<?> type();

    /** getState */
    public abstract BlockState m_213972_(RandomSource random, BlockPos pos);
}
