// Stand-in for Minecraft 1.20.1's Item, not the real class: an item type and what using it does.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** BY_BLOCK: the item of each block that has one */
    public static final Map<Block, Item> f_41373_ = new IdentityHashMap<>();
    protected final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override public Item m_5456_() { return this; }

    public static class Properties {
        public int maxStackSize = 64;
    }
}
