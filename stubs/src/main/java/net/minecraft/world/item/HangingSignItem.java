// Stand-in for Minecraft 1.20.1's HangingSignItem, not the real class: a hanging sign hangs from
// the block above or from a wall.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class HangingSignItem extends StandingAndWallBlockItem {
    public HangingSignItem(Block hanging, Block wallHanging, Item.Properties properties) { super(hanging, wallHanging, properties, Direction.UP); }
}
