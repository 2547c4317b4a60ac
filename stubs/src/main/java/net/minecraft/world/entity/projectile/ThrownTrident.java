// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    public final ItemStack item;

    public ThrownTrident(Level level, LivingEntity owner, ItemStack item) {
        super(EntityType.TRIDENT, level, owner);
        this.item = item.m_41777_();
    }
}
