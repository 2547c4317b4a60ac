// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("minecraft:happy_villager");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("minecraft:portal");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("minecraft:reverse_portal");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("minecraft:witch");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:cloud");
}
