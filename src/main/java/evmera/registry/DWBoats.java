/*
 * When the class first loads, the static block queues a boat and a chest-boat entity type for each
 * wood type that has planks. Each deferred holder is stored in one of two maps under the
 * normalized wood name. The builders only run when the deferred register fires, and each captures
 * its wood name so the spawned entity knows its variant.
 */
package evmera.registry;

import evmera.EvmeraMod;
import evmera.entitites.DWBoat;
import evmera.entitites.DWChestBoat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DWBoats {
    /**
     * Every entity type queued here is created under the "evmera" namespace.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE,
            "evmera");

    /**
     * Keys are normalized wood names such as "great_oak", not entity ids, so both maps share one
     * key set.
     */
    public static final Map<String, DeferredHolder<EntityType<?>, EntityType<DWBoat>>> BOAT_ENTITIES = new HashMap<>();
    public static final Map<String, DeferredHolder<EntityType<?>, EntityType<DWChestBoat>>> CHEST_BOAT_ENTITIES = new HashMap<>();

    static {
        for (String woodType : EvmeraModBlocks.WOOD_TYPES) {
            // For example, "Great Oak" becomes "great_oak", which is used both as the map key and
            // as the start of the entity id.
            String formattedName = woodType.replace(" ", "_").toLowerCase();

            // Wood types without planks get no boats.
            boolean hasPlanks = !formattedName.equals("rose") &&
                    !formattedName.equals("ash") &&
                    !formattedName.equals("infused_twilight");

            if (!hasPlanks)
                continue;

            // Palm gets the id "palm_raft"; every other wood gets an id like "pine_boat".
            String boatId = formattedName + (formattedName.equals("palm") ? "_raft" : "_boat");
            ResourceKey<EntityType<?>> boatKey = ResourceKey.create(Registries.ENTITY_TYPE,
                    EvmeraMod.rl(boatId));
            // The supplier defers building until registration. The factory passes formattedName
            // into each DWBoat, and the tracking range is measured in chunks.
            BOAT_ENTITIES.put(formattedName, ENTITIES.register(boatId, () -> EntityType.Builder
                    .of((EntityType<DWBoat> type, net.minecraft.world.level.Level level) -> new DWBoat(type, level,
                            formattedName), MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(boatKey)));

            // Palm gets "palm_chest_raft" here, matching its raft naming above.
            String chestBoatId = formattedName + (formattedName.equals("palm") ? "_chest_raft" : "_chest_boat");
            ResourceKey<EntityType<?>> chestBoatKey = ResourceKey.create(Registries.ENTITY_TYPE,
                    EvmeraMod.rl(chestBoatId));
            // Uses the same size and tracking range as the plain boat, under the same map key, so
            // a single wood name finds both entity types.
            CHEST_BOAT_ENTITIES.put(formattedName, ENTITIES.register(chestBoatId, () -> EntityType.Builder
                    .of((EntityType<DWChestBoat> type, net.minecraft.world.level.Level level) -> new DWChestBoat(type,
                            level, formattedName), MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(chestBoatKey)));
        }
    }
}
