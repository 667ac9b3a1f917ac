// Stand-in for Forge's eventbus IEventBus, not the real interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Puts each @SubscribeEvent method of an object (or, for a Class, its static ones) on the bus. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Hands the event to every listener of its type; true when it was cancelled. */
    boolean post(Event event);
}
