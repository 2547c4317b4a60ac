// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
}
