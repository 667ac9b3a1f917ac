// Stand-in for Minecraft 1.20.1's PushReaction, not the real enum.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
