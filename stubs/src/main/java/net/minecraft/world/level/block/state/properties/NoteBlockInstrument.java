// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { HARP, BASS }
