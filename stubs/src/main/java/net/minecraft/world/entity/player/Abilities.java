// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_, f_35937_;
}
