// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class EnderpearlItem extends Item {
    public EnderpearlItem(Properties properties) { super(properties); }
}
