// Stand-in for Minecraft 1.20.1's Level, not the real class: an in-memory world. Blocks, block
// entities and entities are kept in maps; block updates and random ticks run on request, scheduled
// ticks not at all; sounds, particles and game events are only recorded, so a test can read them back.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Level implements LevelAccessor {
    /** random */
    public final RandomSource f_46441_;
    /** isClientSide */
    public final boolean f_46443_;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    public final List<String> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Object> gameEvents = new ArrayList<>();
    private long dayTime;
    private int light = 15;
    private Holder<Biome> biome;

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    @Override public boolean m_5776_() { return f_46443_; }

    @Override public RandomSource m_213780_() { return f_46441_; }

    @Override public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }

    /**
     * A position never set is plain air, even outside the build height, where the game gives void
     * air.
     */
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(m_8055_(pos)); }

    @Override public boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate) { return predicate.test(m_6425_(pos)); }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        // onRemove and onPlace run here only when the block itself changes, on the client side
        // too; the game's server runs them on every state change.
        if (old.m_60734_() != state.m_60734_()) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) m_151523_(blockEntity);
            }
            state.m_60734_().m_6807_(state, this, pos, old, false);
        } else if (m_7702_(pos) != null) {
            m_7702_(pos).m_155250_(state);
        }
        if ((flags & 1) != 0) {
            // Neighbours hear of the change at once and in Direction.values() order; the game
            // queues these updates and sends them west, east, down, up, north, south.
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                m_8055_(neighbor).m_60734_().m_6861_(m_8055_(neighbor), this, neighbor, state.m_60734_(), pos, false);
            }
        }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                BlockState before = m_8055_(neighbor);
                BlockState after = before.m_60728_(direction.m_122424_(), m_8055_(pos), this, neighbor, pos);
                if (after != before) {
                    if (after.m_60795_() && !before.m_60795_()) {
                        m_7740_(neighbor, (flags & 32) == 0, null, recursionLeft - 1);
                    } else {
                        setBlock(neighbor, after, flags & ~33, recursionLeft - 1);
                    }
                }
            }
        }
        return true;
    }

    @Override public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49892_(state, this, pos, m_7702_(pos));
        return setBlock(pos, m_6425_(pos).m_76188_(), 3, recursionLeft);
    }

    /** setBlockEntity */
    public void m_151523_(BlockEntity blockEntity) {
        // Stored whatever block stands at its position; the game's chunk takes one only where the
        // block state has a block entity, and marks the one it replaces as removed.
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_().m_7949_(), blockEntity);
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }

    @Override public boolean m_7967_(Entity entity) {
        // Always added here; the game's server first posts Forge's EntityJoinLevelEvent, which can
        // cancel the add.
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    /** getEntities: those whose box meets the area, but the one left out */
    public List<Entity> m_6249_(Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && entity.m_20191_().m_82381_(area) && predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    /** noCollision: no solid block nor other entity meets the box */
    public boolean m_45756_(Entity entity, AABB box) {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_)),
                new BlockPos((int) Math.floor(box.f_82291_ - 1.0E-7), (int) Math.floor(box.f_82292_ - 1.0E-7), (int) Math.floor(box.f_82293_ - 1.0E-7)))) {
            // Collision shapes are asked with no entity context, so blocks such as powder snow or
            // scaffolding act as they do for no entity; the game uses the mover's context and
            // checks the world border too.
            if (!m_8055_(pos).m_60812_(this, pos).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).intersects(box)) continue;
            return false;
        }
        return m_6249_(entity, box, e -> e.m_5829_()).isEmpty();
    }

    /** clip: the first block shape (or fluid, as the context asks) on the line, in steps of 1/64 block */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_(), step = to.m_82549_(from.m_82490_(-1));
        // Sampled every 1/64 block, so the hit point lies inside the shape rather than on its
        // face, and a thinner shape can be missed; the game traces the line exactly.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(step.f_82479_ * step.f_82479_ + step.f_82480_ * step.f_82480_ + step.f_82481_ * step.f_82481_) * 64));
        Vec3 before = from;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.m_82549_(step.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos((int) Math.floor(at.f_82479_), (int) Math.floor(at.f_82480_), (int) Math.floor(at.f_82481_));
            BlockState state = m_8055_(pos);
            if (state.m_60795_()) {
                before = at;
                continue;
            }
            VoxelShape shape = context.block() == ClipContext.Block.OUTLINE ? state.m_60808_(this, pos) : state.m_60812_(this, pos);
            FluidState fluid = state.m_60819_();
            boolean fluidHit = context.fluid() == ClipContext.Fluid.ANY ? !fluid.m_76178_() : context.fluid() == ClipContext.Fluid.SOURCE_ONLY && fluid.m_76170_();
            for (AABB box : fluidHit ? List.of(new AABB(0, 0, 0, 1, 1, 1)) : shape.boxes()) {
                AABB b = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                if (!b.m_82390_(at)) continue;
                Direction face = before.f_82480_ >= b.f_82292_ ? Direction.UP : before.f_82480_ <= b.f_82289_ ? Direction.DOWN
                        : before.f_82479_ >= b.f_82291_ ? Direction.EAST : before.f_82479_ <= b.f_82288_ ? Direction.WEST
                        : before.f_82481_ >= b.f_82293_ ? Direction.SOUTH : Direction.NORTH;
                return new BlockHitResult(at, face, pos, false);
            }
            before = at;
        }
        Direction back = Direction.UP;
        for (Direction d : Direction.values()) {
            if (-(d.m_122429_() * step.f_82479_ + d.m_122430_() * step.f_82480_ + d.m_122431_() * step.f_82481_)
                    > -(back.m_122429_() * step.f_82479_ + back.m_122430_() * step.f_82480_ + back.m_122431_() * step.f_82481_)) back = d;
        }
        return BlockHitResult.m_82426_(to, back, new BlockPos((int) Math.floor(to.f_82479_), (int) Math.floor(to.f_82480_), (int) Math.floor(to.f_82481_)));
    }

    /** gameEvent */
    public void m_220400_(Entity entity, GameEvent event, Vec3 pos) { gameEvents.add(event); }

    /** The biome of every position; the stand-in keeps one per level. */
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }

    @Override public int m_6171_(BlockPos pos, ColorResolver resolver) {
        return resolver.m_130045_(biome.m_203334_(), pos.m_123341_(), pos.m_123343_());
    }

    /** The sky light at every position; the stand-in has no light engine. */
    public void setLight(int light) { this.light = light; }

    /** getRawBrightness: the block light, or the sky light less the darkening, whichever is more */
    @Override public int m_45524_(BlockPos pos, int darkening) { return Math.max(m_45517_(LightLayer.BLOCK, pos), light - darkening); }

    /** getBrightness of one light layer; a block's light fades by one a block of distance, nothing shading it */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return light;
        int blockLight = 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos at = block.getKey();
            blockLight = Math.max(blockLight, block.getValue().m_60791_() - Math.abs(at.m_123341_() - pos.m_123341_())
                    - Math.abs(at.m_123342_() - pos.m_123342_()) - Math.abs(at.m_123343_() - pos.m_123343_()));
        }
        return blockLight;
    }

    /**
     * A player breaks the block, as the server does it (ServerPlayerGameMode.destroyBlock): the block
     * is told, removed, and unless the player builds freely it drops its loot for the held tool.
     */
    public boolean playerDestroyBlock(BlockPos pos, Player player) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        BlockEntity blockEntity = m_7702_(pos);
        // Unlike the game, no Forge BreakEvent is posted, the held tool is not worn through
        // mineBlock, and loot drops whether or not the player can harvest the block.
        state.m_60734_().m_5707_(this, pos, state, player);
        boolean removed = m_7731_(pos, m_6425_(pos).m_76188_(), 3);
        if (removed && !player.m_7500_()) state.m_60734_().m_6240_(this, player, pos, state, blockEntity, player.m_21205_().m_41777_());
        return removed;
    }

    /**
     * A player uses a hand on a block, as the server does it (ServerPlayerGameMode.useItemOn): Forge's
     * RightClickBlock event first, then the block (unless the player sneaks with something in hand),
     * then the held item.
     */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // The game first runs the held stack's onItemUseFirst and honours the event's useBlock and
        // useItem results; neither happens here.
        if (!(player.m_6144_() && (!player.m_21205_().m_41619_() || !player.m_21206_().m_41619_()))) {
            InteractionResult result = m_8055_(hit.m_82425_()).m_60664_(this, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        ItemStack stack = player.m_21120_(hand);
        // In creative the game puts the stack's count back after useOn; here it stays as useOn
        // left it.
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41661_(new UseOnContext(player, hand, hit));
    }

    /** getGameRules */
    public GameRules m_46469_() { return gameRules; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    /** isNight: the sky darkens by 4 or more, worked out from the day time as the game does (clear weather, its cosine table) */
    public boolean m_46462_() {
        double day = dayTime / 24000.0 - 0.25 - Math.floor(dayTime / 24000.0 - 0.25);
        float sun = (float) (day * 2.0 + (0.5 - Math.cos(day * Math.PI) / 2.0)) / 3.0F;
        float cos = (float) Math.sin(((int) (sun * ((float) Math.PI * 2F) * 10430.378F + 16384.0F) & 65535) * Math.PI * 2.0 / 65536.0);
        return (int) ((1.0 - (0.5 + 2.0 * Math.max(-0.25, Math.min(0.25, cos)))) * 11.0) >= 4;
    }

    /** scheduleTick: the stand-in runs no scheduled ticks */
    @Override public void m_186460_(BlockPos pos, Block block, int delay) {}

    /** scheduleTick of a fluid: the stand-in runs no scheduled ticks */
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    /** playSound, heard by all but the player */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.m_11660_().toString());
    }

    /** playSound at a point */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.m_11660_().toString());
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(sound.m_11660_().toString());
    }
}
