/*
 * Exercises the mod's phantom handling by posting Forge events and ticking levels directly. mob
 * creates an entity at a block centre and adds it to the level. denied posts a natural
 * FinalizeSpawn event and reports whether a listener cancelled it. levelTicks posts bare
 * LevelTickEvents, and phantomsNear picks phantoms within 100 blocks on x of a player. Each test
 * clears the level and takes its own TestHost.spot, and since spots lie 2000 blocks apart on x,
 * the 100-block filter keeps one test's phantoms out of another's counts.
 */
package com.zenvazo.beepsotherend;

// Dream catcher, nightmare bell, Nightmare phantom spawns and their branches.
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.Test;

class PhantomTest {
    static <T extends Mob> T mob(EntityType<T> type, ServerLevel l, BlockPos p) {
        T m = type.m_20615_(l);
        m.m_6034_(p.m_123341_() + .5, p.m_123342_(), p.m_123343_() + .5);
        l.m_7967_(m);
        return m;
    }

    /**
     * The event carries the mob's current position. The assert requires that cancelling and a DENY
     * result agree, so a listener that sets only one of them fails here.
     */
    static boolean denied(ServerLevel l, Mob m) {
        var e = new MobSpawnEvent.FinalizeSpawn(m, l, m.m_20185_(), m.m_20186_(), m.m_20189_(), MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(e);
        assertEquals(e.isSpawnCancelled(), e.getResult() == Event.Result.DENY);
        return e.isSpawnCancelled();
    }

    /**
     * Only event listeners run; nothing in the level itself ticks. Any change seen afterwards
     * therefore comes from the mod's tick handling.
     */
    static void levelTicks(Level l, TickEvent.Phase phase, int n) {
        for (int i = 0; i < n; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, l));
    }

    static List<Phantom> phantomsNear(ServerLevel l, Player p) {
        return l.m_45976_(Phantom.class, null).stream().filter(f -> Math.abs(f.m_20185_() - p.m_20185_()) < 100).toList();
    }

    @Test
    void dreamCatcher() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot();
        // The in phantom sits exactly r blocks west of the catcher, on the edge, and out sits one
        // block further. This checks that the range is inclusive.
        int r = Config.Server.dreamCatcherRange;
        end.m_46597_(p, Beepsotherend.DREAM_CATCHER.get().m_49966_());
        Phantom in = mob(EntityType.f_20509_, end, p.m_7918_(-r, 0, 0));
        Phantom out = mob(EntityType.f_20509_, end, p.m_7918_(-r - 1, 0, 0));
        assertTrue(denied(end, in));
        assertFalse(denied(end, out));
        // A spawn of another entity type is not denied, even right at the catcher.
        assertFalse(denied(end, mob(EntityType.f_20567_, end, p)));
        // Forty END ticks cover one scan. Afterwards the phantom already inside the range must
        // report m_213877_, and the one outside must not.
        levelTicks(end, TickEvent.Phase.END, 40);
        assertTrue(in.m_213877_());
        assertFalse(out.m_213877_());

        // With the catcher gone, a phantom directly above p is neither denied nor touched by the
        // scan.
        end.m_46953_(p, false, null);
        Phantom again = mob(EntityType.f_20509_, end, p.m_7918_(0, 5, 0));
        assertFalse(denied(end, again));
        levelTicks(end, TickEvent.Phase.END, 40);
        assertFalse(again.m_213877_());

