// Stand-in for Minecraft 1.20.1's ComposterBlock, not the real class: the chance each item has
// to raise a composter's level.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;

public class ComposterBlock {
    /** COMPOSTABLES: item -> chance */
    public static final Map<ItemLike, Float> f_51914_ = new HashMap<>();
}
