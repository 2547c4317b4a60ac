// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    private final double speed;
    private final int interval;
    private double x, y, z;

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.f_25725_ = mob;
        this.speed = speed;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }

    @Override
    public boolean m_8036_() {
        RandomSource r = f_25725_.m_217043_();
        if (r.m_188503_(m_186073_(interval)) != 0) return false;
        // Picks a spot up to 5 blocks off on x and z at the same height with no terrain check,
        // unlike Minecraft's random-position search.
        x = f_25725_.m_20185_() + r.m_188503_(11) - 5;
        y = f_25725_.m_20186_();
        z = f_25725_.m_20189_() + r.m_188503_(11) - 5;
        return true;
    }

    @Override
    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() { f_25725_.m_21573_().moveTo(x, y, z, speed); }

    @Override
    public void m_8041_() { f_25725_.m_21573_().stop(); }
}
