// Stand-in for Minecraft 1.20.1's BlockEntityRenderer, not the real interface: nothing is drawn.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
}
