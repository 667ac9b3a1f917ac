// Stand-in for Minecraft 1.20.1's EntityCollisionContext, not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);
    /** entity, under the name it has in the game as Forge runs it */
    private final Entity f_193112_;

    EntityCollisionContext(Entity entity) { this.f_193112_ = entity; }

    /** getEntity */
    public Entity m_193113_() { return f_193112_; }
}
