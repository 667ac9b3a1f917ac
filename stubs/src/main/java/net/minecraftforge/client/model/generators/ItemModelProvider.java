// Stand-in for Forge 47's ItemModelProvider, not the real class: models under models/item.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, ITEM_FOLDER, existingFileHelper);
    }

    @Override public String m_6055_() { return "Item Models: " + modid; }
}
