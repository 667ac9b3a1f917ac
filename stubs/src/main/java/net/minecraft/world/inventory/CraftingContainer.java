// Stand-in for Minecraft 1.20.1's CraftingContainer, not the real interface: a crafting grid,
// its slots row by row.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
    /** getWidth */
    int m_39347_();

    /** getHeight */
    int m_39346_();
}
