// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public ItemStack effectsFrom = ItemStack.f_41583_;

    public Arrow(Level level, double x, double y, double z) { super(EntityType.ARROW, level, x, y, z); }

    public void m_36878_(ItemStack stack) { effectsFrom = stack.m_41777_(); }
}
