// Stand-in for Minecraft 1.20.1's LootTableSubProvider, not the real interface: hands out loot
// tables by id (kept here as their JSON form).
package net.minecraft.data.loot;

import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    /** generate */
    void m_245126_(BiConsumer<ResourceLocation, JsonObject> output);
}
