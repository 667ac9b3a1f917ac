// Stand-in for Minecraft 1.20.1's SimpleStateProvider, not the real class: always the one state,
// {"type": "minecraft:simple_state_provider", "state": {...}}.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
    public static final Codec<SimpleStateProvider> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockState.f_61039_.fieldOf("state").forGetter(p -> p.state)).apply(instance, SimpleStateProvider::new));

    private final BlockState state;

    protected SimpleStateProvider(BlockState state) { this.state = state; }

    @Override protected BlockStateProviderType<?> type() { return BlockStateProviderType.SIMPLE_STATE_PROVIDER; }

    @Override public BlockState m_213972_(RandomSource random, BlockPos pos) { return state; }
}
