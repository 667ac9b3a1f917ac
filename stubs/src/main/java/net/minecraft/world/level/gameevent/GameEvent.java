// Stand-in for Minecraft 1.20.1's GameEvent, not the real class: a kind of game event, by name.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    /** ENTITY_PLACE */
    public static final GameEvent f_157810_ = new GameEvent("entity_place");
}
