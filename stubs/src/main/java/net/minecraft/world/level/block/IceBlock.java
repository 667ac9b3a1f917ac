// Stand-in for Minecraft 1.20.1's IceBlock, not the real class: the class the mod's ice blocks extend.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class IceBlock extends Block {
    public IceBlock(BlockBehaviour.Properties properties) { super(properties); }
}
