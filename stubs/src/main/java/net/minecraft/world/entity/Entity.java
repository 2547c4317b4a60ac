// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 delta = new Vec3(0, 0, 0);
    private Vec3 stuck;
    private boolean onGround, removed;
    private byte flags;
    private UUID uuid = UUID.randomUUID();
    public float yRot, xRot;
    public boolean f_19864_, swimming;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public void tick() { f_19797_++; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /**
     * Uses 0.9 of the type's height, while Minecraft's default eye height is 0.85 of the height
     * and many entities override it.
     */
    public double eyeY() { return y + type.height * 0.9; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public Vec3 m_20184_() { return delta; }

    public void m_20256_(Vec3 v) { delta = v; }

    public void m_20334_(double x, double y, double z) { delta = new Vec3(x, y, z); }

    public void m_7601_(BlockState state, Vec3 multiplier) { stuck = multiplier; }

    /**
     * Moves straight by the delta with no collision checks, while Minecraft's move stops at blocks
     * and entities.
     */
    public void move(MoverType type, Vec3 d) {
        if (stuck != null) {
            d = new Vec3(d.f_82479_ * stuck.f_82479_, d.f_82480_ * stuck.f_82480_, d.f_82481_ * stuck.f_82481_);
            stuck = null;
        }
        m_6034_(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_);
    }

    public double m_20275_(double x, double y, double z) {
        double a = this.x - x, b = this.y - y, c = this.z - z;
        return a * a + b * b + c * c;
    }

    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float m_213816_() { return yRot; }

    /**
     * Steps 0.05 blocks at a time and ignores fluids and partialTicks, while Minecraft casts an
     * exact ray and derives the miss face from its direction instead of UP.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 look = m_20154_();
        BlockPos last = BlockPos.m_274561_(x, eyeY(), z);
        for (double t = 0; t <= distance; t += 0.05) {
            Vec3 at = new Vec3(x + look.f_82479_ * t, eyeY() + look.f_82480_ * t, z + look.f_82481_ * t);
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!level.m_8055_(pos).m_60795_()) {
                Direction face = Direction.UP;
                for (Direction d : Direction.values()) if (pos.m_121945_(d).equals(last)) face = d;
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        Vec3 end = new Vec3(x + look.f_82479_ * distance, eyeY() + look.f_82480_ * distance, z + look.f_82481_ * distance);
        return BlockHitResult.m_82426_(end, Direction.UP, BlockPos.m_274561_(end.f_82479_, end.f_82480_, end.f_82481_));
    }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    public boolean m_6069_() { return swimming; }

    public boolean m_5833_() { return false; }

    /**
     * Shares the level's random, while a Minecraft entity has its own.
     */
    public RandomSource m_217043_() { return level.f_46441_; }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    public void m_146870_() { removed = true; }

    public boolean m_213877_() { return removed; }

    public boolean m_20291_(int flag) { return (flags & 1 << flag) != 0; }

    protected void setSharedFlag(int flag, boolean set) {
        flags = (byte) (set ? flags | 1 << flag : flags & ~(1 << flag));
    }
}
