package evmera.client.renderer.entity;

import evmera.blocks.entities.DWChestEntity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

/**
 * Custom chest renderer for Evmera chests that ensures the correct wood texture is used.
 */
public class DWChestRenderer extends ChestRenderer<DWChestEntity> {

	public DWChestRenderer(BlockEntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	protected Material getMaterial(DWChestEntity blockEntity, ChestType chestType) {
		// Get the wood type from the block entity's block state
		BlockState blockState = blockEntity.m_58900_();
		// This is the block's registry path, with no namespace. The wood type is whatever remains
		// after every "_chest" is removed, and a name without "_chest" passes through unchanged.
		String blockName = blockState.m_60734_().m_204297_().m_205785_().m_135782_().m_135815_();

		// Extract wood type from block name (e.g., "pine_chest" -> "pine")
		String woodType = blockName.replace("_chest", "");

		// Append suffix for double chests
		String suffix = switch (chestType) {
			case LEFT -> "_left";
			case RIGHT -> "_right";
			default -> "";
		};

		// For example, "pine_chest" with LEFT gives evmera:entity/chest/pine_left, and SINGLE
		// gives evmera:entity/chest/pine.
		ResourceLocation texture = new ResourceLocation("evmera",
			"entity/chest/" + woodType + suffix);
		return new Material(Sheets.f_110740_, texture);
	}
}