        end.m_46597_(p, Beepsotherend.DREAM_CATCHER.get().m_49966_());
        assertTrue(denied(end, again));
        // Once the unload event is posted, denial stops even though the block has been placed
        // again. So whatever the mod tracks for that level must be dropped on unload.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(end));
        assertFalse(denied(end, again));
    }

    @Test
    void scanInterval() {
        ServerLevel end = TestHost.end(), ow = TestHost.overworld();
        TestHost.clear(end);
        TestHost.clear(ow);
        BlockPos p = TestHost.spot();
        Block dc = Beepsotherend.DREAM_CATCHER.get();
        end.m_46597_(p, dc.m_49966_());
        Phantom a = mob(EntityType.f_20509_, end, p.m_7494_());
        // Waits for the first scan to take a, so counting restarts right after a scan. The cap of
        // 40 ends the loop if no scan ever happens.
        int n = 0;
        while (!a.m_213877_() && n < 40) {
            levelTicks(end, TickEvent.Phase.END, 1);
            n++;
        }
        assertTrue(a.m_213877_());
        Phantom b = mob(EntityType.f_20509_, end, p.m_7494_());
        // b must survive 39 END ticks on the end level, plus a START tick and an END tick posted
        // for the level from Minecraft.m_91087_(). It must go on the 40th END tick, so only END
        // ticks of this level advance its count.
        levelTicks(end, TickEvent.Phase.END, 39);
        levelTicks(end, TickEvent.Phase.START, 1);
        levelTicks(Minecraft.m_91087_().f_91073_, TickEvent.Phase.END, 1);
        assertFalse(b.m_213877_());
        levelTicks(end, TickEvent.Phase.END, 1);
        assertTrue(b.m_213877_());

        ow.m_46597_(p, dc.m_49966_());
        // Real server ticks reach both levels, and each catcher must clear the phantom in its own
        // dimension, so scanning happens per level.
        Phantom c = mob(EntityType.f_20509_, end, p.m_7494_()), d = mob(EntityType.f_20509_, ow, p.m_7494_());
        TestHost.tick(40);
        assertTrue(c.m_213877_() && d.m_213877_());
    }

    @Test
    void nightmareBell() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot();
        BlockState bell = Beepsotherend.NIGHTMARE_BELL.get().m_49966_();
        BellBlock b = (BellBlock) bell.m_60734_();
        end.m_46597_(p, bell);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(p), Direction.NORTH, p, false);
        Player use = TestHost.player(end, p.m_123341_(), p.m_123342_(), p.m_123343_());
        Player hitter = TestHost.player(end, p.m_123341_(), p.m_123342_(), p.m_123343_());
        Player ringer = TestHost.player(end, p.m_123341_(), p.m_123342_(), p.m_123343_());
        // Three ways to ring the bell: using the block, hitting it as a player, and ringing it
        // with an entity. Each must succeed and give that player Nightmare for 600 ticks.
        assertTrue(b.m_6227_(bell, end, p, use, InteractionHand.MAIN_HAND, hit).m_19077_());
        assertTrue(b.m_49701_(end, bell, hit, hitter, true));
        assertTrue(b.m_152188_(ringer, end, p, Direction.NORTH));
        for (Player pl : List.of(use, hitter, ringer))
            assertEquals(600, pl.m_21124_(Beepsotherend.NIGHTMARE.get()).duration);

        // A hit with no player still rings the bell. A phantom ringing it must not gain the
        // effect, so only players receive it.
        assertTrue(b.m_49701_(end, bell, hit, null, true));
        Phantom mobRinger = mob(EntityType.f_20509_, end, p);
        b.m_152188_(mobRinger, end, p, Direction.NORTH);
        assertFalse(mobRinger.m_21023_(Beepsotherend.NIGHTMARE.get()));
        // The same calls, made with the player and level taken from Minecraft.m_91087_(), must
        // leave that player without the effect.
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.m_21195_(Beepsotherend.NIGHTMARE.get());
        b.m_6227_(bell, mc.f_91073_, p, mc.f_91074_, InteractionHand.MAIN_HAND, hit);
        b.m_152188_(mc.f_91074_, mc.f_91073_, p, Direction.NORTH);
        assertFalse(mc.f_91074_.m_21023_(Beepsotherend.NIGHTMARE.get()));
    }

    /**
     * Puts a player at the block centre. With effect set, it gets NIGHTMARE for 600 ticks at
     * amplifier 0, not ambient, with particles and icon shown.
     */
    static Player dreamer(ServerLevel l, BlockPos p, boolean effect) {
        Player pl = TestHost.player(l, p.m_123341_() + .5, p.m_123342_(), p.m_123343_() + .5);
        if (effect) pl.m_7292_(new MobEffectInstance(Beepsotherend.NIGHTMARE.get(), 600, 0, false, true, true));
        return pl;
    }

    @Test
    void nightmareSpawnsPhantoms() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        Player pl = dreamer(end, TestHost.spot(), true);
        // No phantoms after 99 ticks, then one to three after the 100th.
        TestHost.tick(99);
        assertTrue(phantomsNear(end, pl).isEmpty());
        TestHost.tick(1);
        List<Phantom> ph = phantomsNear(end, pl);
        assertTrue(ph.size() >= 1 && ph.size() <= 3, "count " + ph.size());
        // Each phantom must appear 20 to 40 blocks above the player and at most 20 blocks off on x
        // and z, and m_5448_ must already return that player.
        for (Phantom f : ph) {
            double dy = f.m_20186_() - pl.m_20186_();
            assertTrue(dy >= 20 && dy <= 40, "dy " + dy);
            assertTrue(Math.abs(f.m_20185_() - pl.m_20185_()) <= 20 && Math.abs(f.m_20189_() - pl.m_20189_()) <= 20);
            assertSame(pl, f.m_5448_());
        }
    }

    @Test
    void nightmareBranches() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        // Each spot() call gives a new column, so high and blocked end up 2000 blocks apart
        // although built the same way. Both put their player at y 300 (64 + 236).
        BlockPos high = TestHost.spot().m_7918_(0, 236, 0), blocked = TestHost.spot().m_7918_(0, 236, 0);
        // A 43 by 43 stone layer at y 319 (300 + 19) covers the whole ±20 spawn square above the
        // walled player.
        for (int x = -21; x <= 21; x++)
            for (int z = -21; z <= 21; z++) end.m_46597_(blocked.m_7918_(x, 19, z), Blocks.STONE.m_49966_());
        // calm has no effect and must draw nothing. clamped stands where 20 to 40 above would
        // reach 320 to 340, and walled has that spawn height filled with stone.
        Player calm = dreamer(end, TestHost.spot(), false), clamped = dreamer(end, high, true), walled = dreamer(end, blocked, true);
        TestHost.tick(100);
        assertTrue(phantomsNear(end, calm).isEmpty());
        assertTrue(phantomsNear(end, walled).isEmpty());
        List<Phantom> ph = phantomsNear(end, clamped);
        assertFalse(ph.isEmpty());
        // Phantoms above the high player are clamped to y 319. With that same layer full of stone,
        // none can appear over walled.
        for (Phantom f : ph) assertEquals(319, f.m_20186_());
    }
}
