// Stand-in for Minecraft 1.20.1's BlockAndTintGetter, not the real interface.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
