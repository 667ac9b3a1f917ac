// Stand-in for Minecraft 1.20.1's BlockBehaviour, not the real class: the block settings and the
// behaviour a block overrides, with the game's plain defaults.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) {
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
    }

    /** onRemove: the block entity goes with a block of another kind */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_60734_() != newState.m_60734_()) level.m_46747_(pos);
    }

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** tick */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return properties.isRandomlyTicking; }

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** getShape: a full block, but air (the game's AirBlock) has none */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.isAir ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    /** getVisualShape */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5939_(state, level, pos, context);
    }

    /** getOcclusionShape */
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5940_(state, level, pos, CollisionContext.m_82749_());
    }

    /** getBlockSupportShape: what a face gives to blocks standing or hanging on it; the collision shape */
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) { return m_5939_(state, level, pos, CollisionContext.m_82749_()); }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** canBeReplaced(state, context): a replaceable block gives way to any other */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return properties.replaceable && (context.m_43722_().m_41619_()
                || !(context.m_43722_().m_41720_() instanceof net.minecraft.world.item.BlockItem item)
                || item.m_40614_() != state.m_60734_());
    }

    /** getLightBlock */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return properties.canOcclude ? 15 : 0; }

    /** getShadeBrightness */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return properties.canOcclude ? 0.2F : 1.0F; }

    /** isPathfindable */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Water and air paths are always false here. In the game, a water path is allowed where
        // the fluid is water, and an air path, like a land one, is allowed past any block whose
        // collision shape is not a full cube.
        return type == PathComputationType.LAND && !properties.hasCollision;
    }

    /** useShapeForLightOcclusion */
    public boolean m_7923_(BlockState state) { return false; }

    /** spawnAfterBreak */
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
    }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public enum OffsetType {
        NONE, XZ, XYZ
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    /**
     * Keeps fewer settings than the game's Properties: it has no speed or jump factor, no drops,
     * and no suffocation, view-blocking or spawn predicates.
     */
    public static class Properties {
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean replaceable;
        public boolean isRandomlyTicking;
        public boolean isAir;
        public boolean liquid;
        public boolean ignitedByLava;
        public boolean requiresCorrectToolForDrops;
        public float destroyTime;
        public float explosionResistance;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public SoundType soundType = SoundType.f_56742_;
        public MapColor mapColor = MapColor.f_283808_;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public OffsetType offsetType = OffsetType.NONE;
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        /** null: a block is a conductor when it is solid */
        public StatePredicate isRedstoneConductor;
        public StatePredicate emissiveRendering = (state, level, pos) -> false;
        public boolean forceSolidOn;

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** copy: the settings of another block */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties, to = new Properties();
            to.hasCollision = from.hasCollision;
            to.canOcclude = from.canOcclude;
            to.replaceable = from.replaceable;
            to.isRandomlyTicking = from.isRandomlyTicking;
            to.isAir = from.isAir;
            to.liquid = from.liquid;
            to.ignitedByLava = from.ignitedByLava;
            to.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            to.destroyTime = from.destroyTime;
            to.explosionResistance = from.explosionResistance;
            to.lightEmission = from.lightEmission;
            to.soundType = from.soundType;
            to.mapColor = from.mapColor;
            to.pushReaction = from.pushReaction;
            to.offsetType = from.offsetType;
            to.instrument = from.instrument;
            to.isRedstoneConductor = from.isRedstoneConductor;
            to.emissiveRendering = from.emissiveRendering;
            to.forceSolidOn = from.forceSolidOn;
            return to;
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) { mapColor = color; return this; }

        /** noCollission */
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }

        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }

        /** sound */
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; explosionResistance = resistance; return this; }

        /** strength */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        /** instabreak */
        public Properties m_60966_() { return m_60978_(0.0F); }

        /** randomTicks */
        public Properties m_60977_() { isRandomlyTicking = true; return this; }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }

        /** pushReaction */
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }

        /** ignitedByLava */
        public Properties m_278183_() { ignitedByLava = true; return this; }

        /** replaceable */
        public Properties m_280170_() { replaceable = true; return this; }

        /** offsetType */
        public Properties m_222979_(OffsetType type) { offsetType = type; return this; }

        /** instrument */
        public Properties m_280658_(NoteBlockInstrument value) { instrument = value; return this; }

        /** air */
        public Properties m_60996_() { isAir = true; return this; }

        /** liquid */
        public Properties m_278788_() { liquid = true; return this; }

        /** isRedstoneConductor */
        public Properties m_60924_(StatePredicate predicate) { isRedstoneConductor = predicate; return this; }

        /** emissiveRendering (drawing only) */
        public Properties m_60991_(StatePredicate predicate) { emissiveRendering = predicate; return this; }

        /** forceSolidOn */
        public Properties m_280606_() { forceSolidOn = true; return this; }

        /** friction: how slippery the block is to walk on (the stand-in moves no entities) */
        public Properties m_60911_(float friction) { return this; }

        /** dynamicShape: the stand-in caches no shapes, so nothing changes */
        public Properties m_60988_() { return this; }
    }
}
