/*
 * Forwards each hurt event on an endermite to its EndermiteWakeUpFriendsGoal. It scans the wrapped
 * goals from f_21345_ and calls notifyHurt on the first match.
 */
package com.zenvazo.beepsotherend.event;

import com.zenvazo.beepsotherend.entity.ai.EndermiteWakeUpFriendsGoal;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "beepsotherend")
public class EndermiteHurtHandler {

    @SubscribeEvent
    public static void onEndermiteHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Endermite endermite)) {
            return;
        }

        // Iterate goals to find the one that looks for friends
        for (WrappedGoal wrappedGoal : endermite.f_21345_.m_148105_()) {
            Goal goal = wrappedGoal.m_26015_();
            if (goal instanceof EndermiteWakeUpFriendsGoal wakeUpFriendsGoal) {
                wakeUpFriendsGoal.notifyHurt();
                // Stops at the first match, and endermites without such a goal are left alone.
                break;
            }
        }
    }
}
