// Stand-in for Minecraft 1.20.1's PressurePlateBlock, not the real class: a plate on a block, powered
// while pressed (the stand-in has no entity physics to press it).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PressurePlateBlock extends Block {
    /** POWERED */
    public static final BooleanProperty f_55249_ = BlockStateProperties.f_61448_;
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 1, 15);

    /**
     * Sensitivity is ignored; Minecraft uses it to pick which entities press the plate.
     */
    public PressurePlateBlock(Sensitivity sensitivity, BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties.m_60918_(type.soundType()));
        m_49959_(m_49966_().m_61124_(f_55249_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_55249_); }

    /**
     * Always raised; Minecraft's shape is half as tall while powered.
     */
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    /** canSurvive: on a block with a sturdy top */
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Minecraft also accepts a block that holds up only the centre, such as a fence.
        return level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP);
    }

    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    /** Which entities press a plate. */
    public enum Sensitivity {
        EVERYTHING, MOBS
    }
}
