// Stand-in for Forge 47's ForgeRegistries, not the real class: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registries.ITEM);
    public static final IForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>(Registries.FEATURE);
    public static final IForgeRegistry<TreeDecoratorType<?>> TREE_DECORATOR_TYPES = new ForgeRegistry<>(Registries.TREE_DECORATOR_TYPE);
}
