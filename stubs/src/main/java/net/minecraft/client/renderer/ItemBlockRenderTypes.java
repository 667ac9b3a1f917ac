// Stand-in for Minecraft 1.20.1's ItemBlockRenderTypes, not the real class: the render layer set
// for each block, kept so a test can read it back.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = new HashMap<>();

    /** Forge keeps this (deprecated) way to set a block's layer. */
    public static void setRenderLayer(Block block, RenderType type) { TYPE_BY_BLOCK.put(block, type); }

    /** getChunkRenderType */
    public static RenderType m_109282_(BlockState state) { return TYPE_BY_BLOCK.getOrDefault(state.m_60734_(), RenderType.m_110451_()); }
}
