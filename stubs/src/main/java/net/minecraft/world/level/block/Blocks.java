// Stand-in for Minecraft 1.20.1's Blocks, not the real class: the vanilla blocks the mod names,
// registered under their real ids.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_60996_().m_280170_()));
    /** WATER */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_().m_278788_().m_280170_()));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().m_60910_().m_60966_().m_280170_()));

    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** GRANITE */
    public static final Block f_50122_ = register("granite", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** DIORITE */
    public static final Block f_50228_ = register("diorite", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** ANDESITE */
    public static final Block f_50334_ = register("andesite", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60977_()));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** RED_SAND */
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** GRAVEL */
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F)));
    /** OAK_LOG */
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F).m_278183_()));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_().m_278183_()));
    /** GRASS */
    public static final Block f_50034_ = register("grass", plant());
    /** FERN */
    public static final Block f_50035_ = register("fern", plant());
    /** DEAD_BUSH */
    public static final Block f_50036_ = register("dead_bush", plant());
    /** WHITE_WOOL */
    public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_().m_60978_(0.8F).m_278183_()));
    /** RED_WOOL */
    public static final Block f_50108_ = register("red_wool", new Block(Properties.m_284310_().m_60978_(0.8F).m_278183_()));
    /** BROWN_MUSHROOM */
    public static final Block f_50072_ = register("brown_mushroom", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    /** RED_MUSHROOM */
    public static final Block f_50073_ = register("red_mushroom", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    /** SNOW, the layer */
    public static final Block f_50125_ = register("snow", new Block(Properties.m_284310_().m_60978_(0.1F).m_280170_().m_60955_()));
    /** CACTUS */
    public static final Block f_50128_ = register("cactus", new Block(Properties.m_284310_().m_60978_(0.4F).m_60977_().m_60955_()));
    /** SUGAR_CANE */
    public static final Block f_50130_ = register("sugar_cane", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    /** VINE */
    public static final Block f_50191_ = register("vine", new VineBlock(Properties.m_284310_().m_60910_().m_60978_(0.2F).m_60977_().m_280170_()));
    /** TALL_GRASS */
    public static final Block f_50359_ = register("tall_grass", plant());
    /** LARGE_FERN */
    public static final Block f_50360_ = register("large_fern", plant());
    /** GLOW_LICHEN */
    public static final Block f_152475_ = register("glow_lichen", new Block(Properties.m_284310_().m_60910_().m_60978_(0.2F).m_280170_()));
    /** HANGING_ROOTS */
    public static final Block f_152548_ = register("hanging_roots", new Block(Properties.m_284310_().m_60910_().m_60966_().m_280170_()));

    /** A grass-like plant: no collision, broken at once, replaced by what is placed there. */
    private static Block plant() { return new Block(Properties.m_284310_().m_60910_().m_60966_().m_280170_().m_278183_()); }

    private static Block register(String name, Block block) {
        MappedRegistry<Block> registry = BuiltInRegistries.registry(Registries.BLOCK);
        registry.register(new ResourceLocation(name), block);
        return block;
    }
}
