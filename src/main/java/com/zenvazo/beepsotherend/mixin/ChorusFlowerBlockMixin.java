/*
 * Widens the chorus flower's survival check once the game's own canSurvive has returned: a true
 * answer stands, and a false one becomes true when the block state at belowPos is the mod's ENLYUM
 * block.
 */
package com.zenvazo.beepsotherend.mixin;

import com.zenvazo.beepsotherend.Beepsotherend;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChorusFlowerBlock.class)
public class ChorusFlowerBlockMixin {

    @Inject(method = "canSurvive", at = @At("RETURN"), cancellable = true)
    private void allowEnlyumSupport(BlockState state, LevelReader level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // Only a false result is reconsidered, so the extra block lookup is skipped whenever the
        // flower already survives.
        if (cir.getReturnValue()) return;

        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);
        if (belowState.m_60713_(Beepsotherend.ENLYUM.get())) {
            cir.setReturnValue(true);
        }
    }
}
