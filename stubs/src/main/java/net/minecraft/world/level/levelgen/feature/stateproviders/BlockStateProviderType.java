// Stand-in for Minecraft 1.20.1's BlockStateProviderType, not the real class: a registered block
// state provider kind, holding the codec that reads it. The vanilla kinds are registered here.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class BlockStateProviderType<P extends BlockStateProvider> {
    public static final MappedRegistry<BlockStateProviderType<?>> REGISTRY = BuiltInRegistries.registry(Registries.BLOCK_STATE_PROVIDER_TYPE);
    public static final BlockStateProviderType<SimpleStateProvider> SIMPLE_STATE_PROVIDER =
            register("simple_state_provider", SimpleStateProvider.CODEC);

    private final Codec<P> codec;

    public BlockStateProviderType(Codec<P> codec) { this.codec = codec; }

    private static <P extends BlockStateProvider> BlockStateProviderType<P> register(String name, Codec<P> codec) {
        BlockStateProviderType<P> type = new BlockStateProviderType<>(codec);
        REGISTRY.register(new ResourceLocation(name), type);
        return type;
    }

    public Codec<P> codec() { return codec; }
}
