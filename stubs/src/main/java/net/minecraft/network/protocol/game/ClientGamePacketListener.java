// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
