/*
 * Builds block loot tables for the mod's pressure plates, buttons and signs. The provider
 * registers a single sub-provider under the block loot context set; its m_245660_ adds one call
 * per plate and button, then generateSignLootTables pairs each sign block with a sign item. The
 * pairing strips the shape suffix from the block's id to get a wood type and looks that key up in
 * EvmeraModItems.SIGNS or HANGING_SIGNS. getKnownBlocks lists the same six block maps, and each
 * listed block is given a table in one branch or the other.
 */
package evmera.datagen;

import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.registries.RegistryObject;

public class EvmeraLootTableProvider extends LootTableProvider {

    /**
     * The empty Set.of() demands no table ids beyond what the sub-provider writes, and the list
     * holds one entry, so only block tables come from this provider.
     */
    public EvmeraLootTableProvider(PackOutput output) {
        super(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(EvmeraBlockLootTables::new, LootContextParamSets.f_81421_)
        ));
    }

    private static class EvmeraBlockLootTables extends BlockLootSubProvider {

        protected EvmeraBlockLootTables() {
            // The empty first argument marks no items as explosion resistant.
            super(Set.of(), FeatureFlags.f_244280_.m_247355_());
        }

        @Override
        protected void m_245660_() {
            // The println calls only log progress to standard output; no generated file depends on
            // them.
            System.out.println("Generating loot tables for Evmera blocks...");

            // Standard drops for pressure plates and buttons
            EvmeraModBlocks.PRESSURE_PLATES.values().forEach(block -> this.m_245724_(block.get()));
            // The same m_245724_ call is the fallback for unmatched signs below, so plates,
            // buttons and those signs get the same kind of table.
            EvmeraModBlocks.BUTTONS.values().forEach(block -> this.m_245724_(block.get()));

            generateSignLootTables();
        }

        private void generateSignLootTables() {
            System.out.println("Generating sign loot tables...");

            // Standing and wall signs both look up EvmeraModItems.SIGNS by wood type, so a
            // matching pair drops the same item.
            for (RegistryObject<Block> standingSignBlock : EvmeraModBlocks.STANDING_SIGNS.values()) {
                // For "palm_wall_sign" this gives "palm", the same key the standing "palm_sign"
                // produces.
                String woodType = getWoodTypeFromBlock(standingSignBlock);
                // A wood type absent from SIGNS gives null, which sends the block to the else
                // branch instead of failing on signItem.get().
                RegistryObject<Item> signItem = EvmeraModItems.SIGNS.get(woodType);

                System.out.println("Processing standing sign: " + standingSignBlock.getId() + ", woodType: " + woodType + ", signItem: " + signItem);

                if (signItem != null) {
                    this.m_246125_(standingSignBlock.get(), signItem.get());
                    System.out.println("  -> Will drop: " + signItem.getId());
                } else {
                    m_245724_(standingSignBlock.get());
                    System.out.println("  -> Fallback: dropping block itself");
                }
            }

            for (RegistryObject<Block> wallSignBlock : EvmeraModBlocks.WALL_SIGNS.values()) {
                String woodType = getWoodTypeFromBlock(wallSignBlock);
                RegistryObject<Item> signItem = EvmeraModItems.SIGNS.get(woodType);

                System.out.println("Processing wall sign: " + wallSignBlock.getId() + ", woodType: " + woodType + ", signItem: " + signItem);

                if (signItem != null) {
                    this.m_246125_(wallSignBlock.get(), signItem.get());
                    System.out.println("  -> Will drop: " + signItem.getId());
                } else {
                    m_245724_(wallSignBlock.get());
                    System.out.println("  -> Fallback: dropping block itself");
                }
            }

            // Hanging and wall hanging signs look up EvmeraModItems.HANGING_SIGNS instead.
            for (RegistryObject<Block> hangingSignBlock : EvmeraModBlocks.HANGING_SIGNS.values()) {
                String woodType = getWoodTypeFromBlock(hangingSignBlock);
                // Same lookup and fallback as above, but against HANGING_SIGNS, so the key must
                // exist in that map rather than in SIGNS.
                RegistryObject<Item> hangingSignItem = EvmeraModItems.HANGING_SIGNS.get(woodType);

                System.out.println("Processing hanging sign: " + hangingSignBlock.getId() + ", woodType: " + woodType + ", hangingSignItem: " + hangingSignItem);

                if (hangingSignItem != null) {
                    this.m_246125_(hangingSignBlock.get(), hangingSignItem.get());
                    System.out.println("  -> Will drop: " + hangingSignItem.getId());
                } else {
                    m_245724_(hangingSignBlock.get());
                    System.out.println("  -> Fallback: dropping block itself");
                }
            }

            for (RegistryObject<Block> wallHangingSignBlock : EvmeraModBlocks.WALL_HANGING_SIGNS.values()) {
                String woodType = getWoodTypeFromBlock(wallHangingSignBlock);
                RegistryObject<Item> hangingSignItem = EvmeraModItems.HANGING_SIGNS.get(woodType);

                System.out.println("Processing wall hanging sign: " + wallHangingSignBlock.getId() + ", woodType: " + woodType + ", hangingSignItem: " + hangingSignItem);

                if (hangingSignItem != null) {
                    this.m_246125_(wallHangingSignBlock.get(), hangingSignItem.get());
                    System.out.println("  -> Will drop: " + hangingSignItem.getId());
                } else {
                    m_245724_(wallHangingSignBlock.get());
                    System.out.println("  -> Fallback: dropping block itself");
                }
            }
        }

        // Longest suffixes are checked first so wall and hanging variants resolve to the bare wood type
        private String getWoodTypeFromBlock(RegistryObject<Block> block) {
            String path = block.getId().m_135815_();
            if (path.endsWith("_wall_hanging_sign")) {
                // "palm_wall_hanging_sign" is 22 characters and the suffix is 18, so substring(0,
                // 4) yields "palm"; testing "_sign" first would instead give "palm_wall_hanging".
                return path.substring(0, path.length() - "_wall_hanging_sign".length());
            }
            if (path.endsWith("_hanging_sign")) {
                return path.substring(0, path.length() - "_hanging_sign".length());
            }
            if (path.endsWith("_wall_sign")) {
                return path.substring(0, path.length() - "_wall_sign".length());
            }
            if (path.endsWith("_sign")) {
                return path.substring(0, path.length() - "_sign".length());
            }
            // A path ending in none of the four suffixes comes back whole; the lookup then finds
            // an item only if a map key equals the full path, otherwise the caller falls back.
            return path;
        }

        /**
         * The base class checks that each block returned here received a table, so a block added
         * to one of these six maps but skipped in m_245660_ would stop generation.
         */
        @Override
        protected Iterable<Block> getKnownBlocks() {
            List<Block> knownBlocks = new ArrayList<>();
            EvmeraModBlocks.PRESSURE_PLATES.values().forEach(block -> knownBlocks.add(block.get()));
            EvmeraModBlocks.BUTTONS.values().forEach(block -> knownBlocks.add(block.get()));
            EvmeraModBlocks.STANDING_SIGNS.values().forEach(block -> knownBlocks.add(block.get()));
            EvmeraModBlocks.WALL_SIGNS.values().forEach(block -> knownBlocks.add(block.get()));
            EvmeraModBlocks.HANGING_SIGNS.values().forEach(block -> knownBlocks.add(block.get()));
            EvmeraModBlocks.WALL_HANGING_SIGNS.values().forEach(block -> knownBlocks.add(block.get()));
            // The count is the sum of the six map sizes; since this is a List, a block present in
            // two maps is counted twice.
            System.out.println("Total known blocks for loot tables: " + knownBlocks.size());
            return knownBlocks;
        }
    }
}
