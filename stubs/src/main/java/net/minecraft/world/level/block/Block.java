// Stand-in for Minecraft 1.20.1's Block, not the real class: a block type, its states, and the
// behaviour the game asks of it. Forge's additions to blocks are here under their plain names.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;

public class Block extends BlockBehaviour implements ItemLike {
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** builtInRegistryHolder */
    public Holder.Reference<Block> m_204297_() {
        return ((MappedRegistry<Block>) BuiltInRegistries.f_256975_).holder(this)
                .orElseThrow(() -> new IllegalStateException("Block not registered: " + getClass().getName()));
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    /** withPropertiesOf: this block's default state with every shared property copied */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final BlockState m_152465_(BlockState other) {
        BlockState state = m_49966_();
        for (var property : other.m_61147_()) {
            if (state.m_61138_(property)) state = state.m_61124_((net.minecraft.world.level.block.state.properties.Property) property,
                    (Comparable) other.m_61143_(property));
        }
        return state;
    }

    /** asItem */
    @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    /** box, in sixteenths of a block */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** The random offset of an offset-type block, seeded from the position as Mth.getSeed does (in int, then long). */
    public Vec3 offset(BlockPos pos) {
        if (properties.offsetType == OffsetType.NONE) return Vec3.f_82478_;
        long seed = (long) (pos.m_123341_() * 3129871) ^ pos.m_123343_() * 116129781L;
        seed = seed * seed * 42317861L + seed * 11L;
        double x = (((seed >> 16) & 15L) / 15.0F - 0.5) * 0.5;
        double z = (((seed >> 24) & 15L) / 15.0F - 0.5) * 0.5;
        double y = properties.offsetType == OffsetType.XYZ ? (((seed >> 20) & 15L) / 15.0F - 1.0) * 0.2F : 0.0;
        return new Vec3(x, y, z);
    }

    /** animateTick: client effects */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** setPlacedBy: after a block item placed this block */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** playerWillDestroy */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !properties.canOcclude && state.m_60819_().m_76178_();
    }

    /** getCloneItemStack */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /** getDrops: what the block's loot table (getLootTable, loaded at the data reload) gives when the entity breaks it with the tool */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        return LootDataManager.blockDrops(state, tool, level.f_46441_);
    }

    /** dropResources: the loot, then what the block adds after a break */
    public static void m_49892_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        m_49881_(state, level, pos, blockEntity, null, ItemStack.f_41583_);
    }

    /** dropResources */
    public static void m_49950_(BlockState state, Level level, BlockPos pos) { m_49892_(state, level, pos, level.m_7702_(pos)); }

    /** dropResources, by an entity with a tool */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        if (level instanceof ServerLevel server) {
            m_49874_(state, server, pos, blockEntity, breaker, tool).forEach(stack -> m_49840_(level, pos, stack));
            state.m_60734_().m_213646_(state, server, pos, tool, true);
        }
    }

    /** playerDestroy: a player broke it and may harvest it */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        m_49881_(state, level, pos, blockEntity, player, tool);
    }

    /** isFaceFull */
    public static boolean m_49918_(VoxelShape shape, Direction face) { return shape.isFullFace(face); }

    /** popResource: an item entity at the middle of the block */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.m_5776_() && !stack.m_41619_()) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
    }

    // Forge's additions (IForgeBlock), with their plain defaults.

    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return ((FireBlock) Blocks.f_50083_).getBurnOdds(state);
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return ((FireBlock) Blocks.f_50083_).getIgniteOdds(state);
    }

    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return getFlammability(state, level, pos, face) > 0;
    }

    /** The state a tool turns this one into, null when it does nothing; Forge posts an event for it. */
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        return null;
    }

    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return false; }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) {
        return false;
    }

    /** getDescriptionId: block.<namespace>.<path> */
    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** getLootTable: <namespace>:blocks/<path> */
    public ResourceLocation m_60589_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
