// Enlyum, chorus on enlyum, kao sapling/tree, kao button, kao pressure plate, phantom glass.
package com.zenvazo.beepsotherend;

import static com.zenvazo.beepsotherend.Beepsotherend.*;
import static com.zenvazo.beepsotherend.block.PhantomGlassBlock.Phase.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zenvazo.beepsotherend.block.ModBlockSetTypes;
import com.zenvazo.beepsotherend.block.PhantomGlassBlock;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.junit.jupiter.api.Test;

/**
 * Calls random-tick, bonemeal, use and tick hooks directly and then reads block states and
 * recorded sounds. Because rs scripts the int draws, each expected result depends on the exact
 * order in which the blocks draw numbers.
 */
class EndBlocksTest {
    /**
     * Default state of Blocks.f_50259_. It is used as the surrounding ground and as a cover block.
     */
    static final BlockState ES = Blocks.f_50259_.m_49966_();

    /**
     * Scripted random source. m_188503_ ignores its bound and returns the values of v in order,
     * then repeats the last one. For example, rs(1, 2) gives 1, 2, 2, 2. Every other draw is false
     * or zero, and an empty v throws on the first int draw.
     */
    static RandomSource rs(int... v) {
        return new RandomSource() {
            int i;
            public int m_188503_(int b) { return v[Math.min(i++, v.length - 1)]; }
            public boolean m_188499_() { return false; }
            public float m_188501_() { return 0; }
            public double m_188500_() { return 0; }
            public double m_188583_() { return 0; }
        };
    }

    /**
     * Keeps only the sounds whose coordinates fall in block p, in the order the level recorded
     * them.
     */
    static List<SoundEvent> sounds(Level l, BlockPos p) {
        return l.sounds.stream().filter(s -> BlockPos.m_274561_(s.x(), s.y(), s.z()).equals(p)).map(Level.Sound::sound).toList();
    }

    static PhantomGlassBlock.Phase ph(Level l, BlockPos p) { return l.m_8055_(p).m_61143_(PhantomGlassBlock.PHASE); }

    /**
     * Only x follows p. The y of 64 and the z of 0.5 are absolute, so where the player stands
     * relative to the glass depends on TestHost.spot().
     */
    static ServerPlayer looker(ServerLevel l, BlockPos p) {
        return TestHost.player(l, p.m_123341_() + 0.5, 64, 0.5);
    }

    @Test
    void enlyum() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot(), e = p.m_7918_(1, 0, 0), w = p.m_7918_(-1, 0, 0);
        Block en = ENLYUM.get();
        l.m_46597_(p, en.m_49966_());
        l.m_46597_(e, ES);
        l.m_46597_(w, ES);
        l.m_46597_(w.m_7494_(), ES);
        // With draws 1, 2, 1, 1 the east neighbour stays ES. With the longer script below it
        // becomes enlyum, while the west neighbour, which has ES placed on top of it, stays ES.
        en.m_213898_(en.m_49966_(), l, p, rs(1, 2, 1, 1));
        assertTrue(l.m_8055_(e).m_60713_(Blocks.f_50259_));
        en.m_213898_(en.m_49966_(), l, p, rs(0, 0, 1, 1, 2, 1, 1));
        assertTrue(l.m_8055_(e).m_60713_(en));
        assertTrue(l.m_8055_(w).m_60713_(Blocks.f_50259_));

