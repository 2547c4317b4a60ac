// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class ButtonBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty f_51045_ = BlockStateProperties.POWERED;
    public static final EnumProperty<AttachFace> f_53179_ = EnumProperty.m_61587_("face", AttachFace.class);
    private final BlockSetType type;
    private final int ticksToStayPressed;

    /**
     * arrowsCanPress is dropped, so an arrow never presses or holds this button, while Minecraft
     * keeps such a button pressed while an arrow touches it.
     */
    public ButtonBlock(Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties);
        this.type = type;
        this.ticksToStayPressed = ticksToStayPressed;
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_51045_, false).m_61124_(f_53179_, AttachFace.WALL));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_51045_, f_53179_); }

    protected static Direction m_53200_(BlockState s) {
        return switch (s.m_61143_(f_53179_)) { case CEILING -> Direction.DOWN; case FLOOR -> Direction.UP; default -> s.m_61143_(f_54117_); };
    }

    /**
     * Emits no game event when pressed, unlike Minecraft's button.
     */
    public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) {
        if (s.m_61143_(f_51045_)) return InteractionResult.CONSUME;
        l.m_7731_(p, s.m_61124_(f_51045_, true), 3);
        updateNeighbours(s, l, p);
        l.m_186460_(p, this, ticksToStayPressed);
        m_51067_(pl, l, p, true);
        return InteractionResult.m_19078_(l.f_46443_);
    }

    public void m_213897_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {
        if (!s.m_61143_(f_51045_)) return;
        l.m_7731_(p, s.m_61124_(f_51045_, false), 3);
        updateNeighbours(s, l, p);
        m_51067_(null, l, p, false);
    }

    protected void m_51067_(Player pl, Level l, BlockPos p, boolean on) {
        l.m_5594_(on ? pl : null, p, on ? type.buttonClickOn() : type.buttonClickOff(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void updateNeighbours(BlockState s, Level l, BlockPos p) {
        l.m_46672_(p, this);
        l.m_46672_(p.m_121945_(m_53200_(s).m_122424_()), this);
    }

    public int m_6378_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return s.m_61143_(f_51045_) ? 15 : 0; }
    public int m_6376_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return s.m_61143_(f_51045_) && m_53200_(s) == d ? 15 : 0; }
}
