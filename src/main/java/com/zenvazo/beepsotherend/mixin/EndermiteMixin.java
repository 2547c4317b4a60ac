/*
 * Hooks the end of Endermite's registerGoals to add two extra goal objects, both built around the
 * same endermite, through f_21345_.m_25352_ with the numbers 3 and 2.
 */
package com.zenvazo.beepsotherend.mixin;

import com.zenvazo.beepsotherend.entity.ai.EndermiteMergeWithStoneGoal;
import com.zenvazo.beepsotherend.entity.ai.EndermiteWakeUpFriendsGoal;

import net.minecraft.world.entity.monster.Endermite;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Endermite.class)
public abstract class EndermiteMixin {

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void beepsotherend$registerCustomGoals(CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not declared a
        // subtype of Endermite, though at runtime this instance is one.
        Endermite self = (Endermite) (Object) this;
        self.f_21345_.m_25352_(3, new EndermiteMergeWithStoneGoal(self));
        self.f_21345_.m_25352_(2, new EndermiteWakeUpFriendsGoal(self));
    }
}
