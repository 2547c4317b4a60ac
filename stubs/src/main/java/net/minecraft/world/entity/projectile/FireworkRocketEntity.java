// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
    public final ItemStack item;

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.FIREWORK_ROCKET, level, x, y, z);
        this.item = item.m_41777_();
    }
}
