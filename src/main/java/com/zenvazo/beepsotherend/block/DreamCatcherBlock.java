package com.zenvazo.beepsotherend.block;

import com.zenvazo.beepsotherend.event.DreamCatcherHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Dream Catcher - keeps DreamCatcherHandler's per-level record of its position up to date.
 */
public class DreamCatcherBlock extends Block {
    public DreamCatcherBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        DreamCatcherHandler.registerDreamCatcher(level, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a different block unregisters it; a state-only change keeps the entry.
        if (!state.m_60713_(newState.m_60734_())) {
            DreamCatcherHandler.unregisterDreamCatcher(level, pos);
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
