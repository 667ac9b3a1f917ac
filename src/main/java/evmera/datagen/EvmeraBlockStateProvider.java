/*
 * Writes blockstate and block model files for the pressure plates, buttons and the four sign maps
 * in EvmeraModBlocks. Each helper walks one group, rewrites the block's id string into a texture
 * name, creates models through models() and binds them to states with getVariantBuilder. Plates
 * and buttons get textured models on existing parents, while signs get one parentless model that
 * holds only a particle texture. EvmeraItemModelProvider uses the plate model names and the
 * "_inventory" button names as parents, so a rename here must be made there too.
 */
package evmera.datagen;

import evmera.registry.EvmeraModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Generates block states and models for the mod's pressure plates, buttons and signs in the
 * "evmera" namespace. Texture names are derived from each block's registry path.
 */
public class EvmeraBlockStateProvider extends BlockStateProvider {

    /**
     * The "evmera" string is the namespace modLoc resolves against, so every texture location
     * written below lands under it.
     */
    public EvmeraBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "evmera", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        registerPressurePlates();
        registerButtons();
        registerSigns();
    }

    private void registerPressurePlates() {
        EvmeraModBlocks.PRESSURE_PLATES.forEach((name, block) -> {
            // The id string becomes the model name, and the texture name swaps "_pressure_plate"
            // for "_planks": "palm_pressure_plate" uses block/palm_planks. String.replace rewrites
            // every occurrence, and a name without the suffix keeps its full text.
            String blockName = block.getId().m_135815_();
            String texturePath = blockName.replace("_pressure_plate", "_planks");

            // Both plate models share one texture and differ only in parent and in the "_down"
            // suffix, which keeps them from overwriting each other.
            ModelFile pressurePlate = models().withExistingParent(blockName, "block/pressure_plate_up")
                    .texture("texture", modLoc("block/" + texturePath));
            ModelFile pressurePlateDown = models().withExistingParent(blockName + "_down", "block/pressure_plate_down")
                    .texture("texture", modLoc("block/" + texturePath));

            // The two partial states cover false and true of f_55249_, so each value gets exactly
            // one model: false the raised one, true the "_down" one.
            getVariantBuilder(block.get())
                    .partialState().with(PressurePlateBlock.f_55249_, false).modelForState().modelFile(pressurePlate).addModel()
                    .partialState().with(PressurePlateBlock.f_55249_, true).modelForState().modelFile(pressurePlateDown).addModel();
        });
    }

    private void registerButtons() {
        EvmeraModBlocks.BUTTONS.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            // Same rewrite with "_button": "palm_button" gives block/palm_planks for all three
            // button models.
            String texturePath = blockName.replace("_button", "_planks");
            // The "_inventory" model is also the parent of the button item in
            // EvmeraItemModelProvider.
            ModelFile button = models().withExistingParent(blockName, "block/button")
                    .texture("texture", modLoc("block/" + texturePath));
            ModelFile buttonPressed = models().withExistingParent(blockName + "_pressed", "block/button_pressed")
                    .texture("texture", modLoc("block/" + texturePath));
            ModelFile buttonInventory = models().withExistingParent(blockName + "_inventory", "block/button_inventory")
                    .texture("texture", modLoc("block/" + texturePath));

            // forAllStates calls the lambda once for every block state, so each combination of
            // f_51045_, f_53179_ and f_54117_ passes through the rotation rules below.
            getVariantBuilder(block.get()).forAllStates(state -> {
                boolean powered = state.m_61143_(ButtonBlock.f_51045_);
                // A wall button is turned up by 90 and a ceiling button over by 180; only a wall
                // button gets the extra Y turn.
                boolean wall = state.m_61143_(ButtonBlock.f_53179_) == AttachFace.WALL;
                // A WALL face gives 90, CEILING gives 180, and any other face gives 0, so a floor
                // button keeps its X rotation at 0.
                int rotationX = wall ? 90 : state.m_61143_(ButtonBlock.f_53179_) == AttachFace.CEILING ? 180 : 0;

                // Both branches use the same rotations and differ only in the model file. For a
                // wall button with a value of 90, rotationY is 90 + 180 = 270 and rotationX is 90;
                // 180 + 180 wraps to 0, as a model takes only 0, 90, 180 or 270.
                if (powered) {
                    return ConfiguredModel.builder()
                            .modelFile(buttonPressed)
                            .rotationX(rotationX)
                            .rotationY(((int)state.m_61143_(ButtonBlock.f_54117_).m_122435_() + (wall ? 180 : 0)) % 360)
                            .build();
                } else {
                    // For a floor or ceiling button whose f_54117_ value reads 90 through
                    // m_122435_, the wall offset is 0 and rotationY stays 90; only wall buttons
                    // add 180 before the modulo.
                    return ConfiguredModel.builder()
                            .modelFile(button)
                            .rotationX(rotationX)
                            .rotationY(((int)state.m_61143_(ButtonBlock.f_54117_).m_122435_() + (wall ? 180 : 0)) % 360)
                            .build();
                }
            });
            // Also writes an item model for the button's item whose parent is the "_inventory"
            // model, not the placed button model.
            simpleBlockItem(block.get(), buttonInventory);
        });
    }

    private void registerSigns() {
        EvmeraModBlocks.STANDING_SIGNS.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            // "palm_sign" becomes "palm", so the particle texture is block/stripped_palm_log. One
            // partialState with no property set gives every state this single model.
            String baseName = blockName.replace("_sign", "");

            getVariantBuilder(block.get()).partialState()
                .setModels(new ConfiguredModel(models().getBuilder(blockName).texture("particle", modLoc("block/stripped_" + baseName + "_log"))));
        });

        EvmeraModBlocks.WALL_SIGNS.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            // Removing the whole "_wall_sign" suffix leaves the same base name, so
            // "palm_wall_sign" shares the standing sign's stripped log texture.
            String baseName = blockName.replace("_wall_sign", "");

            getVariantBuilder(block.get()).partialState()
                .setModels(new ConfiguredModel(models().getBuilder(blockName).texture("particle", modLoc("block/stripped_" + baseName + "_log"))));
        });

        EvmeraModBlocks.HANGING_SIGNS.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            String baseName = blockName.replace("_hanging_sign", "");

            getVariantBuilder(block.get()).partialState()
                .setModels(new ConfiguredModel(models().getBuilder(blockName).texture("particle", modLoc("block/stripped_" + baseName + "_log"))));
        });

        EvmeraModBlocks.WALL_HANGING_SIGNS.forEach((name, block) -> {
            String blockName = block.getId().m_135815_();
            String baseName = blockName.replace("_wall_hanging_sign", "");

            getVariantBuilder(block.get()).partialState()
                .setModels(new ConfiguredModel(models().getBuilder(blockName).texture("particle", modLoc("block/stripped_" + baseName + "_log"))));
        });
    }
}
