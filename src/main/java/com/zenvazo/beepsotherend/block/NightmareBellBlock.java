package com.zenvazo.beepsotherend.block;

import com.zenvazo.beepsotherend.Beepsotherend;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Nightmare Bell - Ringing it applies the Nightmare effect to the player who rings it.
 * Extends vanilla BellBlock with Nightmare effect.
 */
public class NightmareBellBlock extends BellBlock {

    /**
     * Duration is counted in ticks. At 20 ticks per second, 600 gives 30 seconds.
     */
    private static final int EFFECT_DURATION = 600; // 30 seconds

    public NightmareBellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Applies Nightmare to the player when they ring the bell.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = super.m_6227_(state, level, pos, player, hand, hit);
        
        // The effect is applied on the server side only, and only when the base result passes its
        // check.
        if (!level.m_5776_() && result.m_19077_()) {
            applyNightmare(player);
        }
        
        return result;
    }

    /**
     * Applies Nightmare to the player whose hit rings the bell.
     */
    @Override
    public boolean m_49701_(Level level, BlockState state, BlockHitResult hit, @Nullable Player player, boolean canRingBell) {
        boolean result = super.m_49701_(level, state, hit, player, canRingBell);
        
        // The player may be null when the bell is hit without one. In that case nobody receives
        // the effect.
        if (!level.m_5776_() && result && player != null) {
            applyNightmare(player);
        }
        
        return result;
    }

    /**
     * Applies Nightmare when the bell is rung by a player.
     */
    @Override
    public boolean m_152188_(@Nullable Entity entity, Level level, BlockPos pos, @Nullable Direction direction) {
        boolean result = super.m_152188_(entity, level, pos, direction);
        
        // A null entity or one that is not a player gets no effect.
        if (!level.m_5776_() && result && entity instanceof Player player) {
            applyNightmare(player);
        }
        
        return result;
    }

    private void applyNightmare(Player player) {
        // Amplifier 0 is the effect's first level.
        player.m_7292_(new MobEffectInstance(
                Beepsotherend.NIGHTMARE.get(),
                EFFECT_DURATION,
                0,
                true,
                true,
                true
        ));
    }
}
