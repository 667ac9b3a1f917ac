// Stand-in for Minecraft 1.20.1's ClientGamePacketListener, not the real interface.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
