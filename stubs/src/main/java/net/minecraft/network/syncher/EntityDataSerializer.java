// Stand-in for Minecraft 1.20.1's EntityDataSerializer, not the real interface: the kind of a
// synched value; values are never written to a network here.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
