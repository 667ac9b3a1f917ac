// Stand-in for Minecraft 1.20.1's BlockEntityRendererProvider, not the real interface.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
    }
}
