/*
 * Inverted button whose f_51045_ flag starts true; using it sets the flag false for a fixed number
 * of ticks, after which a scheduled tick sets it back to true. Both changes notify the block's
 * neighbours and the block it is attached to, and play the button sound with the new flag value.
 */
package com.zenvazo.beepsotherend.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.BlockHitResult;

public class KaoButtonBlock extends ButtonBlock {

    /**
     * Delay in ticks before the scheduled tick restores the flag.
     */
    private final int ticksToStayPressed;

    public KaoButtonBlock(BlockBehaviour.Properties properties, BlockSetType blockSetType, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties, blockSetType, ticksToStayPressed, arrowsCanPress);
        this.ticksToStayPressed = ticksToStayPressed;
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(f_51045_, true)
                .m_61124_(f_53179_, AttachFace.WALL));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a button whose flag is true reacts; while false it returns CONSUME without
        // rescheduling, so repeat clicks do not lengthen the delay.
        if (state.m_61143_(f_51045_)) {
            if (!level.f_46443_) {
                // Flag 3 updates neighbours and sends the change to clients.
                level.m_7731_(pos, state.m_61124_(f_51045_, false), 3);
                updateNeighbors(state, level, pos);
                level.m_186460_(pos, this, this.ticksToStayPressed);
            }
            this.m_51067_(null, level, pos, false);
            // SUCCESS on the client and CONSUME on the server.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The guard skips the update if the flag is already true when the scheduled tick arrives.
        if (!state.m_61143_(f_51045_)) {
            level.m_7731_(pos, state.m_61124_(f_51045_, true), 3);
            updateNeighbors(state, level, pos);
            this.m_51067_(null, level, pos, true);
        }
    }

    private void updateNeighbors(BlockState state, Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        // Also notifies the supporting block, one step opposite the direction from m_53200_, so it
        // sees the change as well.
        level.m_46672_(pos.m_121945_(m_53200_(state).m_122424_()), this);
    }
}
