// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class EggItem extends Item {
    public EggItem(Properties properties) { super(properties); }
}
