// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.item;

public class ExperienceBottleItem extends Item {
    public ExperienceBottleItem(Properties properties) { super(properties); }
}
