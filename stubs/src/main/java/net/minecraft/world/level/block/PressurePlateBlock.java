// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.AABB;

/**
 * Has no survival check, so unlike Minecraft the plate stays on any block below it, even air.
 */
public class PressurePlateBlock extends Block {
    public static final BooleanProperty f_55249_ = BlockStateProperties.POWERED;
    private final Sensitivity sensitivity;
    private final BlockSetType type;

    public enum Sensitivity { EVERYTHING, MOBS }

    public PressurePlateBlock(Sensitivity sensitivity, Properties properties, BlockSetType type) {
        super(properties);
        this.sensitivity = sensitivity;
        this.type = type;
        m_49959_(f_49792_.m_61090_().m_61124_(f_55249_, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_55249_); }

    public void m_7892_(BlockState s, Level l, BlockPos p, Entity e) { if (!l.f_46443_ && !s.m_61143_(f_55249_)) checkPressed(s, l, p); }

    public void m_213897_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) { if (s.m_61143_(f_55249_)) checkPressed(s, l, p); }

    private void checkPressed(BlockState s, Level l, BlockPos p) {
        boolean on = m_6693_(l, p) > 0;
        if (on != s.m_61143_(f_55249_)) {
            l.m_7731_(p, s.m_61124_(f_55249_, on), 2);
            m_49291_(l, p);
            l.m_5594_(null, p, on ? type.f_271481_() : type.f_271234_(), SoundSource.BLOCKS, 0.3F, on ? 0.6F : 0.5F);
        }
        if (on) l.m_186460_(p, this, 20);
    }

    protected int m_6693_(Level l, BlockPos p) {
        double x = p.m_123341_(), y = p.m_123342_(), z = p.m_123343_();
        // Spectators and entities that ignore block triggers count here, whereas Minecraft skips
        // both.
        for (Entity e : l.m_45933_(null, new AABB(x + 0.0625, y, z + 0.0625, x + 0.9375, y + 0.25, z + 0.9375)))
            if (sensitivity == Sensitivity.EVERYTHING || e instanceof LivingEntity) return 15;
        return 0;
    }

    protected void m_49291_(Level l, BlockPos p) {
        l.m_46672_(p, this);
        l.m_46672_(p.m_7495_(), this);
    }

    public int m_6378_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return s.m_61143_(f_55249_) ? 15 : 0; }
    public int m_6376_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return d == Direction.UP && s.m_61143_(f_55249_) ? 15 : 0; }
}
