// Stand-in for Minecraft 1.20.1's Blocks, not the real class: the vanilla blocks the mod names,
// registered under their real ids.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_60996_().m_280170_()));
    /** WATER */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_().m_278788_().m_280170_()));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().m_60910_().m_60966_().m_280170_()));

    private static Block register(String name, Block block) {
        MappedRegistry<Block> registry = BuiltInRegistries.registry(Registries.BLOCK);
        registry.register(new ResourceLocation(name), block);
        return block;
    }
}
