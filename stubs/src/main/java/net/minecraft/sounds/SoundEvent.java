// Stand-in for Minecraft 1.20.1's SoundEvent, not the real class: a sound by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    /** getLocation */
    public ResourceLocation m_11660_() { return location; }
}
