// Stand-in for Minecraft 1.20.1's CollisionContext, not the real interface: who a shape is asked for.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    /** empty: asked for no entity */
    static CollisionContext m_82749_() { return EntityCollisionContext.EMPTY; }

    /** of(entity) */
    static CollisionContext m_82750_(Entity entity) { return new EntityCollisionContext(entity); }
}
