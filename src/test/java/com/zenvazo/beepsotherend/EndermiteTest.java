/*
 * Checks endermite behaviour in the shared End test level: infested stone and bricks release an
 * endermite when removed, a wandering endermite turns into one infested block, and a hurt
 * endermite wakes infested blocks near it. The static helpers create mites, lay block layers and
 * count infested blocks for the tests. Each test starts with TestHost.clear on the same End level.
 * Tests that turn a boolean game rule off restore it in a finally block, so later tests see it on
 * again.
 */
package com.zenvazo.beepsotherend;

// Infested end stone, endermites merging into stone, hurt endermites waking friends, and their branches.
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class EndermiteTest {
    /**
     * Puts the new endermite at the block's horizontal centre (x + .5, z + .5), so assertMiteAt,
     * which compares exact doubles, can match it.
     */
    static Endermite mite(ServerLevel l, BlockPos p) {
        Endermite m = EntityType.f_20567_.m_20615_(l);
        m.m_6034_(p.m_123341_() + .5, p.m_123342_(), p.m_123343_() + .5);
        l.m_7967_(m);
        return m;
    }

    static List<Endermite> mites(ServerLevel l) {
        return l.m_45976_(Endermite.class, null);
    }

    /**
     * Because the doubles must be exactly equal, only a mite standing exactly at a block's centre
     * at its base height passes, such as one made by mite() or one released from an infested block
     * and not yet moved.
     */
    static void assertMiteAt(ServerLevel l, BlockPos p) {
        assertTrue(mites(l).stream().anyMatch(m -> m.m_20185_() == p.m_123341_() + .5 && m.m_20186_() == p.m_123342_() && m.m_20189_() == p.m_123343_() + .5), "no endermite at " + p);
    }

    /**
     * Fills a 49 by 49 square (offsets -24 to 24) one block below and one block above p and leaves
     * p's own layer alone, so the mite walks in a one-block gap.
     */
    static void layers(ServerLevel l, BlockPos p, Block floor, Block ceiling) {
        for (int x = -24; x <= 24; x++)
            for (int z = -24; z <= 24; z++) {
                l.m_46597_(p.m_7918_(x, -1, z), floor.m_49966_());
                l.m_46597_(p.m_7918_(x, 1, z), ceiling.m_49966_());
            }
    }

    /**
     * Scans a 61 by 3 by 61 box, wider than the layers square, and counts one for each block of
     * either infested kind.
     */
    static int infested(ServerLevel l, BlockPos p) {
        int n = 0;
        for (int x = -30; x <= 30; x++)
            for (int y = -1; y <= 1; y++)
                for (int z = -30; z <= 30; z++) {
                    Block b = l.m_8055_(p.m_7918_(x, y, z)).m_60734_();
                    if (b == Beepsotherend.INFESTED_END_STONE.get() || b == Beepsotherend.INFESTED_END_STONE_BRICKS.get()) n++;
                }
        return n;
    }

    /**
     * A rule left off here would change later tests on the same End level, so callers restore it
     * in finally.
     */
    static void setRule(GameRules.Key<GameRules.BooleanValue> key, boolean on) {
        TestHost.end().m_46469_().m_46170_(key).m_46246_(on, TestHost.server());
    }

    /**
     * Posts the event straight to the Forge bus with 1 damage, so only its handlers react and the
     * mite takes no damage from this call.
     */
    static void hurt(Endermite m) {
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(m, 1f));
    }

    @Test
    void infestedBlocksReleaseEndermites() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot(), q = p.m_7918_(4, 0, 0);
        end.m_46597_(p, Beepsotherend.INFESTED_END_STONE.get().m_49966_());
        assertTrue(end.m_46953_(p, true, null));
        assertTrue(end.m_8055_(p).m_60795_());
        assertMiteAt(end, p);
        BlockState bricks = Beepsotherend.INFESTED_END_STONE_BRICKS.get().m_49966_();
        end.m_46597_(q, bricks);
        // q is removed through the block's own call with a plain, unenchanted stack rather than
        // through the level, and it must still release a mite; together with p's mite that makes
        // exactly 2.
        bricks.m_60734_().m_213646_(bricks, end, q, new ItemStack(Items.f_42047_), true);
        assertMiteAt(end, q);
        assertEquals(2, mites(end).size());
    }

    @Test
    void silkTouchOrNoDropsReleaseNothing() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot();
        BlockState st = Beepsotherend.INFESTED_END_STONE.get().m_49966_();
        ItemStack silk = new ItemStack(Items.f_42047_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        // This call runs on p with the enchanted stack before any block is set there; the level
        // removal below then runs with the rule off, and neither path may leave an endermite.
        st.m_60734_().m_213646_(st, end, p, silk, true);
        end.m_46597_(p, st);
        setRule(GameRules.f_46136_, false);
        try {
            end.m_46953_(p, true, null);
        } finally {
            setRule(GameRules.f_46136_, true);
        }
        assertTrue(mites(end).isEmpty());
    }

    @Test
    void endermiteMergesIntoEndStone() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot();
        layers(end, p, Blocks.f_50259_, Blocks.f_50443_);
        Endermite m = mite(end, p);
        // Waits up to 3000 ticks and stops as soon as m_213877_ reports true for the mite.
        for (int i = 0; i < 3000 && !m.m_213877_(); i++) TestHost.tick(1);
        assertTrue(m.m_213877_());
        BlockPos at = m.m_20183_();
        boolean down = end.m_8055_(at.m_7495_()).m_60734_() == Beepsotherend.INFESTED_END_STONE.get();
        boolean up = end.m_8055_(at.m_7494_()).m_60734_() == Beepsotherend.INFESTED_END_STONE_BRICKS.get();
        // Exactly one neighbour changes: either the floor below becomes infested stone or the
        // ceiling above becomes infested bricks, not both.
        assertTrue(down ^ up);
        assertEquals(1, infested(end, p));
    }

    @Test
    void noMergeBesideOtherBlocksOrWithTarget() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot(), q = TestHost.spot();
        layers(end, p, Blocks.STONE, Blocks.STONE);
        layers(end, q, Blocks.f_50259_, Blocks.f_50259_);
        Endermite strolling = mite(end, p), hunting = mite(end, q);
        // The target is a fresh endermite that is never added to the level; having any target at
        // all must keep hunting from merging.
        hunting.m_6710_(EntityType.f_20567_.m_20615_(end));
        TestHost.tick(400);
        assertFalse(strolling.m_213877_() || hunting.m_213877_());
        // strolling has left its spawn x, so it did not avoid merging merely by standing still.
        assertNotEquals(p.m_123341_() + .5, strolling.m_20185_());
        assertEquals(0, infested(end, p) + infested(end, q));
    }

    @Test
    void hurtEndermiteWakesFriends() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot(), edge = p.m_7918_(10, -5, -10);
        Block inf = Beepsotherend.INFESTED_END_STONE.get();
        // Three infested blocks: edge at offset (10, -5, -10), one at x + 11 and one at y + 6;
        // only edge is expected to wake.
        for (BlockPos b : List.of(edge, p.m_7918_(11, 0, 0), p.m_7918_(0, 6, 0))) end.m_46597_(b, inf.m_49966_());
        Endermite m = mite(end, p);
        hurt(m);
        TestHost.tick(10);
        // The second hurt comes 10 ticks after the first and must not wake a second block.
        hurt(m);
        TestHost.tick(9);
        // After 19 ticks edge is still infested; on the 20th tick after the first hurt it becomes
        // air with a mite at its centre, for 2 mites in total.
        assertSame(inf, end.m_8055_(edge).m_60734_());
        TestHost.tick(1);
        assertTrue(end.m_8055_(edge).m_60795_());
        assertMiteAt(end, edge);
        assertEquals(2, mites(end).size());
        assertSame(inf, end.m_8055_(p.m_7918_(11, 0, 0)).m_60734_());
        assertSame(inf, end.m_8055_(p.m_7918_(0, 6, 0)).m_60734_());
    }

    @Test
    void wakeWithoutMobGriefingRestoresHost() {
        ServerLevel end = TestHost.end();
        TestHost.clear(end);
        BlockPos p = TestHost.spot(), b = p.m_7918_(2, 1, 0);
        end.m_46597_(b, Beepsotherend.INFESTED_END_STONE_BRICKS.get().m_49966_());
        setRule(GameRules.f_46132_, false);
        try {
            hurt(mite(end, p));
            TestHost.tick(20);
        } finally {
            setRule(GameRules.f_46132_, true);
        }
        // With the rule off the woken block is not removed. It becomes the plain block that
        // endermiteMergesIntoEndStone turns into infested bricks, and a mite still appears at b.
        assertSame(Blocks.f_50443_, end.m_8055_(b).m_60734_());
        assertMiteAt(end, b);
    }
}
