// Stand-in for Minecraft 1.20.1's ProfilerFiller, not the real interface: the stand-in profiles
// nothing; reload listeners are only handed one.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
