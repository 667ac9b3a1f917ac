/*
 * Checks the client setup done by TestGame.load(): the bundled resource packs copied into the game
 * directory with marker files beside them, the renderers bound to the mod's sign block entities,
 * the render layer of ice blocks, the particle providers with their sprites and motion, and the
 * biome tints of listed plants. Unlike the block tests, each test calls TestGame.load() itself and
 * keeps the returned ModLoader to reach its particle engine and colour tables.
 */
package evmera.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import evmera.ResourcePackCreator;
import evmera.TestGame;
import evmera.registry.EvmeraBlockEntities;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void clientSetupCopiesThePacksWithMarkersBindsSignRenderersAndMakesTheIceSetTranslucent() throws Exception {
        TestGame.load();
        Path packs = TestGame.DIR.resolve("resourcepacks");
        // Each pair names a zip bundled in the jar and the marker file expected next to its copy.
        for (String[] pack : new String[][] {{"DWBushyLeaves.zip", ".evmera_bushy_leaves_generated"},
                {"DWBushyLeaves-DENSE-No-AO.zip", ".evmera_bushy_leaves_dense_no_ao_generated"}}) {
            // The jar's bytes are read through the classpath, and the copy in resourcepacks must
            // match them exactly.
            byte[] inJar = ResourcePackCreator.class.getResourceAsStream("/assets/evmera/resourcepack/" + pack[0]).readAllBytes();
            assertArrayEquals(inJar, Files.readAllBytes(packs.resolve(pack[0])));
            assertTrue(Files.exists(packs.resolve(pack[1])));
        }
        // Each renderer provider is called with a context built just for this test, and must yield
        // the vanilla sign or hanging sign renderer.
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        var renderers = BlockEntityRenderers.PROVIDERS;
        assertInstanceOf(SignRenderer.class, renderers.get(EvmeraBlockEntities.SIGN.get()).m_173570_(context));
        assertInstanceOf(HangingSignRenderer.class, renderers.get(EvmeraBlockEntities.HANGING_SIGN.get()).m_173570_(context));
        // For each of the six block sets, ice and pine must resolve to different render types.
        for (Map<String, RegistryObject<Block>> set : List.of(EvmeraModBlocks.BUTTONS, EvmeraModBlocks.PRESSURE_PLATES,
                EvmeraModBlocks.STANDING_SIGNS, EvmeraModBlocks.WALL_SIGNS, EvmeraModBlocks.HANGING_SIGNS, EvmeraModBlocks.WALL_HANGING_SIGNS)) {
            assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.m_109282_(set.get("ice").get().m_49966_()));
            assertEquals(RenderType.m_110451_(), ItemBlockRenderTypes.m_109282_(set.get("pine").get().m_49966_()));
        }
    }

    @Test
    void everyParticleTypeHasAProviderAndItsDescriptionsSpritesAndLeavesAndPollenMoveByTheirOwnRules() {
        ModLoader game = TestGame.load();
        // A 16 by 16 stone floor at y 60 gives particles a ground to land on, with its top surface
        // at y 61.
        ClientLevel level = new ClientLevel(3L);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) level.m_7731_(new BlockPos(x, 60, z), Blocks.f_50069_.m_49966_(), 2);
        }
        // Each type's sprites are those its particle description names, bound at the client resource load.
        assertEquals(28, EvmeraModParticleTypes.REGISTRY.getEntries().size());
        for (var type : EvmeraModParticleTypes.REGISTRY.getEntries()) {
            SimpleParticleType simple = (SimpleParticleType) type.get();
            // Every type's first sprite is evmera:placeholder, and one tick at (8.5,70,8.5) shows
            // that each provider builds a particle that can tick.
            assertEquals(new ResourceLocation("evmera", "placeholder"), game.particleEngine.spriteSets.get(type.getId()).m_5819_(0, 1).name());
            game.particleEngine.provider(simple).m_6966_(simple, level, 8.5, 70, 8.5, 0, 0, 0).m_5989_();
        }

        // A falling leaf sinks ever faster and drifts one way, then rests on the ground until its 300 ticks are over.
        Particle leaf = game.particleEngine.provider(EvmeraModParticleTypes.PINK_CHERRY.get())
                .m_6966_(EvmeraModParticleTypes.PINK_CHERRY.get(), level, 0.5, 64.5, 0.5, 0, 0, 0);
        for (int tick = 0; tick < 50; tick++) leaf.m_5989_();
        // The fall speed grows by 0.00075 each tick, so after 50 ticks the drop is 0.00075 ×
        // (1+2+…+50) = 0.00075 × 1275 = 0.95625, which puts the leaf at about 63.544.
        assertEquals(64.5 - 0.00075 * 50 * 51 / 2, leaf.position().f_82480_, 1.0E-4);
        // Only a drift in the positive x direction is required; z may stay at 0.5.
        assertTrue(leaf.position().f_82479_ > 0.5 && leaf.position().f_82481_ >= 0.5);
        for (int tick = 50; tick < 300; tick++) leaf.m_5989_();
        assertTrue(leaf.m_107276_() && leaf.onGround());
        // After 300 ticks the leaf is still alive, resting on the stone top at y 61; the next tick
        // removes it.
        assertEquals(61.0, leaf.position().f_82480_, 1.0E-6);
        leaf.m_5989_();
        assertFalse(leaf.m_107276_());

        // Falling pollen is gone the tick it touches the ground, long before its lifetime.
        Particle pollen = game.particleEngine.provider(EvmeraModParticleTypes.HYBISCUS_FALLING_POLLEN.get())
                .m_6966_(EvmeraModParticleTypes.HYBISCUS_FALLING_POLLEN.get(), level, 0.5, 61.1, 0.5, 0, 0, 0);
        // The pollen starts 0.1 above the floor, and the loop allows at most 23 ticks, so it must
        // be removed on landing, well before its lifetime would end.
        int ticks = 0;
        while (pollen.m_107276_() && ticks < 23) {
            pollen.m_5989_();
            ticks++;
        }
        assertFalse(pollen.m_107276_());
        assertEquals(61.0, pollen.position().f_82480_, 1.0E-6);

        // Pollen turns its colour as it ages, and night blossom pollen fades away once it has landed.
        Particle drifting = game.particleEngine.provider(EvmeraModParticleTypes.HYBISCUS_FALLING_POLLEN.get())
                .m_6966_(EvmeraModParticleTypes.HYBISCUS_FALLING_POLLEN.get(), level, 100.5, 200, 100.5, 0, 0, 0);
        float red = drifting.color()[0];
        for (int tick = 0; tick < 20; tick++) drifting.m_5989_();
        assertTrue(drifting.color()[0] > red);
        Particle landed = game.particleEngine.provider(EvmeraModParticleTypes.NIGHT_BLOSSOM_FALLING_POLLEN.get())
                .m_6966_(EvmeraModParticleTypes.NIGHT_BLOSSOM_FALLING_POLLEN.get(), level, 0.5, 61.01, 0.5, 0, 0, 0);
        // Night blossom pollen starts 0.01 above the floor and may tick up to 300 times; it must
        // end removed, on the ground, with an alpha of 0 or less.
        for (int tick = 0; tick < 300 && landed.m_107276_(); tick++) landed.m_5989_();
        assertFalse(landed.m_107276_());
        assertTrue(landed.onGround() && landed.color()[3] <= 0.0F);
    }

    @Test
    void theListedPlantsTakeTheBiomesColoursAndFallBackToTheDefaultsWithoutALevel() {
        ModLoader game = TestGame.load();
        ClientLevel level = new ClientLevel();
        // The biome's grass and foliage colours are set to distinct values, so each result shows
        // which of the two a block used.
        Biome biome = new Biome();
        biome.grassColor = 0x112233;
        biome.foliageColor = 0x445566;
        level.setBiome(Holder.m_205709_(biome));
        BlockPos pos = new BlockPos(0, 64, 0);
        List<Block> foliage = List.of(EvmeraModBlocks.LEAVES.get("mahogany").get(), EvmeraModBlocks.ELDERTWINE.get());
        List<Block> grass = List.of(EvmeraModBlocks.FLOWERS.get("lavender").get(), EvmeraModBlocks.DOUBLE_PLANTS.get("pampas_grass").get(),
                EvmeraModBlocks.WATER_LILIES.get("water_hyacinth").get(), EvmeraModBlocks.GIANT_BELLFLOWER.get(),
                EvmeraModBlocks.GIANT_BELLFLOWER_STEM.get(), EvmeraModBlocks.CLAY_DIRT.get(), EvmeraModBlocks.GROUND_MOSS.get());
        // With a level and position, the foliage blocks take the biome's foliage colour; with a
        // null level and position they take the default foliage colour.
        for (Block block : foliage) {
            assertEquals(0x445566, game.blockColors.m_92577_(block.m_49966_(), level, pos, 0), block.toString());
            assertEquals(FoliageColor.m_46113_(), game.blockColors.m_92577_(block.m_49966_(), null, null, 0), block.toString());
        }
        // The grass-tinted list follows the same rule with the biome's grass colour and the
        // default grass colour.
        for (Block block : grass) {
            assertEquals(0x112233, game.blockColors.m_92577_(block.m_49966_(), level, pos, 0), block.toString());
            assertEquals(GrassColor.m_276205_(), game.blockColors.m_92577_(block.m_49966_(), null, null, 0), block.toString());
        }
        // Pine leaves are in neither list and return -1 even with a level present.
        assertEquals(-1, game.blockColors.m_92577_(EvmeraModBlocks.LEAVES.get("pine").get().m_49966_(), level, pos, 0));
        // Item colours are checked against the defaults, since an item stack has no level or
        // position.
        assertEquals(FoliageColor.m_46113_(), game.itemColors.m_92676_(new ItemStack(foliage.get(0)), 0));
        assertEquals(GrassColor.m_276205_(), game.itemColors.m_92676_(new ItemStack(EvmeraModBlocks.GROUND_MOSS.get()), 0));
    }
}
