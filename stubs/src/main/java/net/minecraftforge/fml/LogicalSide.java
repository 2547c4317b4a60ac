// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
