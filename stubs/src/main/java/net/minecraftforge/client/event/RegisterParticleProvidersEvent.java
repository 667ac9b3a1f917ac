// Stand-in for Forge 47's RegisterParticleProvidersEvent, not the real class: fired on the mod
// bus for the mods to bind providers to their particle types; kept so a test can make particles.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    public final Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> spriteSets = new LinkedHashMap<>();

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        spriteSets.put(type, registration);
    }

    /** The provider bound to a type, given the sprites its particle description lists; null when none is bound. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> ParticleProvider<T> provider(ParticleType<T> type, SpriteSet sprites) {
        ParticleEngine.SpriteParticleRegistration<T> registration = (ParticleEngine.SpriteParticleRegistration<T>) spriteSets.get(type);
        return registration == null ? null : registration.m_107419_(sprites);
    }
}
