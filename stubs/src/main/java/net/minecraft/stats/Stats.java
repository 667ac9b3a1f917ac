// Stand-in for Minecraft 1.20.1's Stats, not the real class: the statistics the mod awards.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    /** CUSTOM */
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>("custom");
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>("used");
    /** OPEN_BARREL */
    public static final ResourceLocation f_12971_ = new ResourceLocation("open_barrel");
}
