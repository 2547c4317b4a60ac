/*
 * Keeps a per-level set of dream catcher positions and uses it to keep phantoms away from them.
 * registerDreamCatcher and unregisterDreamCatcher maintain the set. The spawn hook denies any
 * phantom that would appear within Config.Server.dreamCatcherRange of a cached catcher. Every 40
 * counted ticks of a level, a sweep calls m_146870_ on phantoms already in range and then prunes
 * stale positions. Both maps are concurrent and keyed by the Level object, and unloading a level
 * drops its entries from both.
 */
package com.zenvazo.beepsotherend.event;

import com.zenvazo.beepsotherend.Config;
import com.zenvazo.beepsotherend.block.DreamCatcherBlock;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "beepsotherend")
public class DreamCatcherHandler {

    /**
     * Holds positions as stored by registerDreamCatcher. cleanupCache drops entries whose area
     * fails m_46749_ or whose block is no longer a DreamCatcherBlock.
     */
    private static final Map<Level, Set<BlockPos>> dreamCatcherCache = new ConcurrentHashMap<>();

    private static final int SCAN_INTERVAL = 40;
    /** Each level counts its own ticks, so every level is scanned on its own interval. */
    private static final Map<Level, Integer> tickCounters = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onMobSpawnCheck(MobSpawnEvent.FinalizeSpawn event) {
        if (!(event.getEntity() instanceof Phantom)) {
            return;
        }

        Level level = event.getLevel().m_6018_();
        // Levels where m_5776_ is true are skipped, and registerDreamCatcher never stores entries
        // for those levels either.
        if (level.m_5776_()) {
            return;
        }

        BlockPos spawnPos = event.getEntity().m_20183_();
        if (isNearDreamCatcher(level, spawnPos)) {
            event.setSpawnCancelled(true);
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase counts, so each level tick advances the counter once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!(event.level instanceof ServerLevel serverLevel)) {
            return;
        }

        // A scan happens once every SCAN_INTERVAL (40) counted ticks of this level.
        if (tickCounters.merge(serverLevel, 1, Integer::sum) < SCAN_INTERVAL) {
            return;
        }
        // Counts 1 to 39 return above, and the 40th tick scans and restarts the count from 0.
        tickCounters.put(serverLevel, 0);

        Set<BlockPos> catchers = dreamCatcherCache.get(serverLevel);
        // With no catchers the counter still resets, but neither the sweep nor cleanupCache runs.
        if (catchers == null || catchers.isEmpty()) {
            return;
        }

        for (BlockPos catcherPos : catchers) {
            // Catchers failing m_46749_ are skipped here, and cleanupCache then removes them from
            // the set. They stay out until registerDreamCatcher adds them again.
            if (!serverLevel.m_46749_(catcherPos)) {
                continue;
            }

            if (!(serverLevel.m_8055_(catcherPos).m_60734_() instanceof DreamCatcherBlock)) {
                continue;
            }

            int range = Config.Server.dreamCatcherRange;
            // The cube of side 2 * range only gathers candidates, and the distance test narrows it
            // to a sphere. With range 8, a phantom at block offset (6, 6, 0) lies inside the box
            // but is about 8.49 away, so it is kept.
            AABB searchBox = new AABB(
                    catcherPos.m_123341_() - range, catcherPos.m_123342_() - range, catcherPos.m_123343_() - range,
                    catcherPos.m_123341_() + range, catcherPos.m_123342_() + range, catcherPos.m_123343_() + range
            );

            List<Phantom> nearbyPhantoms = serverLevel.m_45976_(Phantom.class, searchBox);
            for (Phantom phantom : nearbyPhantoms) {
                // Distance is taken between block positions, not exact coordinates, and compared
                // unsquared here. isNearDreamCatcher uses the squared form, and both accept the
                // same positions.
                double distance = Math.sqrt(phantom.m_20183_().m_123331_(catcherPos));
                if (distance <= range) {
                    phantom.m_146870_();
                }
            }
        }

        // Pruning runs only on scan ticks that found catchers, after the sweep has finished.
        cleanupCache(serverLevel);
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof Level level) {
            dreamCatcherCache.remove(level);
            tickCounters.remove(level);
        }
    }

    private static boolean isNearDreamCatcher(Level level, BlockPos pos) {
        Set<BlockPos> catchers = dreamCatcherCache.get(level);
        if (catchers == null || catchers.isEmpty()) {
            return false;
        }

        int range = Config.Server.dreamCatcherRange;
        // Comparing squared values avoids a square root per catcher. With range 8, rangeSq is 64,
        // so a spawn 7 blocks away on one axis (49) is blocked and one 9 away (81) is not.
        int rangeSq = range * range;

        for (BlockPos catcherPos : catchers) {
            // The cheap distance test runs first, so the load check and block lookup happen only
            // for catchers within range.
            if (catcherPos.m_123331_(pos) <= rangeSq && level.m_46749_(catcherPos)) {
                // Verify block still exists
                if (level.m_8055_(catcherPos).m_60734_() instanceof DreamCatcherBlock) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void cleanupCache(Level level) {
        Set<BlockPos> catchers = dreamCatcherCache.get(level);
        if (catchers == null) return;

        catchers.removeIf(pos ->
                !level.m_46749_(pos) ||
                        !(level.m_8055_(pos).m_60734_() instanceof DreamCatcherBlock)
        );
    }

    public static void registerDreamCatcher(Level level, BlockPos pos) {
        if (level.m_5776_()) {
            return;
        }

        // Creates a concurrent key set on the first registration in a level. m_7949_ is applied to
        // the stored position, and adding a duplicate leaves the set unchanged.
        dreamCatcherCache.computeIfAbsent(level, k -> ConcurrentHashMap.newKeySet())
                .add(pos.m_7949_());
    }

    public static void unregisterDreamCatcher(Level level, BlockPos pos) {
        // Removes the position exactly as given and does nothing for a level with no set. Unlike
        // registration, it is not gated on m_5776_.
        Set<BlockPos> positions = dreamCatcherCache.get(level);
        if (positions != null) {
            positions.remove(pos);
        }
    }
}
