/*
 * Pillar log with an extra BARK boolean and a default state of axis Y with BARK false. Stripping
 * with an axe looks up a stripped block through LogsStripping and keeps the log's axis. When there
 * is no stripped variant, or the tool action is not AXE_STRIP, the call falls back to super. Fire
 * behaviour depends on the string from m_7705_: any value containing "ash_log" gives zero
 * flammability, zero spread and not flammable, and all others give 5, 5 and flammable.
 */
package evmera.blocks.dw_blocks;

import evmera.logs_stripping.LogsStripping;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class DWLog extends RotatedPillarBlock {
    /**
     * Added to the state definition after the parent's properties, so the axis property stays
     * registered.
     */
    public static final BooleanProperty BARK = BooleanProperty.m_61465_("bark");

    public DWLog(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_55923_, Direction.Axis.Y)
            .m_61124_(BARK, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(BARK);
    }

    @Override
    @Nullable
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        if (toolAction == ToolActions.AXE_STRIP) {
            Block strippedBlock = LogsStripping.getStrippedVariant(this);
            if (strippedBlock != null) {
                // Only the axis is copied, and BARK and any other properties take the stripped
                // block's defaults. Example: an X-axis log turns into an X-axis stripped state.
                return strippedBlock.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_));
            }
        }
        // Reached for any other tool action, or when LogsStripping returns null.
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // A substring check, so any m_7705_ value that contains "ash_log" matches. The same test
        // drives fire spread and isFlammable below.
        if (this.m_7705_().contains("ash_log")) {
            return 0;
        }
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        if (this.m_7705_().contains("ash_log")) {
            return 0;
        }
        return 5;
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        if (this.m_7705_().contains("ash_log")) {
            return false;
        }
        return true;
    }
}
