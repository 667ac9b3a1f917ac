// Stand-in for Minecraft 1.20.1's BlockState, not the real class: one combination of a block's
// property values. Behaviour is asked of the block, as in the game.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Holds one combination of a block's property values and answers most questions by passing itself
 * to its block or reading the block's properties. setValue copies the value map, replaces one
 * entry and looks the copy up in the StateDefinition, so it hands back one of the definition's
 * pre-built states rather than a new object. The codec takes the state given for "Name", then
 * applies each listed property through withValue and setValue, and fails on a name or value the
 * block does not know.
 */
public class BlockState {
    /** CODEC: {"Name": block id, "Properties": {property: value}}, the properties left out keeping the default */
    public static final Codec<BlockState> f_61039_ = json -> {
        JsonObject object = Codec.object(json);
        BlockState state = BuiltInRegistries.f_256975_.m_194605_().fieldOf("Name").decode(object).m_49966_();
        JsonObject properties = object.has("Properties") ? Codec.object(object.get("Properties")) : new JsonObject();
        for (String name : properties.keySet()) {
            Property<?> property = state.definition.m_61081_(name);
            if (property == null) throw new JsonParseException("Unknown property " + name + " of " + state.m_60734_());
            state = state.withValue(property, Codec.STRING.decode(properties.get(name)));
        }
        return state;
    };

    private final StateDefinition<Block, BlockState> definition;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(StateDefinition<Block, BlockState> definition, Map<Property<?>, Comparable<?>> values) {
        this.definition = definition;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() { return definition.getOwner(); }

    /** is(block) */
    public boolean m_60713_(Block block) { return m_60734_() == block; }

    /** is(tag) */
    public boolean m_204336_(TagKey<Block> tag) { return m_60734_().m_204297_().m_203656_(tag); }

    /** is(holder set) */
    public boolean m_204341_(HolderSet<Block> set) { return set.m_203333_(m_60734_().m_204297_()); }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + m_60734_());
        }
        return (T) value;
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + m_60734_());
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + m_60734_());
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return definition.state(Map.copyOf(changed));
    }

    private <T extends Comparable<T>> BlockState withValue(Property<T> property, String value) {
        return m_61124_(property, property.m_6215_(value).orElseThrow(() -> new JsonParseException("Bad value " + value + " of " + property)));
    }

    /** trySetValue: unchanged when the block lacks the property */
    public <T extends Comparable<T>, V extends T> BlockState m_263224_(Property<T> property, V value) {
        return values.containsKey(property) ? m_61124_(property, value) : this;
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    /** getProperties */
    public Collection<Property<?>> m_61147_() { return definition.m_61092_(); }

    /** isAir */
    public boolean m_60795_() { return m_60734_().properties().isAir; }

    /** getFluidState */
    public FluidState m_60819_() { return m_60734_().m_5888_(this); }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return m_60734_().m_7898_(this, level, pos); }

    /** canBeReplaced(context) */
    public boolean m_60629_(BlockPlaceContext context) { return m_60734_().m_6864_(this, context); }

    /** canBeReplaced */
    public boolean m_247087_() { return m_60734_().properties().replaceable; }

    /** liquid */
    public boolean m_278721_() { return m_60734_().properties().liquid; }

    /** isSolid: a full collision box */
    public boolean m_280296_() {
        // The game judges this from the size of the state's collision shape unless solidity is
        // forced; this stub uses only the collision and occlusion flags.
        return m_60734_().properties().forceSolidOn
                || !m_60795_() && !m_278721_() && m_60734_().properties().hasCollision && m_60734_().properties().canOcclude;
    }

    /** canOcclude */
    public boolean m_60815_() { return m_60734_().properties().canOcclude; }

    /** isSolidRender: the block occludes and its occlusion shape is the whole block */
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return m_60815_() && m_60734_().m_7952_(this, level, pos).isFullBlock(); }

    /** isFaceSturdy: the face is fully covered by the block's support shape */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_60734_().m_7947_(this, level, pos).isFullFace(face); }

    /** getShape */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return m_60734_().m_5940_(this, level, pos, CollisionContext.m_82749_());
    }

    /** getCollisionShape */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return m_60734_().m_5939_(this, level, pos, CollisionContext.m_82749_());
    }

    /** getCollisionShape, as asked for an entity */
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_60734_().m_5939_(this, level, pos, context);
    }

    /** getOffset: the random offset of an offset-type block at this position */
    public Vec3 m_60824_(BlockGetter level, BlockPos pos) { return m_60734_().offset(pos); }

    /** getDestroySpeed */
    public float m_60800_(BlockGetter level, BlockPos pos) { return m_60734_().properties().destroyTime; }

    /** getLightEmission */
    public int m_60791_() { return m_60734_().properties().lightEmission.applyAsInt(this); }

    /** isRandomlyTicking */
    public boolean m_60823_() { return m_60734_().m_6724_(this); }

    /** updateShape: this block's state once its neighbour on that side has changed */
    public BlockState m_60728_(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return m_60734_().m_7417_(this, direction, neighbor, level, pos, neighborPos);
    }

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return m_60734_().m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** randomTick */
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { m_60734_().m_213898_(this, level, pos, random); }

    /** Forge: the state a tool action turns this into (null: none); BlockToolModificationEvent is asked first. */
    public BlockState getToolModifiedState(UseOnContext context, ToolAction toolAction, boolean simulate) {
        BlockEvent.BlockToolModificationEvent event = new BlockEvent.BlockToolModificationEvent(this, context, toolAction, simulate);
        BlockState eventState = MinecraftForge.EVENT_BUS.post(event) ? null : event.getFinalState();
        return eventState != this ? eventState : m_60734_().getToolModifiedState(this, context, toolAction, simulate);
    }

    @Override public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue())
                .sorted().collect(Collectors.joining(","));
        return m_60734_() + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
