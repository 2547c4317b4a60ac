// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource fall = new DamageSource("fall");

    public DamageSource m_268989_() { return fall; }
}
