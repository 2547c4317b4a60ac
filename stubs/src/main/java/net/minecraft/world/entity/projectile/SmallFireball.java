// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile {
    public final Vec3 power;

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) {
        super(EntityType.SMALL_FIREBALL, level, x, y, z);
        power = new Vec3(dx, dy, dz);
    }
}
