// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.effect;

public class MobEffect {
    public final MobEffectCategory category;
    public final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }
}
