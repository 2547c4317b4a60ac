/*
 * Lets players glide under the PHANTOM_GLIDE effect without a chestplate. scheduleEffect records a
 * game time 5 ticks ahead under the player's UUID. The living-tick hook adds the effect on the
 * server once that time is reached. While the effect is held, the hook keeps shared flag 7 set
 * through EntityAccessor. It clears both the flag and the effect when f_35935_ or m_6069_ is true,
 * or when the player is grounded and not rising. Fall events are cancelled for as long as the
 * effect is held.
 */
package com.zenvazo.beepsotherend.event;

import com.zenvazo.beepsotherend.Beepsotherend;
import com.zenvazo.beepsotherend.mixin.EntityAccessor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "beepsotherend")
public class PhantomGlideHandler {

    private static final int FLAG_FALL_FLYING = 7;
    private static final int EFFECT_DELAY_TICKS = 5;

    /**
     * Maps a player's UUID to the game time at which the effect is added. Calling scheduleEffect
     * again for the same player replaces the earlier time.
     */
    private static final Map<UUID, Long> pendingEffects = new ConcurrentHashMap<>();

    public static void scheduleEffect(Player player) {
        // For example, scheduling at game time 1000 adds the effect on the first server tick at or
        // after 1005.
        long applyTime = player.m_9236_().m_46467_() + EFFECT_DELAY_TICKS;
        pendingEffects.put(player.m_20148_(), applyTime);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player player)) return;

        UUID playerId = player.m_20148_();

        // Check if we need to apply a pending effect. Only the server takes the entry: in single
        // player the client's copy of the player shares the map and the UUID.
        Long applyTime = pendingEffects.get(playerId);
        if (applyTime != null && !player.m_9236_().f_46443_ && player.m_9236_().m_46467_() >= applyTime) {
            pendingEffects.remove(playerId);
            // The effect has no end of its own (-1), so it lasts until one of the removal branches
            // below takes it off.
            player.m_7292_(new MobEffectInstance(
                    Beepsotherend.PHANTOM_GLIDE.get(),
                    -1,  // infinite
                    0,
                    true,  // ambient
                    true,  // visible
                    true   // showIcon
            ));
        }

        // From here on, the code runs on both sides for any player holding the effect.
        if (!player.m_21023_(Beepsotherend.PHANTOM_GLIDE.get())) {
            return;
        }

        // Flying or swimming ends the glide
        if (player.m_150110_().f_35935_ || player.m_6069_()) {
            ((EntityAccessor) player).invokeSetSharedFlag(FLAG_FALL_FLYING, false);
            player.m_21195_(Beepsotherend.PHANTOM_GLIDE.get());
            return;
        }

        // Landed and not rising - cancel
        if (player.m_20096_() && player.m_20184_().f_82480_ <= 0) {
            ((EntityAccessor) player).invokeSetSharedFlag(FLAG_FALL_FLYING, false);
            player.m_21195_(Beepsotherend.PHANTOM_GLIDE.get());
            return;
        }

        // Apply gliding (ignores chestplate requirement)
        if (!player.m_21255_()) {
            ((EntityAccessor) player).invokeSetSharedFlag(FLAG_FALL_FLYING, true);
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (player.m_21023_(Beepsotherend.PHANTOM_GLIDE.get())) {
            // Cancelling drops the whole fall, so landing while the effect is still held deals no
            // fall damage.
            event.setCanceled(true);
        }
    }
}
