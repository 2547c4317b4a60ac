// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private Player f_20771_;
    private final int value;
    private int f_147072_ = 1;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    public int m_20801_() { return value; }

    /** Takes in an orb of the same value, as the engine merges orbs that lie together. */
    public void merge(ExperienceOrb other) {
        f_147072_ += other.f_147072_;
        other.m_146870_();
    }

    public Player followingPlayer() { return f_20771_; }

    private void scanForEntities() {
        f_20771_ = null;
        double best = 64;
        for (Player p : m_9236_().m_6907_()) {
            double d = p.m_20280_(this);
            if (!p.m_5833_() && d < best) {
                best = d;
                f_20771_ = p;
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        scanForEntities();
        if (f_20771_ != null) {
            Vec3 d = new Vec3(f_20771_.m_20185_() - m_20185_(), f_20771_.eyeY() - 0.5 - m_20186_(), f_20771_.m_20189_() - m_20189_());
            double pull = 1.0 - Math.sqrt(d.m_82556_()) / 8.0;
            if (d.m_82556_() > 0) m_20256_(m_20184_().m_82549_(d.m_82541_().m_82490_(pull * pull * 0.1)));
        }
        // Unlike Minecraft, no gravity, drag or water handling is applied here, so only the pull
        // toward a player changes the velocity.
        this.move(MoverType.SELF, this.m_20184_());
    }
}