        BlockPos q = p.m_7918_(0, 0, 10);
        l.m_46597_(q, en.m_49966_());
        // Surrounds q with ES on all 24 other cells of the 5 by 5 ring at its own height.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) if (x != 0 || z != 0) l.m_46597_(q.m_7918_(x, 0, z), ES);
        assertTrue(((BonemealableBlock) en).m_7370_(l, q, en.m_49966_(), false));
        int[] want = {0, 3, 8};
        RandomSource[] rnd = {rs(2, 1), rs(0, 0), rs(2, 0)};
        for (int i = 0; i < 3; i++) {
            ((BonemealableBlock) en).m_214148_(l, rnd[i], q, en.m_49966_());
            // n starts at -1, so the enlyum at q itself is not counted. The 5×3×5 box therefore
            // counts only converted blocks: 0 after the first bonemeal (rs(2, 1)), 3 after the
            // second and 8 after the third, meaning five were added by rs(2, 0).
            int n = -1;
            for (int x = -2; x <= 2; x++) for (int y = -1; y <= 1; y++) for (int z = -2; z <= 2; z++) if (l.m_8055_(q.m_7918_(x, y, z)).m_60713_(en)) n++;
            assertEquals(want[i], n);
        }
    }

    @Test
    void coveredEnlyum() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot(), q = p.m_7918_(0, 0, 5), e = q.m_7918_(1, 0, 0);
        Block en = ENLYUM.get();
        l.m_46597_(p, en.m_49966_());
        l.m_46597_(p.m_7494_(), ES);
        // Enlyum with ES directly above turns into exactly the ES state on a random tick.
        en.m_213898_(en.m_49966_(), l, p, rs(0));
        assertEquals(ES, l.m_8055_(p));
        l.m_46597_(q, en.m_49966_());
        l.m_46597_(q.m_7494_(), Blocks.GLASS.m_49966_());
        // Glass above does not make the enlyum revert.
        en.m_213898_(en.m_49966_(), l, q, rs(1));
        assertTrue(l.m_8055_(q).m_60713_(en));
        l.m_46597_(e, ES);
        l.m_46597_(e.m_7494_(), ES);
        // While e, the ES neighbour placed here, has ES on top, bonemeal is refused. Clearing that
        // cover to air makes the same call return true.
        assertFalse(((BonemealableBlock) en).m_7370_(l, q, en.m_49966_(), false));
        l.m_46597_(e.m_7494_(), Blocks.AIR.m_49966_());
        assertTrue(((BonemealableBlock) en).m_7370_(l, q, en.m_49966_(), false));
    }

    @Test
    void chorusOnEnlyum() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        Block f = Blocks.CHORUS_FLOWER;
        l.m_46597_(p, f.m_49966_());
        for (Block b : List.of(ENLYUM.get(), Blocks.f_50259_, Blocks.STONE)) {
            l.m_46597_(p.m_7495_(), b.m_49966_());
            // The chorus flower's m_7898_ check passes over enlyum and over Blocks.f_50259_, and
            // fails over stone. The block name becomes the failure message.
            assertEquals(b != Blocks.STONE, f.m_7898_(f.m_49966_(), l, p), b.toString());
        }
    }

    @Test
    void kaoSapling() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        Block sap = KAO_SAPLING.get();
        l.m_46597_(p.m_7495_(), ES);
        l.m_46597_(p, sap.m_49966_());
        BlockState s = l.m_8055_(p);
        // Draw 1 leaves the very same state instance in place. Draw 0 swaps in a new state that is
        // still the sapling.
        sap.m_213898_(s, l, p, rs(1));
        assertSame(s, l.m_8055_(p));
        sap.m_213898_(s, l, p, rs(0));
        assertNotSame(s, l.m_8055_(p));
        assertTrue(l.m_8055_(p).m_60713_(sap));
        // A second draw of 0 grows the tree. Logs stand at p and 4 blocks up, and leaves sit at 5
        // up and at (2, 4, 0).
        sap.m_213898_(l.m_8055_(p), l, p, rs(0));
        for (BlockPos t : List.of(p, p.m_7918_(0, 4, 0))) assertTrue(l.m_8055_(t).m_60713_(KAO_LOG.get()));
        for (BlockPos t : List.of(p.m_7918_(0, 5, 0), p.m_7918_(2, 4, 0))) assertTrue(l.m_8055_(t).m_60713_(KAO_LEAVES.get()));
    }

    @Test
    void saplingSoil() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        Block sap = KAO_SAPLING.get();
        List<Block> soils = List.of(Blocks.f_50259_, Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.f_50093_, Blocks.STONE, Blocks.f_50443_, ENLYUM.get(), Blocks.AIR);
        for (Block b : soils) {
            l.m_46597_(p.m_7495_(), b.m_49966_());
            // Only the first four soils in the list keep the sapling. Enlyum, stone, air and
            // Blocks.f_50443_ all reject it. indexOf is used as the expectation, which relies on
            // the list holding no block twice.
            assertEquals(soils.indexOf(b) < 4, sap.m_7898_(sap.m_49966_(), l, p), b.toString());
        }
    }

    @Test
    void kaoButton() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        int[] n = {0};
        // An anonymous block two cells toward +z counts every call of its m_6861_ hook. That count
        // shows when the button notifies its surroundings.
        l.m_46597_(p.m_7918_(0, 0, 2), new Block(BlockBehaviour.Properties.m_284310_()) {
            public void m_6861_(BlockState s, Level lv, BlockPos bp, Block f, BlockPos fp, boolean m) { n[0]++; }
        }.m_49966_());
        Block b = KAO_BUTTON.get();
        l.m_46597_(p, b.m_49966_());
        BlockState s = l.m_8055_(p);
        // The button's default state already has f_51045_ set and gives signal 15. It faces NORTH
        // on a WALL.
        assertTrue(s.m_61143_(ButtonBlock.f_51045_));
        assertEquals(Direction.NORTH, s.m_61143_(ButtonBlock.f_54117_));
        assertEquals(AttachFace.WALL, s.m_61143_(ButtonBlock.f_53179_));
        assertEquals(15, b.m_6378_(s, l, p, Direction.UP));
        // Using it clears f_51045_, drops the signal to 0, notifies the neighbour once and plays
        // only the click-off sound.
        assertEquals(CONSUME, b.m_6227_(s, l, p, null, MAIN_HAND, null));
        BlockState off = l.m_8055_(p);
        assertFalse(off.m_61143_(ButtonBlock.f_51045_));
        assertEquals(0, b.m_6378_(off, l, p, Direction.UP));
        assertEquals(1, n[0]);
        // A second use while off still returns CONSUME but keeps the identical state instance.
        assertEquals(CONSUME, b.m_6227_(off, l, p, null, MAIN_HAND, null));
        assertSame(off, l.m_8055_(p));
        assertEquals(List.of(ModBlockSetTypes.KAO.buttonClickOff()), sounds(l, p));
        // After 29 ticks the button is still off. On tick 30 it is back to the exact default
        // instance s, with a second neighbour update and the click-on sound.
        TestHost.tick(29);
        assertSame(off, l.m_8055_(p));
        TestHost.tick(1);
        assertSame(s, l.m_8055_(p));
        assertEquals(2, n[0]);
        assertEquals(List.of(ModBlockSetTypes.KAO.buttonClickOff(), ModBlockSetTypes.KAO.buttonClickOn()), sounds(l, p));
    }

    @Test
    void buttonRepeatedTick() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        Block b = KAO_BUTTON.get();
        l.m_46597_(p, b.m_49966_());
        // A tick on a button that is already in its default state changes nothing and plays no
        // sound.
        b.m_213897_(b.m_49966_(), l, p, rs(0));
        assertSame(b.m_49966_(), l.m_8055_(p));
        assertEquals(List.of(), sounds(l, p));
    }

    @Test
    void kaoPressurePlate() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        Block b = KAO_PRESSURE_PLATE.get();
        l.m_46597_(p, b.m_49966_());
        ServerPlayer pl = TestHost.player(l, p.m_123341_() + 0.5, 64, 0.5);
        // The player stepping on the plate sets f_55249_. Stepping again on the powered state
        // keeps it.
        b.m_7892_(b.m_49966_(), l, p, pl);
        BlockState on = l.m_8055_(p);
        assertTrue(on.m_61143_(PressurePlateBlock.f_55249_));
        b.m_7892_(on, l, p, pl);
        pl.m_146870_();
        // Even with the player gone (m_146870_ is called on them) and 40 ticks passed, the plate
        // stays powered and has played only one sound.
        TestHost.tick(40);
        assertSame(on, l.m_8055_(p));
        assertEquals(List.of(ModBlockSetTypes.KAO.f_271481_()), sounds(l, p));
        // While powered, m_6378_ gives 15 on NORTH and m_6376_ gives 15 only toward UP, with 0
        // toward DOWN.
        assertEquals(15, b.m_6378_(on, l, p, Direction.NORTH));
        assertEquals(15, b.m_6376_(on, l, p, Direction.UP));
        assertEquals(0, b.m_6376_(on, l, p, Direction.DOWN));
        // Using the powered plate returns it to the default instance and plays the second sound.
        // Using the unpowered plate returns PASS.
        assertEquals(CONSUME, b.m_6227_(on, l, p, pl, MAIN_HAND, null));
        assertSame(b.m_49966_(), l.m_8055_(p));
        assertEquals(0, b.m_6378_(b.m_49966_(), l, p, Direction.NORTH));
        assertEquals(List.of(ModBlockSetTypes.KAO.f_271481_(), ModBlockSetTypes.KAO.f_271234_()), sounds(l, p));
        assertEquals(PASS, b.m_6227_(b.m_49966_(), l, p, pl, MAIN_HAND, null));
    }

    @Test
    void phantomGlass() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot(), a = p.m_7918_(0, 1, 3), b = a.m_7918_(1, 0, 0), c = a.m_7918_(2, 0, 0);
        PhantomGlassBlock g = (PhantomGlassBlock) PHANTOM_GLASS.get();
        for (BlockPos q : List.of(a, b, c)) l.m_46597_(q, g.m_49966_());
        // m_6104_ is true against a neighbouring phantom glass state and false against plain
        // glass.
        assertTrue(g.m_6104_(g.m_49966_(), l.m_8055_(b), Direction.EAST));
        assertFalse(g.m_6104_(g.m_49966_(), Blocks.GLASS.m_49966_(), Direction.EAST));
        ServerPlayer pl = looker(l, p);
        // A spectator player, or one wearing Items.f_42047_ on the head, leaves the glass in NONE.
        // m_5880_ stays above zero in the helmet case.
        pl.spectator = true;
        TestHost.tick(2);
        assertEquals(NONE, ph(l, a));
        pl.spectator = false;
        pl.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));
        TestHost.tick(2);
        assertEquals(NONE, ph(l, a));
        assertTrue(g.m_5880_(l.m_8055_(a), pl, l, a) > 0);
        pl.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // With the head slot empty, one tick is enough to make a DIRECT. Its collision shape
        // becomes empty and m_5880_ drops to 0.
        TestHost.tick(1);
        assertEquals(DIRECT, ph(l, a));
        assertTrue(g.m_5939_(l.m_8055_(a), l, a, CollisionContext.empty()).isEmpty());
        assertEquals(0, g.m_5880_(l.m_8055_(a), pl, l, a));
        // The effect spreads one block per tick. b turns INDIRECT one tick after a, and c one tick
        // after b.
        TestHost.tick(1);
        assertEquals(List.of(INDIRECT, NONE), List.of(ph(l, b), ph(l, c)));
        TestHost.tick(1);
        assertEquals(INDIRECT, ph(l, c));
        pl.spectator = true;
        // When the player turns spectator, a leaves DIRECT within at most six ticks and passes
        // through FADING. Three ticks later it is NONE and solid again, and after ten more ticks b
        // and c have dropped back to NONE too.
        for (int t = 0; t < 6 && ph(l, a) == DIRECT; t++) TestHost.tick(1);
        assertEquals(FADING, ph(l, a));
        TestHost.tick(3);
        assertEquals(NONE, ph(l, a));
        assertFalse(g.m_5939_(l.m_8055_(a), l, a, CollisionContext.empty()).isEmpty());
        TestHost.tick(10);
        assertEquals(List.of(NONE, NONE), List.of(ph(l, b), ph(l, c)));
        TestHost.clear(l);
    }

    @Test
    void glassGroupWithSecondDirect() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot(), a = p.m_7918_(0, 1, 3), b = a.m_7918_(1, 0, 0);
        Block g = PHANTOM_GLASS.get();
        l.m_46597_(a, g.m_49966_());
        l.m_46597_(b, g.m_49966_());
        ServerPlayer pa = looker(l, p), pb = looker(l, p.m_7918_(1, 0, 0));
        TestHost.tick(1);
        assertEquals(List.of(DIRECT, DIRECT), List.of(ph(l, a), ph(l, b)));
        // Turning pa away (yRot 180) drops a only to INDIRECT, not through FADING, while b next to
        // it stays DIRECT. a then holds INDIRECT for another 10 ticks.
        pa.yRot = 180;
        for (int t = 0; t < 6 && ph(l, a) == DIRECT; t++) TestHost.tick(1);
        assertEquals(INDIRECT, ph(l, a));
        TestHost.tick(10);
        assertEquals(List.of(INDIRECT, DIRECT), List.of(ph(l, a), ph(l, b)));
        // Putting the helmet on pb leaves no direct viewer, and within 20 ticks both blocks are
        // NONE.
        pb.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));
        TestHost.tick(20);
        assertEquals(List.of(NONE, NONE), List.of(ph(l, a), ph(l, b)));
        TestHost.clear(l);
    }
}
