// Stand-in for Forge 47's FMLClientSetupEvent, not the real class: client setup, on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
