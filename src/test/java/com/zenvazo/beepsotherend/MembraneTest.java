// Membrane, membrane bubble launch, projectile items, phantom glide and their branches.
package com.zenvazo.beepsotherend;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvazo.beepsotherend.block.MembraneBlock;
import com.zenvazo.beepsotherend.block.MembraneBubbleBlock;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import org.junit.jupiter.api.Test;

class MembraneTest {
    private static final double E = 1e-6;

    private static Block bubble() { return Beepsotherend.MEMBRANE_BUBBLE.get(); }

    /**
     * Reads the COLLAPSED property of whatever state is at p.
     */
    private static boolean collapsed(Level l, BlockPos p) { return l.m_8055_(p).m_61143_(MembraneBubbleBlock.COLLAPSED); }

    private static BlockPos placeBubble(Level l) {
        BlockPos p = TestHost.spot();
        l.m_46597_(p, bubble().m_49966_());
        return p;
    }

    /**
     * Reads the state at p on every call, so a collapsed bubble is passed in as collapsed.
     */
    private static void stepOn(Level l, BlockPos p, Entity e) { bubble().m_141947_(l, p, l.m_8055_(p), e); }

    /**
     * Matches on exact x = p.x + 0.5, so only sounds played at the block's centre count.
     */
    private static long sounds(Level l, BlockPos p) {
        return l.sounds.stream().filter(s -> s.sound() == SoundEvents.f_12387_ && s.x() == p.m_123341_() + 0.5).count();
    }

    private static long parts(Level l, BlockPos p) {
        return l.particles.stream().filter(q -> Math.abs(q.x() - p.m_123341_() - 0.5) < 1).count();
    }

    /**
     * Spawns the stack one block above p's centre; a null thrower leaves it without an owner.
     */
    private static ItemEntity item(Level l, BlockPos p, Item item, int n, Entity thrower) {
        ItemEntity e = new ItemEntity(l, p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5, new ItemStack(item, n));
        e.setThrower(thrower);
        l.m_7967_(e);
        return e;
    }

    private static <T extends Entity> List<T> all(Level l, Class<T> c) {
        return l.entities().stream().filter(c::isInstance).map(c::cast).toList();
    }

    private static double speed(Entity e) { return Math.sqrt(e.m_20184_().m_82556_()); }

