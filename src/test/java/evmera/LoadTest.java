/*
 * Loads the mod once and checks the exact number of entries it added to each registry. It then
 * checks that the common setup and client setup took effect: the held item strips a pine log, the
 * composter map and the brewing registry are filled, and renderers and particle sprite sets are
 * bound. evmeraEntries supplies the registry counts by keeping only keys in the mod's own
 * namespace.
 */
package evmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import evmera.registry.EvmeraBlockEntities;
import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModEntities;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Counts only the registry's keys whose m_135827_ equals "evmera", so entries from the game or
     * other mods are left out. The raw casts let one method take a key of any registry type.
     */
    private static long evmeraEntries(ResourceKey<? extends net.minecraft.core.Registry<?>> key) {
        return BuiltInRegistries.registry((ResourceKey) key).keySet().stream()
                .filter(id -> ((net.minecraft.resources.ResourceLocation) id).m_135827_().equals("evmera")).count();
    }

    @Test
    void theHostLoadsEveryRegisterAndRunsTheSetups() {
        ModLoader game = TestGame.load();
        // The counts are exact, so a single registration added to or removed from any of these
        // registries fails its assertion. The registry key's toString is the failure message.
        Map<ResourceKey<?>, Long> expected = Map.ofEntries(Map.entry(Registries.BLOCK, 1063L), Map.entry(Registries.ITEM, 902L),
                Map.entry(Registries.BLOCK_ENTITY_TYPE, 4L), Map.entry(Registries.ENTITY_TYPE, 2L),
                Map.entry(Registries.PARTICLE_TYPE, 28L), Map.entry(Registries.f_279569_, 1L),
                Map.entry(Registries.f_256963_, 16L), Map.entry(Registries.f_256905_, 3L),
                Map.entry(Registries.TREE_DECORATOR_TYPE, 6L), Map.entry(Registries.FEATURE, 2L),
                Map.entry(Registries.RECIPE_SERIALIZER, 1L), Map.entry(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, 3L));
        expected.forEach((key, count) -> assertEquals(count, evmeraEntries((ResourceKey) key), key.toString()));

        // Common setup: the axe strips the mod's logs, the composter takes its plants, brewing knows its recipes.
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, EvmeraModBlocks.LOGS.get("pine").get().m_49966_(), 3);
        Player player = new Player(level);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
        // The hit is at y 65, on the UP face of the log at y 64, the way a right-click on its top
        // would land.
        level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, pos, false));
        // The block at pos must now be the stripped pine log, which shows the stripping set up in
        // common setup is in effect for the mod's logs.
        assertTrue(level.m_8055_(pos).m_60713_(EvmeraModBlocks.STRIPPED_LOGS.get("pine").get()));
        assertTrue(ComposterBlock.f_51914_.containsKey(EvmeraModBlocks.LEAVES.get("pine").get().m_5456_()));
        assertFalse(BrewingRecipeRegistry.getRecipes().isEmpty());

        // Client registration and setup: renderers and particle providers are bound.
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(EvmeraBlockEntities.SIGN.get()));
        assertTrue(game.renderers.entityRenderers.containsKey(EvmeraModEntities.DW_BOAT.get()));
        assertTrue(game.renderers.blockEntityRenderers.containsKey(EvmeraBlockEntities.CHEST_ENTITY.get()));
        // The 28 sprite sets match the 28 particle types counted in the registry check above.
        assertEquals(28, game.particleEngine.spriteSets.size());
    }
}
