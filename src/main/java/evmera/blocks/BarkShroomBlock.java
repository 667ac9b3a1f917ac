/*
 * Places a horizontally facing block against a tagged neighbour and keeps it only while that
 * support lasts. m_5573_ takes the facing from the clicked face, or else tries each horizontal
 * facing in turn. It returns null when the chosen state fails m_60710_. m_7417_ later swaps the
 * block for its fluid state's block state once the supporting neighbour leaves the tag. The
 * outline is Shapes.m_83144_(), m_5939_ gives Shapes.m_83040_(), and the fire values are fixed.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Wall-mounted block oriented by f_54117_. It stays only while the neighbour in direction
 * facing.m_122424_() is in tag BlockTags.f_13106_. m_7417_ and m_7898_ must test that same side.
 */
public class BarkShroomBlock extends HorizontalDirectionalBlock {

    public BarkShroomBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default facing is NORTH, which is also what m_5573_ keeps when no facing in its loop
        // passes.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, 
        BlockPos pos, BlockPos neighborPos) {
            
        Direction facing = state.m_61143_(f_54117_);
        // Only updates from the supporting side are checked. For facing EAST, direction must equal
        // EAST.m_122424_(), the same side m_7898_ reads through m_121945_. Updates from any other
        // side, or a neighbour still in f_13106_, return state unchanged.
        if (direction == facing.m_122424_() && !neighborState.m_204336_(BlockTags.f_13106_)) {
            return state.m_60819_().m_76188_();
        }
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = this.m_49966_();
        BlockPos blockpos = context.m_8083_();
        Direction direction = context.m_43719_();
        // If the clicked face's axis passes m_122479_, the facing copies that face. Otherwise, for
        // example when a face on the other axis is clicked, each facing of
        // Direction.Plane.HORIZONTAL is tried in iteration order, and the first that passes
        // m_60710_ is kept.
        if (direction.m_122434_().m_122479_()) {
            blockstate = blockstate.m_61124_(f_54117_, direction);
        } else {    
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockState tempState = blockstate.m_61124_(f_54117_, dir);
                if (tempState.m_60710_(context.m_43725_(), blockpos)) {
                    blockstate = tempState;
                    break;
                }
            }
        }

        // The check is repeated because a facing copied from the clicked face was never tested,
        // and the loop may end with no match. In either case, null is returned when the resulting
        // state fails.
        if (blockstate.m_60710_(context.m_43725_(), blockpos)) {
            return blockstate;
        } else {
            return null;
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        Direction direction = state.m_61143_(f_54117_);
        BlockPos attachedPos = pos.m_121945_(direction.m_122424_());
        BlockState attachedState = world.m_8055_(attachedPos);
        return attachedState.m_204336_(BlockTags.f_13106_);
    }

    /**
     * Fixed fire values that ignore their arguments: flammability 5, spread speed 5, and
     * isFlammable always true.
     */
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 5;
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 5;
    }

    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return true;
    }

    /**
     * Fixed answers that ignore the state: m_7420_ is true, m_7753_ is 0 and m_7749_ is 1.0F.
     */
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 0;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter world, BlockPos pos) {
        return 1.0F;
    }
}
