// Stand-in for Minecraft 1.20.1's EntityCollisionContext, not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);
    private final Entity entity;

    EntityCollisionContext(Entity entity) { this.entity = entity; }

    /** getEntity */
    public Entity m_193113_() { return entity; }
}
