// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.projectile;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level, double x, double y, double z) {
        super(type, level);
        m_6034_(x, y, z);
    }

    protected Projectile(EntityType<?> type, Level level, LivingEntity owner) {
        this(type, level, owner.m_20185_(), owner.eyeY() - 0.1, owner.m_20189_());
        m_5602_(owner);
    }

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        RandomSource r = m_217043_();
        Vec3 d = new Vec3(x, y, z).m_82541_();
        double s = inaccuracy * 0.01;
        // Uniform spread of ±inaccuracy × 0.005 per axis, then renormalized; Minecraft spreads
        // differently and also sets rotation.
        d = d.m_82520_((r.m_188500_() - 0.5) * s, (r.m_188500_() - 0.5) * s, (r.m_188500_() - 0.5) * s).m_82541_();
        m_20256_(d.m_82490_(speed));
    }
}
