// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class SpectralArrowItem extends ArrowItem {
    public SpectralArrowItem(Properties properties) { super(properties); }
}
