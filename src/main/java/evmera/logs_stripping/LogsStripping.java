/*
 * Maps the mod's log and wood blocks to their stripped forms and applies that map when Forge
 * reports an axe stripping a block. init fills the shared static map from the EvmeraModBlocks
 * tables. It must run before the event handler can strip anything, because an empty map leaves
 * every event untouched. Most wood types pair with their own stripped blocks, while a few names
 * are sent to special targets.
 */
package evmera.logs_stripping;

import evmera.registry.EvmeraModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "evmera", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LogsStripping {
    private static final Map<Block, Block> STRIPPING_MAP = new HashMap<>();

    public static void init() {
        for (String woodType : EvmeraModBlocks.WOOD_TYPES) {
            // Turns a display-style name into a table key, so "Some Wood" becomes "some_wood".
            String formattedName = woodType.replace(" ", "_").toLowerCase();

            // These three are handled by addSpecialStrippingMappings, though that method adds
            // nothing for ash, so ash gets no mapping from this class.
            if ("rose".equals(formattedName) || "ash".equals(formattedName) || "infused_twilight".equals(formattedName)) {
                continue;
            }

            // A pair is added only when both the plain and the stripped entry exist, so a type
            // missing either side cannot be stripped through this map.
            if (EvmeraModBlocks.LOGS.containsKey(formattedName) && EvmeraModBlocks.STRIPPED_LOGS.containsKey(formattedName)) {
                Block log = EvmeraModBlocks.LOGS.get(formattedName).get();
                Block strippedLog = EvmeraModBlocks.STRIPPED_LOGS.get(formattedName).get();
                STRIPPING_MAP.put(log, strippedLog);
            }

            if (EvmeraModBlocks.WOOD.containsKey(formattedName) && EvmeraModBlocks.STRIPPED_WOOD.containsKey(formattedName)) {
                Block wood = EvmeraModBlocks.WOOD.get(formattedName).get();
                Block strippedWood = EvmeraModBlocks.STRIPPED_WOOD.get(formattedName).get();
                STRIPPING_MAP.put(wood, strippedWood);
            }
        }

        // Runs after the loop, so its entries replace any earlier entries for the same block.
        addSpecialStrippingMappings();
    }

    private static void addSpecialStrippingMappings() {
        if (EvmeraModBlocks.LOGS.containsKey("rose")) {
            Block roseLog = EvmeraModBlocks.LOGS.get("rose").get();
            // Rose logs and wood strip into vanilla blocks instead of stripped blocks of their
            // own.
            STRIPPING_MAP.put(roseLog, Blocks.f_271326_);
        }
        if (EvmeraModBlocks.WOOD.containsKey("rose")) {
            Block roseWood = EvmeraModBlocks.WOOD.get("rose").get();
            STRIPPING_MAP.put(roseWood, Blocks.f_271145_);
        }

        // The infused twilight variants strip into the ordinary twilight stripped blocks, and each
        // mapping needs both keys to exist.
        if (EvmeraModBlocks.LOGS.containsKey("infused_twilight") && EvmeraModBlocks.STRIPPED_LOGS.containsKey("twilight")) {
            Block infusedLog = EvmeraModBlocks.LOGS.get("infused_twilight").get();
            Block twilightStrippedLog = EvmeraModBlocks.STRIPPED_LOGS.get("twilight").get();
            STRIPPING_MAP.put(infusedLog, twilightStrippedLog);
        }
        if (EvmeraModBlocks.WOOD.containsKey("infused_twilight") && EvmeraModBlocks.STRIPPED_WOOD.containsKey("twilight")) {
            Block infusedWood = EvmeraModBlocks.WOOD.get("infused_twilight").get();
            Block twilightStrippedWood = EvmeraModBlocks.STRIPPED_WOOD.get("twilight").get();
            STRIPPING_MAP.put(infusedWood, twilightStrippedWood);
        }
    }

    public static Block getStrippedVariant(Block original) {
        // Returns null for any block without a mapping, the same as a plain get.
        return STRIPPING_MAP.getOrDefault(original, null);
    }

    @SubscribeEvent
    public static void onBlockToolModification(BlockEvent.BlockToolModificationEvent event) {
        // Only axe stripping is handled; other tool actions pass through unchanged.
        if (event.getToolAction() == ToolAction.get("axe_strip")) {
            BlockState originalState = event.getState();
            Block strippedBlock = STRIPPING_MAP.get(originalState.m_60734_());

            if (strippedBlock != null) {
                // m_152465_ carries the matching properties of the original state over to the
                // stripped block; a block missing from the map leaves the final state as it was.
                event.setFinalState(strippedBlock.m_152465_(originalState));
            }
        }
    }
}
