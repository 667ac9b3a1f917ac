// Stand-in for Forge 47's FMLCommonSetupEvent, not the real class: common setup, on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
