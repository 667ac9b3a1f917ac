package evmera;

import java.util.List;

import evmera.features.TreeDataManager;
import evmera.registry.EvmeraFeatures;
import evmera.registry.EvmeraTreeDecorators;
import evmera.registry.EvmeraTreeGrowers;
import evmera.registry.EvmeraTreePlacers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.DataReload;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * The tree tests' world: the registries filled as Forge fills them (the deferred registers on a
 * mod bus, then one RegisterEvent per registry), the test data reloaded, and levels with a grass
 * floor whose top is y 63.
 */
public final class TreeTestWorld {
    public static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    private static final DeferredRegister<Block> TEST_BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "evmera_test");
    public static final RegistryObject<SaplingBlock> ORANGE_JUNGLE_SAPLING = TEST_BLOCKS.register("orange_jungle_sapling",
            () -> new SaplingBlock(new EvmeraTreeGrowers.OrangeJungleTreeGrower(), Properties.m_284310_().m_60910_().m_60966_()));
    public static final RegistryObject<SaplingBlock> UNKNOWN_TREE_SAPLING = TEST_BLOCKS.register("unknown_tree_sapling",
            () -> new SaplingBlock(new EvmeraTreeGrowers.SimpleTreeGrower("evmera:no_such_tree"), Properties.m_284310_().m_60910_().m_60966_()));

    static {
        EventBus modBus = new EventBus();
        TEST_BLOCKS.register(modBus);
        EvmeraTreePlacers.TRUNK_PLACERS.register(modBus);
        EvmeraTreePlacers.FOLIAGE_PLACERS.register(modBus);
        EvmeraTreeDecorators.TREE_DECORATORS.register(modBus);
        EvmeraFeatures.FEATURES.register(modBus);
        List.of(Registries.BLOCK, Registries.f_256963_, Registries.f_256905_, Registries.TREE_DECORATOR_TYPE, Registries.FEATURE)
                .forEach(key -> modBus.post(new RegisterEvent(key)));
        DataReload.run(new ClasspathResourceManager(), List.of(new TreeDataManager()));
    }

    public static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-20, 63, -20), new BlockPos(20, 63, 20))) {
            level.m_7731_(pos, Blocks.f_50440_.m_49966_(), 16);
        }
        return level;
    }

    /** Places a configured feature at ORIGIN; false when it failed or no feature has the id. */
    public static boolean place(ServerLevel level, String feature) {
        ConfiguredFeature<?, ?> configured = level.m_9598_().m_175515_(Registries.f_256911_).m_7745_(new ResourceLocation(feature));
        return configured != null && configured.m_224953_(level, level.m_7726_().m_8481_(), RandomSource.m_216335_(42L), ORIGIN);
    }

    /** The number of the block's states within 24 blocks sideways of ORIGIN, from y 40 to 127. */
    public static int count(ServerLevel level, Block block) {
        int count = 0;
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-24, 40, -24), new BlockPos(24, 127, 24))) {
            if (level.m_8055_(pos).m_60713_(block)) count++;
        }
        return count;
    }
}
