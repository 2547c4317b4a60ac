// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    protected ThrowableItemProjectile(EntityType<?> type, Level level, double x, double y, double z) { super(type, level, x, y, z); }

    protected ThrowableItemProjectile(EntityType<?> type, Level level, LivingEntity owner) { super(type, level, owner); }

    public void m_37446_(ItemStack item) { this.item = item.m_41777_(); }

    /**
     * Unset, this gives an empty stack; Minecraft returns the projectile's default item.
     */
    public ItemStack getItem() { return item; }
}
