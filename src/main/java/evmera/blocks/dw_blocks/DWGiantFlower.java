package evmera.blocks.dw_blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * The flower head on top of a DWGiantStem column. It stands only on a stem and goes when the stem
 * below is gone; when broken it drops its petals, and half the time a seed as well.
 */
public class DWGiantFlower extends Block {
    protected final Supplier<Item> seedsItem;
    protected final Supplier<Item> petalsItem;

    public DWGiantFlower(BlockBehaviour.Properties properties, Supplier<Item> seedsItem, Supplier<Item> petalsItem) {
        super(properties);
        this.seedsItem = seedsItem;
        this.petalsItem = petalsItem;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_60734_() instanceof DWGiantStem;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == Direction.DOWN && !state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, level, pos, stack, dropExperience);
        m_49840_(level, pos, new ItemStack(petalsItem.get(), 1));
        if (level.f_46441_.m_188501_() < 0.5F) {
            m_49840_(level, pos, new ItemStack(seedsItem.get(), 1));
        }
    }

    /**
     * Tints the listed blocks by the biome grass colour at their position, through DWGiantStem.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event, Block... giantFlowerBlocks) {
        DWGiantStem.blockColorLoad(event, giantFlowerBlocks);
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event, Block... giantFlowerBlocks) {
        DWGiantStem.itemColorLoad(event, giantFlowerBlocks);
    }
}