    @Test
    void membraneSlowsAndHasItsShapes() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        Block m = Beepsotherend.MEMBRANE.get();
        BlockState s = m.m_49966_();
        l.m_46597_(p, s);
        ItemEntity e = new ItemEntity(l, p.m_123341_(), p.m_123342_(), p.m_123343_(), new ItemStack(Items.SNOWBALL));
        m.m_7892_(s, l, p, e);
        // After m_7892_, a move of (1, 1, 1) covers only 0.8 in x and z but the full 1 in y, so
        // only horizontal motion is scaled.
        e.move(MoverType.SELF, new Vec3(1, 1, 1));
        assertEquals(p.m_123341_() + 0.8, e.m_20185_(), E);
        assertEquals(p.m_123342_() + 1.0, e.m_20186_(), E);
        assertEquals(p.m_123343_() + 0.8, e.m_20189_(), E);
        // One shape stops at 14/16 height and the other two are full blocks; no path type can pass
        // through, and the block is not sticky.
        assertEquals(14 / 16.0, m.m_5939_(s, l, p, CollisionContext.empty()).max(Direction.Axis.Y), E);
        assertTrue(Shapes.isFullBlock(m.m_7947_(s, l, p)));
        assertTrue(Shapes.isFullBlock(m.m_5909_(s, l, p, CollisionContext.empty())));
        for (PathComputationType t : PathComputationType.values()) assertFalse(m.m_7357_(s, l, p, t));
        assertFalse(((MembraneBlock) m).isStickyBlock(s));
    }

    @Test
    void spawnPatternIsTheCentreAndIsFoundFromEachCellOfTheT() {
        ServerLevel l = TestHost.end();
        BlockPos c = TestHost.spot();
        BlockPos front = c.m_121945_(Direction.NORTH);
        // A T of four membranes: c, its west and east neighbours, and the block below; front sits
        // north of c.
        List<BlockPos> t = List.of(c, c.m_121945_(Direction.WEST), c.m_121945_(Direction.EAST), c.m_7495_());
        t.forEach(q -> l.m_46597_(q, Beepsotherend.MEMBRANE.get().m_49966_()));
        l.m_46597_(front, Beepsotherend.MEMBRANE.get().m_49966_());
        for (BlockPos q : t) {
            // Only the centre reports itself as part of the pattern, while every cell of the T
            // leads to c. q == c compares identity, which works because c itself is in t.
            assertEquals(q == c, MembraneBlock.isPartOfSpawnPattern(l, q));
            assertEquals(c, MembraneBlock.findSpawnPatternCenter(l, q));
        }
        assertFalse(MembraneBlock.isPartOfSpawnPattern(l, front));
        // Without the block below, the three remaining cells form no pattern and find no centre.
        l.m_46597_(c.m_7495_(), Blocks.AIR.m_49966_());
        for (BlockPos q : t.subList(0, 3)) {
            assertFalse(MembraneBlock.isPartOfSpawnPattern(l, q));
            assertNull(MembraneBlock.findSpawnPatternCenter(l, q));
        }
    }

    @Test
    void landingOnBubbleLaunchesAndCollapses() {
        ServerLevel l = TestHost.end();
        BlockPos p = placeBubble(l);
        ServerPlayer pl = TestHost.player(l, p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5);
        pl.yRot = 30;
        pl.m_6853_(true);
        Vec3 look = pl.m_20154_();
        long n = parts(l, p);
        // A 30-block fall onto the bubble does no damage.
        bubble().m_142072_(l, l.m_8055_(p), p, pl, 30f);
        stepOn(l, p, pl);
        assertEquals(20, pl.health, E);
        // Landing schedules a tick and leaves velocity at zero; the launch happens on that next
        // tick.
        assertTrue(l.hasScheduledTick(p, bubble()));
        assertEquals(Vec3.ZERO.m_82556_(), pl.m_20184_().m_82556_(), E);
        TestHost.tick(1);
        Vec3 v = pl.m_20184_();
        // The launch keeps the look vector's x and z, taken before the launch, and sets y to the
        // configured launch velocity.
        assertEquals(look.f_82479_, v.f_82479_, E);
        assertEquals(Config.Server.membraneBubbleLaunchVelocity, v.f_82480_, E);
        assertEquals(look.f_82481_, v.f_82481_, E);
        assertTrue(pl.f_19864_);
        assertFalse(pl.m_20096_());
        // A motion packet for pl is sent through pl's own connection.
        assertTrue(pl.f_8906_.sent.stream().anyMatch(k -> k instanceof ClientboundSetEntityMotionPacket m && m.entity() == pl));
        assertTrue(collapsed(l, p));
        // Once collapsed, the collision top drops to 6/16, and the collapse plays one sound and 20
        // particles.
        assertEquals(6 / 16.0, bubble().m_5940_(l.m_8055_(p), l, p, CollisionContext.empty()).max(Direction.Axis.Y), E);
        assertEquals(1, sounds(l, p));
        assertEquals(20, parts(l, p) - n);
        // The bubble restores exactly Config.Server.membraneBubbleCooldown ticks after it
        // collapsed.
        TestHost.tick(Config.Server.membraneBubbleCooldown - 1);
        assertTrue(collapsed(l, p));
        TestHost.tick(1);
        assertFalse(collapsed(l, p));
    }

    @Test
    void collapsedBubbleLaunchesNothingUntilRestored() {
        ServerLevel l = TestHost.end();
        BlockPos p = placeBubble(l);
        ServerPlayer a = TestHost.player(l, p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5);
        // Without the fall call and the ground flag, stepping launches and collapses at once.
        stepOn(l, p, a);
        assertTrue(collapsed(l, p));
        assertTrue(a.m_20184_().f_82480_ > 0);
        a.m_20334_(0, 0, 0);
        long n = parts(l, p);
        // Stepping and falling on the collapsed bubble neither moves nor hurts a.
        stepOn(l, p, a);
        bubble().m_142072_(l, l.m_8055_(p), p, a, 30f);
        assertEquals(20, a.health, E);
        TestHost.tick(Config.Server.membraneBubbleCooldown - 1);
        assertTrue(collapsed(l, p));
        assertEquals(0, a.m_20184_().m_82556_(), E);
        TestHost.tick(1);
        assertFalse(collapsed(l, p));
        // Restoring fires no held launch and adds no sound or particles; only stepping on it again
        // launches.
        assertEquals(0, a.m_20184_().m_82556_(), E);
        assertEquals(1, sounds(l, p));
        assertEquals(n, parts(l, p));
        stepOn(l, p, a);
        assertEquals(Config.Server.membraneBubbleLaunchVelocity, a.m_20184_().f_82480_, E);
    }

    @Test
    void bubbleFiresSnowballStackUpward() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = placeBubble(l);
        ItemEntity e = item(l, p, Items.SNOWBALL, 16, null);
        // One step removes the item entity and fires one snowball per item, 16 in all, each at
        // speed 1.5 and almost straight up (y above 1.4).
        stepOn(l, p, e);
        assertTrue(e.m_213877_());
        List<Snowball> balls = all(l, Snowball.class);
        assertEquals(16, balls.size());
        for (Snowball b : balls) {
            assertEquals(1.5, speed(b), E);
            assertTrue(b.m_20184_().f_82480_ > 1.4);
        }
    }

    @Test
    void bubbleMakesEachProjectileKind() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = placeBubble(l);
        ServerPlayer owner = new ServerPlayer(TestHost.server(), l);
        for (Item i : List.of(Items.ARROW, Items.SPECTRAL_ARROW, Items.EGG, Items.EXPERIENCE_BOTTLE,
                Items.SPLASH_POTION, Items.FIRE_CHARGE, Items.FIREWORK_ROCKET)) item(l, p, i, 1, null);
        List<ItemEntity> ownerless = List.of(item(l, p, Items.ENDER_PEARL, 1, null), item(l, p, Items.TRIDENT, 1, null));
        item(l, p, Items.ENDER_PEARL, 1, owner);
        item(l, p, Items.TRIDENT, 1, owner);
        ItemEntity other = item(l, p, Items.f_42047_, 1, null);
        // Only other is passed in, yet every stack placed above is expected below to have already
        // become its projectile.
        stepOn(l, p, other);
        Arrow a = all(l, Arrow.class).get(0);
        // Arrows fly at 2.0, can be picked up, and keep the item they came from.
        assertEquals(2.0, speed(a), E);
        assertEquals(AbstractArrow.Pickup.ALLOWED, a.f_36705_);
        assertSame(Items.ARROW, a.effectsFrom.m_41720_());
        SpectralArrow sa = all(l, SpectralArrow.class).get(0);
        assertEquals(2.0, speed(sa), E);
        assertEquals(AbstractArrow.Pickup.ALLOWED, sa.f_36705_);
        assertEquals(1, all(l, ThrownEgg.class).size());
        assertEquals(1, all(l, ThrownExperienceBottle.class).size());
        assertSame(Items.SPLASH_POTION, all(l, ThrownPotion.class).get(0).getItem().m_41720_());
        SmallFireball f = all(l, SmallFireball.class).get(0);
        // The fireball carries an upward power of 1.0 and starts with no velocity.
        assertEquals(1.0, f.power.f_82480_, E);
        assertEquals(0, f.m_20184_().m_82556_(), E);
        FireworkRocketEntity r = all(l, FireworkRocketEntity.class).get(0);
        assertEquals(0.5, r.m_20184_().f_82480_, E);
        // The firework rises at 0.5, with x spread of at most 0.075.
        assertTrue(Math.abs(r.m_20184_().f_82479_) <= 0.075);
        List<ThrownEnderpearl> pearls = all(l, ThrownEnderpearl.class);
        assertEquals(1, pearls.size());
        // Pearls and tridents are fired only when they have an owner, who becomes the projectile's
        // owner; the ownerless ones stay items.
        assertSame(owner, pearls.get(0).m_19749_());
        List<ThrownTrident> tridents = all(l, ThrownTrident.class);
        assertEquals(1, tridents.size());
        assertSame(owner, tridents.get(0).m_19749_());
        // Items that are not fired, including the ownerless pearl and trident, are bounced: y gets
        // the launch velocity and z becomes 1.0.
        for (ItemEntity e : List.of(other, ownerless.get(0), ownerless.get(1))) {
            assertFalse(e.m_213877_());
            assertEquals(Config.Server.membraneBubbleLaunchVelocity, e.m_20184_().f_82480_, E);
            assertEquals(1.0, e.m_20184_().f_82481_, E);
        }
    }

    @Test
    void launchedPlayerGlidesWithoutFallDamage() {
        ServerLevel l = TestHost.end();
        BlockPos p = placeBubble(l);
        MobEffect g = Beepsotherend.PHANTOM_GLIDE.get();
        ServerPlayer pl = TestHost.player(l, p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5);
        stepOn(l, p, pl);
        // The client twin shares pl's UUID and is ticked once with a clock five ticks ahead of the
        // server.
        LocalPlayer twin = new LocalPlayer(Minecraft.m_91087_().f_91073_);
        twin.m_20084_(pl.m_20148_());
        ((ClientLevel) twin.m_9236_()).setGameTime(l.m_46467_() + 5);
        twin.tick();
        // The glide appears on the server player only on the fifth server tick after the step.
        TestHost.tick(4);
        assertFalse(pl.m_21023_(g));
        TestHost.tick(1);
        MobEffectInstance fx = pl.m_21124_(g);
        // The effect never runs out (-1) and is ambient; m_21255_ reports true, and a 30-block
        // fall does no damage.
        assertEquals(-1, fx.duration);
        assertTrue(fx.ambient);
        assertTrue(pl.m_21255_());
        pl.fall(30);
        assertEquals(20, pl.health, E);
    }

    @Test
    void glideEndsOnLandingFlyingOrSwimming() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        MobEffect g = Beepsotherend.PHANTOM_GLIDE.get();
        // Four ways to end the glide: landing, the f_35935_ ability flag, swimming, and landing
        // while rising at 0.5; the last must keep the glide.
        List<Consumer<ServerPlayer>> ends = List.of(x -> x.m_6853_(true),
                x -> x.m_150110_().f_35935_ = true, x -> x.swimming = true, x -> {
                    x.m_6853_(true);
                    x.m_20334_(0, 0.5, 0);
                });
        for (int i = 0; i < 4; i++) {
            // Each player gets its own spot, 10 apart on x and 20 above p.
            ServerPlayer pl = TestHost.player(l, p.m_123341_() + i * 10, p.m_123342_() + 20, p.m_123343_());
            pl.m_7292_(new MobEffectInstance(g, -1, 0, true, true, true));
            TestHost.tick(1);
            assertTrue(pl.m_21255_());
            ends.get(i).accept(pl);
            TestHost.tick(1);
            boolean rising = i == 3;
            // Only the rising case keeps both the effect and m_21255_.
            assertEquals(rising, pl.m_21255_());
            assertEquals(rising, pl.m_21023_(g));
        }
    }
}
