package evmera.datagen;

import evmera.registry.EvmeraModBlocks;
import evmera.registry.EvmeraModItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Builds item models for the mod's block items and boats. The block-item parents are models
 * written by EvmeraBlockStateProvider, so the two files must agree on model names.
 */
public class EvmeraItemModelProvider extends ItemModelProvider {

    public EvmeraItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "evmera", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        registerBlockItems();
        registerBoatItems();
    }

    private void registerBlockItems() {
        // Pressure plate items
        EvmeraModBlocks.PRESSURE_PLATES.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            // The parent is the plate's up model, which is named after the block itself.
            withExistingParent(blockName, modLoc("block/" + blockName));
        });

        // Button items
        EvmeraModBlocks.BUTTONS.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            // Buttons use the "_inventory" model, not the placed model.
            withExistingParent(blockName, modLoc("block/" + blockName + "_inventory"));
        });

        // Standing sign items
        EvmeraModBlocks.STANDING_SIGNS.forEach((name, block) -> {
            // Only standing and hanging signs get item models here; the wall variants are not
            // given any.
            String itemPath = block.getId().m_135815_();
            // Model points to the item texture located at assets/evmera/textures/item/...
            withExistingParent(itemPath, "item/generated")
                    .texture("layer0", modLoc("item/" + itemPath));
        });

        // Hanging sign items
        EvmeraModBlocks.HANGING_SIGNS.forEach((name, block) -> {
            String itemPath = block.getId().m_135815_();
            // Model points to the item texture located at assets/evmera/textures/item/...
            withExistingParent(itemPath, "item/generated")
                    .texture("layer0", modLoc("item/" + itemPath));
        });
    }

    private void registerBoatItems() {
        EvmeraModItems.BOATS.forEach((name, item) -> {
            String itemName = item.getId().m_135815_();
            // The texture name always ends up equal to the item name, so each boat needs a texture
            // at item/<name>.
            String textureName = itemName;
            if (itemName.equals("palm_raft")) {
                textureName = "palm_raft";
            }
            withExistingParent(itemName, mcLoc("item/generated"))
                    .texture("layer0", modLoc("item/" + textureName));
        });

        EvmeraModItems.CHEST_BOATS.forEach((name, item) -> {
            String itemName = item.getId().m_135815_();
            String textureName = itemName;
            if (itemName.equals("palm_chest_raft")) {
                textureName = "palm_chest_raft";
            }
            withExistingParent(itemName, mcLoc("item/generated"))
                    .texture("layer0", modLoc("item/" + textureName));
        });
    }
}
