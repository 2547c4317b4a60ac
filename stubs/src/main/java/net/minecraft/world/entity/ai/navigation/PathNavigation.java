// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26571_() { return target == null; }

    public void moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void stop() { target = null; }

    public void tick() {
        if (target == null) return;
        Vec3 d = new Vec3(target.f_82479_ - mob.m_20185_(), target.f_82480_ - mob.m_20186_(), target.f_82481_ - mob.m_20189_());
        double len = Math.sqrt(d.m_82556_()), step = 0.25 * speed;
        if (len <= step) {
            mob.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
            target = null;
        } else {
            // Steps straight at the target by setting position, 0.25 × speed per tick, through
            // blocks; Minecraft pathfinds and steers instead.
            mob.m_6034_(mob.m_20185_() + d.f_82479_ / len * step, mob.m_20186_() + d.f_82480_ / len * step, mob.m_20189_() + d.f_82481_ / len * step);
        }
    }
}
