// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;

    public enum Pickup { DISALLOWED, ALLOWED }

    protected AbstractArrow(EntityType<?> type, Level level, double x, double y, double z) { super(type, level, x, y, z); }

    protected AbstractArrow(EntityType<?> type, Level level, LivingEntity owner) { super(type, level, owner); }
}
