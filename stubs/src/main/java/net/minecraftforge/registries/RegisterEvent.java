// Stand-in for Forge 47's RegisterEvent, not the real class: fired on the mod bus once per
// registry, for the mods to add their entries.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (!registryKey.equals(key)) return;
        MappedRegistry<T> registry = BuiltInRegistries.registry((ResourceKey<Registry<T>>) key);
        T value = valueSupplier.get();
        registry.register(name, value);
        // Forge's item registry maps each block item's block to it (Item.BY_BLOCK).
        if (value instanceof BlockItem blockItem) blockItem.m_6192_(Item.f_41373_, blockItem);
    }
}
