/*
 * Swaps this block for a fixed state when a tool acts on it. A shovel flatten action yields the
 * stored path state, and a hoe till action yields the stored tilled state when one was given. Any
 * other action defers to the parent block. Both states are fixed at construction.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class DWSoil extends Block {
	private final BlockState pathState;
	private final BlockState tilledState;

	public DWSoil(BlockBehaviour.Properties properties, BlockState pathState, BlockState tilledState) {
		super(properties);
		this.pathState = pathState;
		this.tilledState = tilledState;
	}

	public DWSoil(BlockBehaviour.Properties properties) {
		// Fills both states from the m_49966_ results of two Blocks fields, so tilling is always
		// available for blocks built this way.
		this(properties, Blocks.f_152481_.m_49966_(), Blocks.f_50093_.m_49966_());
	}

	@Override
	public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
		if (toolAction == ToolActions.SHOVEL_FLATTEN) {
			return pathState;
		} else if (toolAction == ToolActions.HOE_TILL && tilledState != null) {
			return tilledState;
		}
		return super.getToolModifiedState(state, context, toolAction, simulate);
	}
}
