/*
 * Spawns phantoms that target players who hold Beepsotherend.NIGHTMARE. For each such player in a
 * level where m_5776_ is false, it acts whenever f_19797_ is a multiple of 100. It then rolls one
 * to three spawn attempts at random points around and above the player, and each phantom that
 * spawns is aimed at that player.
 */
package com.zenvazo.beepsotherend.event;

import com.zenvazo.beepsotherend.Beepsotherend;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "beepsotherend")
public class NightmareHandler {

    private static final int SPAWN_INTERVAL = 100;

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (player.m_9236_().m_5776_()) {
            return;
        }

        if (!player.m_21023_(Beepsotherend.NIGHTMARE.get())) {
            return;
        }

        // Only spawn every few seconds
        if (player.f_19797_ % SPAWN_INTERVAL != 0) {
            return;
        }

        ServerLevel level = (ServerLevel) player.m_9236_();

        // Spawn 1-3 phantoms
        int phantomCount = 1 + level.f_46441_.m_188503_(3);
        for (int i = 0; i < phantomCount; i++) {
            spawnPhantomNearPlayer(level, player);
        }
    }

    private static void spawnPhantomNearPlayer(ServerLevel level, Player player) {
        // Spawn at a random position around the player, 20-40 blocks above
        double offsetX = (level.f_46441_.m_188500_() - 0.5) * 40;
        double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 40;
        double offsetY = 20 + level.f_46441_.m_188500_() * 20; // 20-40 blocks up

        double spawnX = player.m_20185_() + offsetX;
        double spawnY = player.m_20186_() + offsetY;
        double spawnZ = player.m_20189_() + offsetZ;

        // Clamp Y to valid range
        spawnY = Math.min(spawnY, level.m_151558_() - 1);
        spawnY = Math.max(spawnY, level.m_141937_() + 1);

        BlockPos spawnPos = BlockPos.m_274561_(spawnX, spawnY, spawnZ);

        // Check if position is valid (not inside a block)
        if (!level.m_8055_(spawnPos).m_60795_()) {
            return;
        }

        Phantom phantom = EntityType.f_20509_.m_20615_(level);
        if (phantom != null) {
            // Yaw is a random angle in [0, 360) and pitch is 0.
            phantom.m_7678_(spawnX, spawnY, spawnZ, level.f_46441_.m_188501_() * 360, 0);
            // Initialised with MobSpawnType.EVENT and no extra spawn data before the target is set
            // and the phantom is added.
            phantom.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);

            // Make it target the player
            phantom.m_6710_(player);

            level.m_7967_(phantom);
        }
    }
}
