// Stand-in for Minecraft 1.20.1's PreparableReloadListener, not the real interface: something
// the data reload hands the game's resources to.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
