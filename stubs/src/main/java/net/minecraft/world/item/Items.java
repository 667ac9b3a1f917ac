// Stand-in for Minecraft 1.20.1's Items, not the real class: the vanilla items the mod names.
package net.minecraft.world.item;

public class Items {
    /** AIR */
    public static final Item f_41852_ = new Item(new Item.Properties());
}
