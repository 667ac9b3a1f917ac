/*
 * Registers two entity types, dw_boat and dw_chest_boat, in the "evmera" namespace through one
 * deferred register; each supplier builds its type from the DWBoat or DWChestBoat constructor in
 * MobCategory.MISC.
 */
package evmera.registry;

import evmera.entitites.DWBoat;
import evmera.entitites.DWChestBoat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EvmeraModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "evmera");

    // Boats
    public static final RegistryObject<EntityType<DWBoat>> DW_BOAT = ENTITIES.register("dw_boat", () -> EntityType.Builder.<DWBoat>m_20704_(DWBoat::new, MobCategory.MISC)
            .m_20699_(1.375F, 0.5625F).m_20702_(10).m_20712_("dw_boat"));

    /**
     * Same builder arguments as DW_BOAT; only the factory, the registry name and the id string
     * passed last differ.
     */
    public static final RegistryObject<EntityType<DWChestBoat>> DW_CHEST_BOAT = ENTITIES.register("dw_chest_boat", () -> EntityType.Builder.<DWChestBoat>m_20704_(DWChestBoat::new, MobCategory.MISC)
            .m_20699_(1.375F, 0.5625F).m_20702_(10).m_20712_("dw_chest_boat"));
}
