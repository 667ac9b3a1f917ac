/*
 * Registers the mod's one custom recipe serializer so that priority-shaped recipes can be loaded.
 */
package evmera.registry;

import evmera.recipe.PriorityShapedSerializer;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Recipe JSON picks this serializer with "type": "evmera:priority_shaped". Renaming the id
 * breaks those files.
 */
public class EvmeraRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = 
        DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "evmera");
    
    /**
     * The constructor reference acts as the supplier, so the serializer is built only when Forge
     * fills the recipe serializer registry.
     */
    public static final RegistryObject<PriorityShapedSerializer> PRIORITY_SHAPED = 
        SERIALIZERS.register("priority_shaped", PriorityShapedSerializer::new);
    
    /**
     * Must be given the mod event bus during mod construction. Otherwise the serializer never
     * registers and PRIORITY_SHAPED.get() fails.
     */
    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }
}
