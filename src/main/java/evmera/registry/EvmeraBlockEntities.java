/*
 * Registers four block entity types under the "evmera" namespace through one DeferredRegister,
 * each bound to blocks collected from EvmeraModBlocks maps. The type suppliers, and the getAll
 * helpers they call, run only when the register fires, so every block RegistryObject they read
 * must already be filled by then.
 */
package evmera.registry;

import evmera.blocks.entities.DWBarrelEntity;
import evmera.blocks.entities.DWChestEntity;
import evmera.blocks.entities.DWHangingSignBlockEntity;
import evmera.blocks.entities.DWSignBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EvmeraBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "evmera");

    /**
     * One type serves both standing and wall sign blocks, so this block entity is valid on either
     * form.
     */
    public static final RegistryObject<BlockEntityType<DWSignBlockEntity>> SIGN =
            BLOCK_ENTITIES.register("sign", () ->
                    BlockEntityType.Builder.m_155273_(
                            DWSignBlockEntity::new,
                            getAllSignBlocks().toArray(new Block[0]) // Dynamically populated
                    ).m_58966_(null));

    /**
     * Hanging and wall hanging signs likewise share this single type.
     */
    public static final RegistryObject<BlockEntityType<DWHangingSignBlockEntity>> HANGING_SIGN =
            BLOCK_ENTITIES.register("hanging_sign", () ->
                    BlockEntityType.Builder.m_155273_(
                            DWHangingSignBlockEntity::new,
                            getAllHangingSignBlocks().toArray(new Block[0]) // Dynamically populated
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<DWBarrelEntity>> BARREL_ENTITY = BLOCK_ENTITIES.register("evmera_barrel",
            () -> BlockEntityType.Builder.m_155273_(DWBarrelEntity::new, getAllBarrelBlocks().toArray(new Block[0])).m_58966_(null));

    /**
     * Only blocks collected from CHESTS can carry this block entity, and ClientEventHandler
     * registers DWChestRenderer against it.
     */
    public static final RegistryObject<BlockEntityType<DWChestEntity>> CHEST_ENTITY = BLOCK_ENTITIES.register("evmera_chest",
            () -> BlockEntityType.Builder.m_155273_(DWChestEntity::new, getAllChestBlocks().toArray(new Block[0])).m_58966_(null));

    /**
     * Builds a new list on each call, in the map's values() order. An empty BARRELS map gives a
     * type valid for no block, and a RegistryObject that is not yet filled makes get() fail.
     */
    private static List<Block> getAllBarrelBlocks() {
        List<Block> blocks = new ArrayList<>();
        for (RegistryObject<Block> barrel : EvmeraModBlocks.BARRELS.values()) {
            blocks.add(barrel.get());
        }
        return blocks;
    }
    private static List<Block> getAllChestBlocks() {
        List<Block> blocks = new ArrayList<>();
        for (RegistryObject<Block> chest : EvmeraModBlocks.CHESTS.values()) {
            blocks.add(chest.get());
        }
        return blocks;
    }


    /**
     * Standing signs come first, then wall signs. This order affects only the array passed to the
     * builder, not which blocks are valid.
     */
    private static List<Block> getAllSignBlocks() {
        List<Block> blocks = new ArrayList<>();
        // Collect all standing and wall signs
        for (RegistryObject<Block> sign : EvmeraModBlocks.STANDING_SIGNS.values()) {
            blocks.add(sign.get());
        }
        for (RegistryObject<Block> wallSign : EvmeraModBlocks.WALL_SIGNS.values()) {
            blocks.add(wallSign.get());
        }
        return blocks;
    }

    private static List<Block> getAllHangingSignBlocks() {
        List<Block> blocks = new ArrayList<>();
        // Collect all hanging and wall hanging signs
        for (RegistryObject<Block> hangingSign : EvmeraModBlocks.HANGING_SIGNS.values()) {
            blocks.add(hangingSign.get());
        }
        for (RegistryObject<Block> wallHangingSign : EvmeraModBlocks.WALL_HANGING_SIGNS.values()) {
            blocks.add(wallHangingSign.get());
        }
        return blocks;
    }
}
