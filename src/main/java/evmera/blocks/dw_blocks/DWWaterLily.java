/*
 * A plant block for water surfaces whose shapes and behavior are chosen by the lilyType string
 * given at construction. getShapeForType turns that string into a fixed shape for m_5940_.
 * isGiantLilyPad gates the entity-dependent shape in m_5939_ and the boat handling in m_7892_.
 * m_7898_ checks the block below through m_6266_, and m_5573_ runs that same check before placing,
 * giving some types a random horizontal FACING. Fire values, plant type and the remaining
 * overrides return constants.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.PlantType;

public class DWWaterLily extends BushBlock {

    /**
     * The only property registered, in m_7926_. The constructor sets it to NORTH, and m_5573_ may
     * replace it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Compared by exact string in isGiantLilyPad and getShapeForType, and partly by substring in
     * m_5573_. A value matching no case gets DEFAULT_SHAPE.
     */
    private final String lilyType;

    /**
     * Its y range, -1.75 to -1.55, lies wholly below 0.
     */
    private static final VoxelShape DUCKWEED_SHAPE = Block.m_49796_(0.0D, -1.75D, 0.0D, 16.0D, -1.55D, 16.0D);

    /**
     * Runs from -8 to 24 on x and z, a 32-unit span that is twice the 0-to-16 width of the
     * full-width shapes, overhanging 8 units on each side.
     */
    private static final VoxelShape GIANT_LILYPAD_SHAPE = Block.m_49796_(-8.0D, -1.75D, -8.0D, 24.0D, -0.75D, 24.0D);
    private static final VoxelShape GIANT_LILYPAD_FLOWER_SHAPE = Block.m_49796_(2.5D, 0.0D, 2.5D, 14.0D, 4.0D, 14.0D);
    /**
     * Unlike GIANT_LILYPAD_SHAPE, this pad keeps to the 0-to-16 footprint while using the same
     * -1.75 to -0.75 height.
     */
    private static final VoxelShape GIANT_LILYPAD_WITH_FLOWER_SHAPE = Block.m_49796_(0, -1.75D, 0, 16.0D, -0.75D, 16.0D);

    private static final VoxelShape MARSH_MARIGOLD_SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8D, 16.0D);
    private static final VoxelShape WATER_HYACINTH_SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8D, 16.0D);
    private static final VoxelShape WATER_POPPY_SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8D, 16.0D);

    private static final VoxelShape DEFAULT_SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D);

    public DWWaterLily(BlockBehaviour.Properties properties, String lilyType) {
        super(properties);
        this.lilyType = lilyType;

        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Seven names count as giant. emperor_lily is among them but has no case in getShapeForType,
     * so it gets DEFAULT_SHAPE while still receiving the giant collision and boat handling.
     */
    private boolean isGiantLilyPad() {
        return lilyType.equals("giant_lilypad")
                || lilyType.equals("emperor_lilypad")
                || lilyType.equals("emperor_lily")
                || lilyType.equals("giant_lilypad_with_pink_flower")
                || lilyType.equals("giant_lilypad_white_flower")
                || lilyType.equals("giant_lilypad_pink_flower")
                || lilyType.equals("giant_lilypad_with_white_flower");
    }

    // The colliding entity, as the context's getter gives it
    private Entity getEntityFromCollisionContext(CollisionContext context) {
        if (context instanceof EntityCollisionContext) {
            return ((EntityCollisionContext) context).m_193113_();
        }
        return null;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        VoxelShape baseShape = getShapeForType(lilyType);

        // The three components of the m_60824_ offset are passed to m_83216_ with the type's
        // shape. The player shape in m_5939_ is treated the same way.
        return baseShape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Non-giant types, and giant types meeting anything but a Player, all reach the final
        // Shapes.m_83040_ return.
        if (isGiantLilyPad()) {
            // A null entity, from a context asked for no entity, matches neither branch and falls
            // to the final return.
            Entity entity = getEntityFromCollisionContext(context);

            if (entity instanceof Boat) {
                return Shapes.m_83040_();
            } else if (entity instanceof Player) {
                Vec3 offset = state.m_60824_(world, pos);
                // A 0.1-thick slab from -1.75 to -1.65 that spans the same 32 units on x and z as
                // GIANT_LILYPAD_SHAPE.
                VoxelShape playerCollision = Block.m_49796_(-8.0D, -1.75D, -8.0D, 24.0D, -1.65D, 24.0D);
                return playerCollision.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
            }
        }
        return Shapes.m_83040_();
    }

    private VoxelShape getShapeForType(String lilyType) {
        return switch (lilyType) {
            case "duckweed" -> DUCKWEED_SHAPE;

            case "giant_lilypad", "emperor_lilypad" ->
                    GIANT_LILYPAD_SHAPE;
            // Names without "with" map to the small raised box from 2.5 to 14, while the "with"
            // names below map to the one-block pad box.
            case "giant_lilypad_pink_flower", "giant_lilypad_white_flower" ->
                    GIANT_LILYPAD_FLOWER_SHAPE;
            case "giant_lilypad_with_pink_flower", "giant_lilypad_with_white_flower" ->
                    GIANT_LILYPAD_WITH_FLOWER_SHAPE;

            case "marsh_marigold" ->
                    MARSH_MARIGOLD_SHAPE;
            // MARSH_MARIGOLD_SHAPE, WATER_HYACINTH_SHAPE and WATER_POPPY_SHAPE hold identical
            // boxes, kept as separate constants per type.
            case "water_hyacinth" ->
                    WATER_HYACINTH_SHAPE;
            case "water_poppy" ->
                    WATER_POPPY_SHAPE;

            default -> DEFAULT_SHAPE;
        };
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        // Passes the state and position of the block below, so m_6266_ tests that block and treats
        // the position above it, the lily's own, as "above".
        return this.m_6266_(level.m_8055_(belowPos), level, belowPos);
    }

    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        FluidState fluidState = level.m_6425_(pos);
        FluidState fluidStateAbove = level.m_6425_(pos.m_7494_());
        // Both parts must hold: the block below has the Fluids.f_76193_ fluid or is an IceBlock,
        // and the lily's own position has Fluids.f_76191_.
        return (fluidState.m_76152_() == Fluids.f_76193_ || state.m_60734_() instanceof IceBlock) && fluidStateAbove.m_76152_() == Fluids.f_76191_;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        LevelReader level = context.m_43725_();

        // A failed check returns null, so no state is given for this placement.
        if (!this.m_7898_(this.m_49966_(), level, pos)) {
            return null;
        }

        BlockState state = this.m_49966_();
        // contains covers every giant_lilypad name, with or without flower. water_hyacinth and
        // emperor_lilypad are added by name, while emperor_lily, duckweed and the rest keep NORTH.
        if (lilyType.contains("giant_lilypad") || lilyType.equals("water_hyacinth") || lilyType.equals("emperor_lilypad")) {
            // The direction is drawn from the level's m_213780_ source, so repeated placements can
            // face differently.
            Direction randomDirection = Direction.Plane.HORIZONTAL.m_235690_(context.m_43725_().m_213780_());
            state = state.m_61124_(FACING, randomDirection);
        }

        return state;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);

        // Only giant types react to boats here, and only where f_46443_ is false. m_46953_ then
        // gets the position, true, and the boat.
        if (!level.f_46443_ && entity instanceof Boat && isGiantLilyPad()) {
            level.m_46953_(pos, true, entity);
        }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // The same value is returned for every state, position and face, as with the spread speed
        // below.
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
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

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }
}
