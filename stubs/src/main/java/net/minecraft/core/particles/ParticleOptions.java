// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.core.particles;

public interface ParticleOptions {
    String id();
}
