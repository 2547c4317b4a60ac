// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BellBlock extends Block {
    public BellBlock(Properties properties) { super(properties); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return m_49701_(level, state, hit, player, true) ? InteractionResult.m_19078_(level.f_46443_) : InteractionResult.PASS;
    }

    /**
     * Rings on any hit and needs no bell block entity; Minecraft checks the hit face against the
     * bell's attachment first.
     */
    public boolean m_49701_(Level level, BlockState state, BlockHitResult hit, Player player, boolean canRingBell) {
        if (!canRingBell) return false;
        m_152188_(player, level, hit.m_82425_(), hit.m_82434_());
        return true;
    }

    public boolean m_152188_(Entity entity, Level level, BlockPos pos, Direction direction) {
        if (level.f_46443_) return false;
        level.m_5594_(null, pos, SoundEvents.BELL, SoundSource.BLOCKS, 2.0F, 1.0F);
        return true;
    }
}
