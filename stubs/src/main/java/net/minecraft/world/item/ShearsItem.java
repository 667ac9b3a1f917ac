// Stand-in for Minecraft 1.20.1's ShearsItem, not the real class: blocks check for it when used.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Item.Properties properties) { super(properties); }
}
