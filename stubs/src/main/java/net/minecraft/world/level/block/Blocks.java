// Stand-in for Minecraft 1.20.1's Blocks, not the real class: the vanilla blocks the mod names,
// registered under their real ids, each of its game class (or the nearest the stand-in has).
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.OffsetType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;

/**
 * Registers each vanilla block the mod names under its plain id as the class loads. Several are a
 * plain Block or BushBlock where vanilla has a class of their own. Grass block, farmland, dirt
 * path, sand, gravel, sugar cane, cactus, bamboo, snow, glow lichen, hanging roots and mushroom
 * stem are plain blocks, and grass, fern, dead bush, mushrooms and lily pad are bushes, so they
 * lack that falling, spreading, growing or placing. The lily pad, for one, takes BushBlock's
 * ground rule and does not sit on water.
 */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_60996_().m_280170_()));
    /** WATER */
    public static final Block f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_284310_().m_60910_().m_278788_().m_280170_()));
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
    /** FARMLAND */
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60978_(0.6F).m_60977_()));
    /** DIRT_PATH */
    public static final Block f_152481_ = register("dirt_path", new Block(Properties.m_284310_().m_60978_(0.65F)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** RED_SAND */
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** GRAVEL */
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F)));

    /** OAK_LOG */
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(wood(2.0F)));
    /** STRIPPED_OAK_LOG */
    public static final Block f_50010_ = register("stripped_oak_log", new RotatedPillarBlock(wood(2.0F)));
    /** OAK_WOOD */
    public static final Block f_50011_ = register("oak_wood", new RotatedPillarBlock(wood(2.0F)));
    /** STRIPPED_OAK_WOOD */
    public static final Block f_50044_ = register("stripped_oak_wood", new RotatedPillarBlock(wood(2.0F)));
    /** STRIPPED_CHERRY_LOG */
    public static final Block f_271326_ = register("stripped_cherry_log", new RotatedPillarBlock(wood(2.0F).m_60918_(SoundType.f_271497_)));
    /** STRIPPED_CHERRY_WOOD */
    public static final Block f_271145_ = register("stripped_cherry_wood", new RotatedPillarBlock(wood(2.0F).m_60918_(SoundType.f_271497_)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(wood(2.0F).m_60913_(2.0F, 3.0F)));
    /** OAK_SLAB */
    public static final Block f_50398_ = register("oak_slab", new SlabBlock(wood(2.0F).m_60913_(2.0F, 3.0F)));
    /** OAK_STAIRS */
    public static final Block f_50086_ = register("oak_stairs", new StairBlock(() -> Blocks.f_50705_.m_49966_(), Properties.m_60926_(f_50705_)));
    /** OAK_FENCE */
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(wood(2.0F).m_60913_(2.0F, 3.0F)));
    /** OAK_FENCE_GATE */
    public static final Block f_50192_ = register("oak_fence_gate", new FenceGateBlock(wood(2.0F).m_60913_(2.0F, 3.0F), WoodType.f_61830_));
    /** OAK_DOOR */
    public static final Block f_50154_ = register("oak_door", new DoorBlock(wood(3.0F).m_60955_().m_278166_(PushReaction.DESTROY), WoodType.f_61830_.setType()));
    /** OAK_TRAPDOOR */
    public static final Block f_50216_ = register("oak_trapdoor", new TrapDoorBlock(wood(3.0F).m_60955_(), WoodType.f_61830_.setType()));
    /** OAK_PRESSURE_PLATE */
    public static final Block f_50167_ = register("oak_pressure_plate", new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING,
            wood(0.5F).m_60910_().m_278166_(PushReaction.DESTROY), WoodType.f_61830_.setType()));
    /** OAK_BUTTON */
    public static final Block f_50251_ = register("oak_button", new ButtonBlock(Properties.m_284310_().m_60910_().m_60978_(0.5F)
            .m_278166_(PushReaction.DESTROY), WoodType.f_61830_.setType(), 30, true));
    /** OAK_SIGN */
    public static final Block f_50095_ = register("oak_sign", new StandingSignBlock(wood(1.0F).m_60910_(), WoodType.f_61830_));
    /** OAK_WALL_SIGN */
    public static final Block f_50158_ = register("oak_wall_sign", new WallSignBlock(wood(1.0F).m_60910_(), WoodType.f_61830_));
    /** OAK_HANGING_SIGN */
    public static final Block f_244319_ = register("oak_hanging_sign", new CeilingHangingSignBlock(wood(1.0F).m_60910_(), WoodType.f_61830_));
    /** OAK_WALL_HANGING_SIGN */
    public static final Block f_244093_ = register("oak_wall_hanging_sign", new WallHangingSignBlock(wood(1.0F).m_60910_(), WoodType.f_61830_));
    /** CHEST; the stand-in registers no vanilla block entity types, so its type is none */
    public static final Block f_50087_ = register("chest", new ChestBlock(wood(2.5F), () -> null));
    /** BARREL */
    public static final Block f_50618_ = register("barrel", new BarrelBlock(wood(2.5F)));
    /** COMPOSTER */
    public static final Block f_50715_ = register("composter", new ComposterBlock(wood(0.6F)));

    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_()
            .m_60918_(SoundType.f_56740_).m_278183_().m_278166_(PushReaction.DESTROY)));
    /** OAK_SAPLING, whose tree the stand-in does not have */
    public static final Block f_50746_ = register("oak_sapling", new SaplingBlock(new AbstractTreeGrower() {
        // This grower names no tree feature, where vanilla's oak grower returns oak tree keys, so
        // the sapling has no tree to grow into.
        @SuppressWarnings("rawtypes")
        @Override protected ResourceKey m_213888_(RandomSource random, boolean hasFlowers) { return null; }
    }, plant().m_60977_()));
    /** VINE */
    public static final Block f_50191_ = register("vine", new VineBlock(Properties.m_284310_().m_60910_().m_60978_(0.2F).m_60977_().m_280170_()
            .m_60918_(SoundType.f_56760_).m_278183_().m_278166_(PushReaction.DESTROY)));
    /** GRASS */
    public static final Block f_50034_ = register("grass", new BushBlock(plant().m_280170_().m_222979_(OffsetType.XYZ)));
    /** FERN */
    public static final Block f_50035_ = register("fern", new BushBlock(plant().m_280170_().m_222979_(OffsetType.XYZ)));
    /** DEAD_BUSH */
    public static final Block f_50036_ = register("dead_bush", new BushBlock(plant().m_280170_()));
    /** TALL_GRASS */
    public static final Block f_50359_ = register("tall_grass", new DoublePlantBlock(plant().m_280170_().m_222979_(OffsetType.XZ)));
    /** LARGE_FERN */
    public static final Block f_50360_ = register("large_fern", new DoublePlantBlock(plant().m_280170_().m_222979_(OffsetType.XZ)));
    /** POPPY (suspicious stew is not in the stand-in, so it names no effect) */
    public static final Block f_50112_ = register("poppy", new FlowerBlock(() -> null, 5, plant().m_222979_(OffsetType.XZ)));
    /**
     * Private here, where vanilla's allium is a public constant; like the poppy, it names no stew
     * effect.
     */
    private static final Block ALLIUM = register("allium", new FlowerBlock(() -> null, 4, plant().m_222979_(OffsetType.XZ)));
    /** ROSE_BUSH */
    public static final Block f_50357_ = register("rose_bush", new TallFlowerBlock(plant().m_222979_(OffsetType.XZ)));
    /** BROWN_MUSHROOM */
    public static final Block f_50072_ = register("brown_mushroom", new BushBlock(plant().m_60977_().m_60953_(state -> 1)));
    /** RED_MUSHROOM */
    public static final Block f_50073_ = register("red_mushroom", new BushBlock(plant().m_60977_()));
    /** LILY_PAD */
    public static final Block f_50196_ = register("lily_pad", new BushBlock(Properties.m_284310_().m_60966_().m_60918_(SoundType.f_56741_)
            .m_60955_().m_278166_(PushReaction.DESTROY)));
    /** FLOWER_POT */
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(f_50016_, pot()));
    /** POTTED_ALLIUM */
    public static final Block f_50235_ = register("potted_allium", new FlowerPotBlock(ALLIUM, pot()));
    /** MUSHROOM_STEM */
    public static final Block f_50182_ = register("mushroom_stem", new Block(wood(0.2F)));
    /** BAMBOO */
    public static final Block f_50571_ = register("bamboo", new Block(Properties.m_284310_().m_60977_().m_60978_(1.0F).m_60955_().m_60988_()
            .m_222979_(OffsetType.XZ).m_278183_().m_278166_(PushReaction.DESTROY)));
    /** SUGAR_CANE */
    public static final Block f_50130_ = register("sugar_cane", new Block(plant().m_60977_()));
    /** CACTUS */
    public static final Block f_50128_ = register("cactus", new Block(Properties.m_284310_().m_60978_(0.4F).m_60977_().m_60955_()));
    /** SNOW, the layer */
    public static final Block f_50125_ = register("snow", new Block(Properties.m_284310_().m_60978_(0.1F).m_280170_().m_60955_()));
    /** GLOW_LICHEN */
    public static final Block f_152475_ = register("glow_lichen", new Block(Properties.m_284310_().m_60910_().m_60978_(0.2F).m_280170_()));
    /** HANGING_ROOTS */
    public static final Block f_152548_ = register("hanging_roots", new Block(Properties.m_284310_().m_60910_().m_60966_().m_280170_()));
    /** WHITE_WOOL */
    public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_().m_60978_(0.8F).m_278183_()));
    /** RED_WOOL */
    public static final Block f_50108_ = register("red_wool", new Block(Properties.m_284310_().m_60978_(0.8F).m_278183_()));

    // The other vanilla logs and leaves that the mod's tree data names.
    static {
        // These logs and leaves get no constant, unlike vanilla's public fields, so code finds
        // them by id in the registry.
        for (String wood : "spruce birch jungle dark_oak mangrove cherry".split(" ")) register(wood + "_log", new RotatedPillarBlock(wood(2.0F)));
        // Mangrove leaves copy oak leaves here, where vanilla uses MangroveLeavesBlock.
        for (String wood : "spruce birch dark_oak mangrove".split(" ")) register(wood + "_leaves", new LeavesBlock(Properties.m_60926_(f_50050_)));
    }

    /** Wood: its sound, burnt by lava. */
    private static Properties wood(float strength) { return Properties.m_284310_().m_60978_(strength).m_60918_(SoundType.f_56736_).m_278183_(); }

    /** A small plant: no collision, broken at once, pushed away. */
    private static Properties plant() {
        return Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY);
    }

    private static Properties pot() { return Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY); }

    private static Block register(String name, Block block) {
        MappedRegistry<Block> registry = BuiltInRegistries.registry(Registries.BLOCK);
        registry.register(new ResourceLocation(name), block);
        return block;
    }
}
