// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
