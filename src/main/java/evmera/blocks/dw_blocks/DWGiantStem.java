/*
 * Models a tall, thin plant built from stacked segments of this block, each tagged with a PART
 * value. A BASE segment must stand on ground that matches BlockTags.f_144274_ or is
 * Blocks.f_50093_. Any other segment must stand on another block of this same instance. When a
 * change arrives from below and the segment can no longer stand, or when a player breaks it,
 * breakPlant clears that segment and the whole column above it. Item drops come from m_5707_ and
 * m_213646_, and the static color methods tint the blocks and items by biome on the client.
 */
package evmera.blocks.dw_blocks;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class DWGiantStem extends Block {

    /**
     * Registered in m_7926_, and the constructor sets its default to BASE. Its saved names come
     * from GiantStemPart.m_7912_.
     */
    public static final EnumProperty<GiantStemPart> PART = EnumProperty.m_61587_("part", GiantStemPart.class);
    /**
     * May be null. SEED_POD drops in both m_5707_ and m_213646_ are skipped when it is null.
     */
    @Nullable
    protected final Supplier<Item> seedsItem;
    /**
     * Every use checks it for null first, so a null supplier means stem segments drop nothing
     * extra.
     */
    protected final Supplier<Item> stemItem;
    protected final boolean hasSeedPod;
    /**
     * Only chooses the width of the collision shape in m_5940_.
     */
    protected final FlowerType flowerType;

    /**
     * Same as the five-argument constructor with FlowerType.DEFAULT.
     */
    public DWGiantStem(BlockBehaviour.Properties properties, @Nullable Supplier<Item> seedsItem, Supplier<Item> stemItem, boolean hasSeedPod) {
        this(properties, seedsItem, stemItem, hasSeedPod, FlowerType.DEFAULT);
    }

    public DWGiantStem(BlockBehaviour.Properties properties, @Nullable Supplier<Item> seedsItem, Supplier<Item> stemItem,
                       boolean hasSeedPod, FlowerType flowerType) {
        // The caller's properties pass through these chained calls before super, so every instance
        // gets the 0.5F value and sound type f_56740_ whatever was passed in.
        super(properties.m_60955_().m_60978_(0.5F).m_60918_(SoundType.f_56740_));
        this.seedsItem = seedsItem;
        this.stemItem = stemItem;
        this.hasSeedPod = hasSeedPod;
        this.flowerType = flowerType;
        // The default state is a BASE segment, which is what placement produces unless other code
        // sets the part.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PART, GiantStemPart.BASE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PART);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state gives an offset for this position, and it is added to the shape below so the
        // shape moves with it.
        Vec3 offset = state.m_60824_(world, pos);
        // Both shapes are centred and a full 16 high. THIN spans 6.5 to 9.5, which is 3 pixels
        // wide, and the default spans 7 to 9, which is 2 pixels.
        VoxelShape shape = switch (flowerType) {
            case THIN -> m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5);
            default -> m_49796_(7, 0, 7, 9, 16, 9);
        };
        return shape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    public boolean m_7923_(BlockState state) { return false; }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return false; }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 0; }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 0.8F; }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        GiantStemPart part = state.m_61143_(PART);

        // Only a change from below is checked. Other directions go straight to super, and a
        // segment that can still stand is left alone.
        if (direction == Direction.DOWN && !canSurviveAtPosition(level, pos, part)) {
            // Nothing is removed when m_5776_ is true. breakPlant needs a Level, so a
            // LevelAccessor that is not a Level is skipped.
            if (!level.m_5776_()) {
                if (level instanceof Level) {
                    breakPlant((Level) level, pos, state, true);
                }
            }
        }

        // super's result is returned in every case, including after the column has been cleared.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Example: a STEM on a BASE of this same block survives. A STEM resting on dirt, or on a giant
     * stem of a different block instance, fails, because m_60713_(this) compares against this
     * exact block.
     */
    private boolean canSurviveAtPosition(LevelReader level, BlockPos pos, GiantStemPart part) {
        if (part == GiantStemPart.BASE) {
            BlockPos groundPos = pos.m_7495_();
            BlockState groundState = level.m_8055_(groundPos);
            return groundState.m_204336_(BlockTags.f_144274_) || groundState.m_60713_(Blocks.f_50093_);
        } else {
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = level.m_8055_(belowPos);
            return belowState.m_60713_(this);
        }
    }

    /**
     * Clears from pos upward until it reaches a block that is not this one. Everything above a
     * removed segment goes with it, and blocks below stay. With drops, each block is passed to
     * m_49950_ before it is replaced.
     */
    private void breakPlant(Level level, BlockPos pos, BlockState state, boolean drops) {
        BlockPos currentPos = pos;
        BlockState currentState = state;

        // The first check uses the state passed in, not a fresh read. Example: a base at y=64 with
        // three segments above clears four positions and stops when it reads y=68.
        while (currentState.m_60713_(this)) {
            if (drops) m_49950_(currentState, level, currentPos);

            // Each cleared position is set to the default state of Blocks.f_50016_ with flag 3.
            level.m_7731_(currentPos, Blocks.f_50016_.m_49966_(), 3);

            currentPos = currentPos.m_7494_();
            currentState = level.m_8055_(currentPos);
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Drops and clearing only run when f_46443_ is false. super at the end runs on both sides.
        if (!level.f_46443_) {
            GiantStemPart part = state.m_61143_(PART);

            if (!player.m_7500_()) {
                if (stemItem != null) {
                    // Each drop is a single item entity at the block centre, offset by 0.5 on each
                    // axis. BASE, STEM and LEAFY_STEM each give one stemItem, and SEED_POD gives
                    // one seedsItem when that supplier is set.
                    switch (part) {
                        case BASE:
                        case STEM:
                            ItemStack stems = new ItemStack(stemItem.get(), 1);
                            ItemEntity stemEntity = new ItemEntity(level,
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stems);
                            level.m_7967_(stemEntity);
                            break;
                        case LEAFY_STEM:
                            ItemStack leafyStems = new ItemStack(stemItem.get(), 1);
                            ItemEntity leafyStemEntity = new ItemEntity(level,
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, leafyStems);
                            level.m_7967_(leafyStemEntity);
                            break;
                        case SEED_POD:
                            if (seedsItem != null) {
                                ItemStack seeds = new ItemStack(seedsItem.get(), 1);
                                ItemEntity seedEntity = new ItemEntity(level,
                                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, seeds);
                                level.m_7967_(seedEntity);
                            }
                            break;
                    }
                }
            }

            // Clears this block and every matching block above it. Unless the player is in creative
            // mode, each of them goes through m_49950_ inside breakPlant.
            breakPlant(level, pos, state, !player.m_7500_());
        }

        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
        // super runs first. The part-based drops below are added on top of its result.
        super.m_213646_(state, level, pos, stack, dropExperience);

        GiantStemPart part = state.m_61143_(PART);

        if (!level.f_46443_) {
            switch (part) {
                case BASE:
                case STEM:
                    // m_188501_ is compared with 0.5F, so this drop happens in roughly one break
                    // in two. LEAFY_STEM below uses 0.7F instead, which gives roughly seven in
                    // ten.
                    if (stemItem != null && level.f_46441_.m_188501_() < 0.5F) {
                        ItemStack stems = new ItemStack(stemItem.get(), 1);
                        m_49840_(level, pos, stems);
                    }
                    break;
                case LEAFY_STEM:
                    if (stemItem != null && level.f_46441_.m_188501_() < 0.7F) {
                        ItemStack leafyStems = new ItemStack(stemItem.get(), 1);
                        m_49840_(level, pos, leafyStems);
                    }
                    break;
                case SEED_POD:
                    if (seedsItem != null) {
                        // Seed pods always give two seeds, with no random roll.
                        ItemStack seeds = new ItemStack(seedsItem.get(), 2);
                        m_49840_(level, pos, seeds);
                    }
                    break;
            }
        }
    }

    /**
     * The same lowercase name serves as the saved property value (m_7912_) and as toString.
     */
    public enum GiantStemPart implements StringRepresentable {
        BASE("base"),
        STEM("stem"),
        LEAFY_STEM("leafy_stem"),
        SEED_POD("seed_pod");

        private final String name;

        GiantStemPart(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Read only by the collision shape switch.
     */
    public enum FlowerType {
        DEFAULT,
        THIN
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event, Block... giantStemBlocks) {
        // The tint function ignores tintIndex. It uses the biome color at the position when both
        // world and pos are present, and falls back to GrassColor.m_276205_ otherwise.
        event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                return BiomeColors.m_108793_(world, pos);
            }
            return GrassColor.m_276205_();
        }, giantStemBlocks);
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event, Block... giantStemBlocks) {
        // Item stacks have no position, so every given block's item always gets the fallback grass
        // color.
        event.getItemColors().m_92689_((stack, tintIndex) -> GrassColor.m_276205_(), giantStemBlocks);
    }
}
