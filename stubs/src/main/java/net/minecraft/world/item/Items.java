// Stand-in for Minecraft 1.20.1's Items, not the real class: the vanilla items the mod and its loot
// tables name, and the tools and bone meal a player uses on its blocks, under their real ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** OAK_PLANKS */
    public static final Item f_42647_ = register("oak_planks", new BlockItem(Blocks.f_50705_, new Item.Properties()));
    /** STICK */
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /** OAK_BOAT */
    public static final Item f_42453_ = register("oak_boat", new Item(new Item.Properties().m_41487_(1)));
    /** OAK_CHEST_BOAT */
    public static final Item f_220207_ = register("oak_chest_boat", new Item(new Item.Properties().m_41487_(1)));
    /** POTION */
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties()));
    /** FLOWER_POT */
    public static final Item f_42618_ = register("flower_pot", new BlockItem(Blocks.f_50276_, new Item.Properties()));
    /** SHEARS */
    public static final Item f_42574_ = register("shears", new ShearsItem(new Item.Properties().m_41503_(238)));
    /** BONE_MEAL */
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(new Item.Properties()));
    /** IRON_SHOVEL */
    public static final Item f_42384_ = register("iron_shovel", new ShovelItem(new Item.Properties().m_41503_(250)));
    /** IRON_AXE */
    public static final Item f_42386_ = register("iron_axe", new AxeItem(new Item.Properties().m_41503_(250)));
    /** IRON_HOE */
    public static final Item f_42387_ = register("iron_hoe", new HoeItem(new Item.Properties().m_41503_(250)));

    private static Item register(String name, Item item) {
        BuiltInRegistries.registry(Registries.ITEM).register(new ResourceLocation(name), item);
        if (item instanceof BlockItem blockItem) blockItem.m_6192_(Item.f_41373_, item);
        return item;
    }
}
