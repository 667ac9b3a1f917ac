// Stand-in for Minecraft 1.20.1's ChestRenderer (with Forge's getMaterial), not the real class:
// which texture a chest is drawn with.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    /** The vanilla chest texture for a single chest or a half of a double one. */
    protected Material getMaterial(T blockEntity, ChestType chestType) {
        String name = switch (chestType) {
            case LEFT -> "normal_left";
            case RIGHT -> "normal_right";
            default -> "normal";
        };
        return new Material(Sheets.f_110740_, new ResourceLocation("entity/chest/" + name));
    }
}
