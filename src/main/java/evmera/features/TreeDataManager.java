package evmera.features;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads the tree templates, structure files saved by a structure block, from
 * data/<namespace>/structures/<path>.nbt on every data reload. A template is found by
 * <namespace>:<path>, the id that CustomTreeConfiguration's structure_path names.
 */
public class TreeDataManager extends SimplePreparableReloadListener<Map<ResourceLocation, TreeDataManager.TreeTemplate>> {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String FOLDER = "structures";
    private static final String EXTENSION = ".nbt";

    /**
     * Static, so the feature reads it without holding a listener. Each reload replaces the whole
     * map, so the listener added on every reload never mixes old and new templates.
     */
    private static Map<ResourceLocation, TreeTemplate> templates = Map.of();

    /**
     * Null when no template has this id.
     */
    public static TreeTemplate getTreeTemplate(ResourceLocation id) {
        return templates.get(id);
    }

    /**
     * A file that cannot be read is logged and left out; the others still load.
     */
    @Override
    protected Map<ResourceLocation, TreeTemplate> m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, TreeTemplate> loaded = new HashMap<>();
        resourceManager.m_214159_(FOLDER, file -> file.m_135815_().endsWith(EXTENSION)).forEach((file, resource) -> {
            String path = file.m_135815_();
            // evmera:structures/trees/oak_1.nbt becomes evmera:trees/oak_1.
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(FOLDER.length() + 1, path.length() - EXTENSION.length()));
            try (InputStream stream = resource.m_215507_()) {
                loaded.put(id, TreeTemplate.read(NbtIo.m_128939_(stream)));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Failed to load tree template {}", id, e);
            }
        });
        return loaded;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, TreeTemplate> prepared, ResourceManager resourceManager, ProfilerFiller profiler) {
        templates = Map.copyOf(prepared);
        LOGGER.info("Loaded {} tree templates", templates.size());
    }

    /**
     * One template cell. pos is relative to the template's centre; block is state's block.
     */
    public record BlockInfo(BlockPos pos, Block block, BlockState state) {
    }

    /**
     * The trunk anchors, the red wool cells, relative to the template's centre. centerOffsets maps
     * each rotation to the step from the feature's origin to that centre.
     */
    public record Anchors(Map<Rotation, BlockPos> centerOffsets, List<BlockPos> redWoolPositions) {
    }

    public record TreeTemplate(Anchors anchors, List<BlockInfo> blocks) {
        /**
         * Air cells are left out, so a template only ever writes its own blocks, and so are cells
         * whose block is not registered. Red and white wool cells stay in blocks; the feature
         * decides what becomes of them.
         */
        static TreeTemplate read(CompoundTag nbt) {
            ListTag palette = nbt.m_128437_("palette", 10);
            List<BlockState> states = new ArrayList<>();
            for (int i = 0; i < palette.size(); i++) {
                states.add(readState(palette.m_128728_(i)));
            }

            List<BlockPos> cells = new ArrayList<>();
            List<BlockState> cellStates = new ArrayList<>();
            List<BlockPos> redWool = new ArrayList<>();
            ListTag blocks = nbt.m_128437_("blocks", 10);
            for (int i = 0; i < blocks.size(); i++) {
                CompoundTag block = blocks.m_128728_(i);
                BlockState state = states.get(block.m_128451_("state"));
                if (state == null || state.m_60795_()) {
                    continue;
                }
                ListTag pos = block.m_128437_("pos", 3);
                BlockPos cell = new BlockPos(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2));
                cells.add(cell);
                cellStates.add(state);
                if (state.m_60713_(Blocks.f_50108_)) {
                    redWool.add(cell);
                }
            }

            // The centre is the middle of the anchors (of all cells when there are none), rounded
            // down, at the lowest anchor. So one anchor lands on the origin, and the anchors of a
            // 2x2 trunk cover the origin and the cells east and south of it, like the saplings a
            // 2x2 tree grows from.
            BlockPos center = middle(redWool.isEmpty() ? cells : redWool);
            List<BlockInfo> infos = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                infos.add(new BlockInfo(cells.get(i).m_121996_(center), cellStates.get(i).m_60734_(), cellStates.get(i)));
            }
            List<BlockPos> anchors = redWool.stream().map(cell -> cell.m_121996_(center)).toList();

            // After a rotation the anchors' middle moves off the centre; the offset moves it back
            // onto the origin. For the 2x2 turned 180 degrees the anchors lie at -1..0 on both
            // axes, and the offset (1, 0, 1) brings them back to 0..1.
            Map<Rotation, BlockPos> centerOffsets = new EnumMap<>(Rotation.class);
            for (Rotation rotation : Rotation.values()) {
                List<BlockPos> rotated = (anchors.isEmpty() ? infos.stream().map(BlockInfo::pos).toList() : anchors).stream()
                        .map(pos -> pos.m_7954_(rotation)).toList();
                BlockPos middle = middle(rotated);
                centerOffsets.put(rotation, new BlockPos(-middle.m_123341_(), 0, -middle.m_123343_()));
            }
            return new TreeTemplate(new Anchors(centerOffsets, anchors), infos);
        }

        /**
         * The middle of the positions' x and z range, rounded down, at their lowest y. Empty gives
         * the zero position.
         */
        private static BlockPos middle(List<BlockPos> positions) {
            if (positions.isEmpty()) {
                return BlockPos.f_121853_;
            }
            int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, minY = Integer.MAX_VALUE;
            int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
            for (BlockPos pos : positions) {
                minX = Math.min(minX, pos.m_123341_());
                maxX = Math.max(maxX, pos.m_123341_());
                minY = Math.min(minY, pos.m_123342_());
                minZ = Math.min(minZ, pos.m_123343_());
                maxZ = Math.max(maxZ, pos.m_123343_());
            }
            return new BlockPos(Math.floorDiv(minX + maxX, 2), minY, Math.floorDiv(minZ + maxZ, 2));
        }

        /**
         * A palette entry's block with its saved properties; null for a block that is not
         * registered. A property the block lacks, or a value it does not take, is skipped.
         */
        private static BlockState readState(CompoundTag entry) {
            Block block = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(entry.m_128461_("Name")));
            if (block == null) {
                return null;
            }
            BlockState state = block.m_49966_();
            CompoundTag properties = entry.m_128469_("Properties");
            for (String name : properties.m_128431_()) {
                Property<?> property = block.m_49965_().m_61081_(name);
                if (property != null) {
                    state = withValue(state, property, properties.m_128461_(name));
                }
            }
            return state;
        }

        private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
            return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
        }
    }
}
