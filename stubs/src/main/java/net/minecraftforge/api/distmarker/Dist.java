// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
