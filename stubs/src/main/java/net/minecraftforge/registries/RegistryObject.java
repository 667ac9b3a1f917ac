// Stand-in for Forge 47's RegistryObject, not the real class: a registry entry by name, present
// once its registry has been filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private T value;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T lookup() {
        // Looks the name up in the vanilla registry and caches only a non-null result, where Forge
        // sets the value on registration.
        if (value == null) value = (T) BuiltInRegistries.registry((ResourceKey) registryKey).m_7745_(name);
        return value;
    }

    @Override public T get() {
        T found = lookup();
        if (found == null) throw new NullPointerException("Registry Object not present: " + name);
        return found;
    }

    public boolean isPresent() { return lookup() != null; }

    public ResourceLocation getId() { return name; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResourceKey<T> getKey() { return ResourceKey.m_135785_((ResourceKey) registryKey, name); }
}
