/*
 * Barrel block variant that uses DWBarrelEntity as its block entity and sends the scheduled tick
 * and the use action through it. On the client the use action returns SUCCESS without touching the
 * world. On the server it looks up the DWBarrelEntity at the position, opens its menu for the
 * player, records a stat and calls PiglinAi.m_34873_. A position holding any other entity type
 * gets no menu but still returns CONSUME.
 */
package evmera.blocks.dw_blocks;

import evmera.blocks.entities.DWBarrelEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class DWBarrel extends BarrelBlock {
    private final String woodType;

    public DWBarrel(BlockBehaviour.Properties properties, String woodType) {
        super(properties);
        this.woodType = woodType;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets a DWBarrelEntity, the type that the tick and use methods below
        // check for.
        return new DWBarrelEntity(pos, state);
    }

    // Pick-block returns this barrel
    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    // Scheduled tick: re-check whether the custom barrel is still open
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // An entity of any other type at the position is ignored, so the tick then does nothing.
        BlockEntity blockentity = level.m_7702_(pos);
        if (blockentity instanceof DWBarrelEntity) {
            ((DWBarrelEntity) blockentity).m_58619_();
        }
    }

    // Open the menu of the custom BlockEntity
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockentity = level.m_7702_(pos);
        if (blockentity instanceof DWBarrelEntity) {
            // The entity itself is passed to m_5893_, so the menu that opens comes from
            // DWBarrelEntity.
            player.m_5893_((DWBarrelEntity) blockentity);
            player.m_36220_(Stats.f_12971_);
            PiglinAi.m_34873_(player, true);
        }
        return InteractionResult.CONSUME;
    }
}
