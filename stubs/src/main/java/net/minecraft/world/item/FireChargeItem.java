// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class FireChargeItem extends Item {
    public FireChargeItem(Properties properties) { super(properties); }
}
