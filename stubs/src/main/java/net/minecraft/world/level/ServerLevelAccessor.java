// Stand-in for Minecraft 1.20.1's ServerLevelAccessor, not the real interface.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    /** getLevel */
    ServerLevel m_6018_();
}
