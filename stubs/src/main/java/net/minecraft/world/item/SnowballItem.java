// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class SnowballItem extends Item {
    public SnowballItem(Properties properties) { super(properties); }
}
