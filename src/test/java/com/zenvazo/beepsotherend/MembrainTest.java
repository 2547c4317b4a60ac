/*
 * Exercises the membrain, a block whose block entity stores experience. The tests cover pulling in
 * and storing nearby orbs, spending stored XP to turn glass bottles into experience bottles,
 * dropping everything as orbs when broken, leaking under redstone power, comparator output and
 * save and sync tags. They also cover client rendering, the crosshair HUD, the recipe serializer,
 * the break trigger and the level arithmetic. Most tests clear the shared End level and set up a
 * membrain with place(). Sound and particle checks read the level's recorded lists only from an
 * index taken before the action, so entries from earlier tests are ignored.
 */
package com.zenvazo.beepsotherend;

// Membrain XP storage, crafting, break, redstone, client drawing, recipe/trigger forms.

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenvazo.beepsotherend.advancement.ModTriggers;
import com.zenvazo.beepsotherend.advancement.MembrainBreakTrigger;
import com.zenvazo.beepsotherend.block.MembrainBlock;
import com.zenvazo.beepsotherend.block.entity.MembrainBlockEntity;
import com.zenvazo.beepsotherend.recipe.MembrainRecipe;
import com.zenvazo.beepsotherend.recipe.ModRecipes;
import java.util.List;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class MembrainTest {
    static final ResourceLocation ADV = new ResourceLocation("beepsotherend", "break_membrain");

    /**
     * Sets the block, then casts the block entity found at p and seeds it; addXP clamps at the
     * configured capacity, so cap + 50 stores cap.
     */
    static MembrainBlockEntity place(Level l, BlockPos p, int xp) {
        l.m_46597_(p, Beepsotherend.MEMBRAIN.get().m_49966_());
        MembrainBlockEntity be = (MembrainBlockEntity) l.m_7702_(p);
        be.addXP(xp);
        return be;
    }

    /**
     * Filters on x only, within 99 blocks, so spots that differ from p only in z are counted
     * together, as in nearerPlayerFullOrPoweredMembrainKeepOrbs.
     */
    static List<ExperienceOrb> orbs(Level l, BlockPos p) {
        return l.entities().stream().filter(e -> e instanceof ExperienceOrb && !e.m_213877_() && Math.abs(e.m_20185_() - p.m_123341_()) < 99)
                .map(e -> (ExperienceOrb) e).toList();
    }

    /**
     * Counts only entries recorded from index from onward that lie within 9 blocks of p on x.
     */
    static long count(List<Level.Sound> s, int from, Object ev, BlockPos p) {
        return s.subList(from, s.size()).stream().filter(x -> x.sound() == ev && Math.abs(x.x() - p.m_123341_()) < 9).count();
    }

    /**
     * Uses the main hand and a hit on the top face at p's centre.
     */
    static InteractionResult use(Level l, BlockPos p, Player pl) {
        return l.m_8055_(p).m_60734_().m_6227_(l.m_8055_(p), l, p, pl, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(p), Direction.UP, p, false));
    }

    /**
     * Places the plate and calls its m_7892_ with a null entity. Tests use it on the block above a
     * membrain, after which canAddXP is false and stored XP starts to leak.
     */
    static void press(ServerLevel l, BlockPos plate) {
        l.m_46597_(plate, Beepsotherend.KAO_PRESSURE_PLATE.get().m_49966_());
        l.m_8055_(plate).m_60734_().m_7892_(l.m_8055_(plate), l, plate, null);
    }

    @Test
    void orbsArePulledInAndStored() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        TestHost.tick(20);
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = place(l, p, 0);
        int s0 = l.sounds.size(), p0 = l.particles.size();
        ExperienceOrb a = new ExperienceOrb(l, p.m_123341_() + 4.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, 60);
        ExperienceOrb b = new ExperienceOrb(l, p.m_123341_() + 4.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, 100);
        l.m_7967_(a);
        l.m_7967_(b);
        // Merging a third 60-point orb into a gives 60 + 60 in a and 100 in b, the 220 expected
        // below.
        a.merge(new ExperienceOrb(l, p.m_123341_() + 4.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, 60));
        TestHost.tick(2);
        // Two ticks in, a is already moving toward p (x falling, x velocity negative), but nothing
        // is stored yet.
        assertTrue(a.m_20185_() < p.m_123341_() + 4.5 && a.m_20184_().f_82479_ < 0);
        assertEquals(0, be.getStoredXP());
        TestHost.tick(39);
        assertTrue(a.m_213877_() && b.m_213877_());
        assertEquals(220, be.getStoredXP());
        assertEquals(3, count(l.sounds, s0, SoundEvents.f_11871_, p));
        assertEquals(1, count(l.sounds, s0, SoundEvents.f_12275_, p));
        List<Level.Particle> ps = l.particles.subList(p0, l.particles.size()).stream().filter(x -> Math.abs(x.x() - p.m_123341_()) < 9).toList();
        // Exactly one particle emission appears near p, carrying eight particles.
        assertEquals(1, ps.size());
        assertEquals(ParticleTypes.f_123748_, ps.get(0).type());
        assertEquals(8, ps.get(0).count());
    }

    @Test
    void nearerPlayerFullOrPoweredMembrainKeepOrbs() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        MembrainBlockEntity near = place(l, p, 0);
        // The player at x + 6.5 is 1 block from the orb at x + 5.5, nearer than the membrain 5
        // blocks away, so the orb stays with the player.
        TestHost.player(l, p.m_123341_() + 6.5, p.m_123342_(), p.m_123343_() + 0.5);
        int cap = Config.Server.membrainCapacity;
        BlockPos f = p.m_7918_(0, 0, 100), w = p.m_7918_(0, 0, 200);
        MembrainBlockEntity full = place(l, f, cap + 50);
        assertEquals(cap, full.getStoredXP());
        assertFalse(full.canAddXP());
        MembrainBlockEntity pow = place(l, w, 0);
        press(l, w.m_7494_());
        assertFalse(pow.canAddXP());
        // One 20-point orb per membrain: 5 blocks from near, and 2 blocks each from full and pow.
        for (BlockPos q : List.of(p.m_7918_(5, 0, 0), f.m_7918_(2, 0, 0), w.m_7918_(2, 0, 0)))
            l.m_7967_(new ExperienceOrb(l, q.m_123341_() + 0.5, q.m_123342_() + 0.5, q.m_123343_() + 0.5, 20));
        TestHost.tick(30);
        // All three orbs are still loose after 30 ticks, and none of the membrains took any.
        assertEquals(3, orbs(l, p).size());
        assertEquals(0, near.getStoredXP());
        assertEquals(cap, full.getStoredXP());
        assertEquals(0, pow.getStoredXP());
    }

    @Test
    void craftingSpendsStoredXp() {
        ServerLevel l = TestHost.end();
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = place(l, p, 19);
        ServerPlayer pl = TestHost.player(l, p.m_123341_() + 2, p.m_123342_(), p.m_123343_());
        pl.m_150109_().items.set(0, new ItemStack(Items.GLASS_BOTTLE, 3));
        int s0 = l.sounds.size();
        // One use takes one of the 3 bottles and 10 of the 19 XP, and the experience bottle goes
        // into the first empty slot, 1.
        assertEquals(InteractionResult.CONSUME, use(l, p, pl));
        assertEquals(2, pl.m_150109_().items.get(0).m_41613_());
        assertEquals(9, be.getStoredXP());
        assertEquals(Items.EXPERIENCE_BOTTLE, pl.m_150109_().items.get(1).m_41720_());
        assertEquals(1, count(l.sounds, s0, SoundEvents.f_11770_, p));
        // With 9 XP left, use still returns CONSUME but takes nothing; the message argument 1
        // equals 10 − 9.
        assertEquals(InteractionResult.CONSUME, use(l, p, pl));
        assertEquals(2, pl.m_150109_().items.get(0).m_41613_());
        assertEquals(9, be.getStoredXP());
        var msg = pl.messages.get(pl.messages.size() - 1);
        assertEquals("block.beepsotherend.membrain.not_enough_xp", msg.key);
        assertArrayEquals(new Object[] {1}, msg.args);
    }

    @Test
    void creativeFullInventoryOtherItemsAndClient() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = place(l, p, 25);
        ServerPlayer pl = TestHost.player(l, p.m_123341_() + 2, p.m_123342_(), p.m_123343_());
        // With f_35937_ set to true, the bottle count stays at 2 while XP still drops from 25 to
        // 15.
        pl.m_150110_().f_35937_ = true;
        // Slots 1 to 35 are full of snowballs and leave no room, so the experience bottle lands in
        // the level as the single ItemEntity.
        for (int i = 1; i < 36; i++) pl.m_150109_().items.set(i, new ItemStack(Items.SNOWBALL, 16));
        pl.m_150109_().items.set(0, new ItemStack(Items.GLASS_BOTTLE, 2));
        assertEquals(InteractionResult.CONSUME, use(l, p, pl));
        assertEquals(2, pl.m_150109_().items.get(0).m_41613_());
        assertEquals(15, be.getStoredXP());
        List<ItemEntity> drops = l.m_45976_(ItemEntity.class, null);
        assertEquals(1, drops.size());
        assertEquals(Items.EXPERIENCE_BOTTLE, drops.get(0).m_32055_().m_41720_());
        pl.m_150109_().items.set(0, new ItemStack(Items.SNOWBALL, 4));
        // Snowballs or an empty hand pass without touching the stored XP.
        assertEquals(InteractionResult.PASS, use(l, p, pl));
        pl.m_150109_().items.set(0, ItemStack.f_41583_);
        assertEquals(InteractionResult.PASS, use(l, p, pl));
        assertEquals(15, be.getStoredXP());
        Level c = Minecraft.m_91087_().f_91073_;
        place(c, p, 25);
        LocalPlayer lp = new LocalPlayer((ClientLevel) c);
        lp.m_150109_().items.set(0, new ItemStack(Items.GLASS_BOTTLE, 2));
        // On the client level use returns SUCCESS and takes no bottle; the block is set back to
        // air afterwards.
        assertEquals(InteractionResult.SUCCESS, use(c, p, lp));
        assertEquals(2, lp.m_150109_().items.get(0).m_41613_());
        c.m_46597_(p, Blocks.AIR.m_49966_());
    }

    @Test
    void breakDropsOrbsAndAwardsAdvancement() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        place(l, p, 1400);
        ServerPlayer near = TestHost.player(l, p.m_123341_() + 3, p.m_123342_(), p.m_123343_());
        ServerPlayer far = TestHost.player(l, p.m_123341_() + 20, p.m_123342_(), p.m_123343_());
        // Setting air breaks the block: 1400 XP becomes 28 orbs of at most 50 each, since 28 × 50
        // = 1400.
        l.m_46597_(p, Blocks.AIR.m_49966_());
        List<ExperienceOrb> os = orbs(l, p);
        assertEquals(28, os.size());
        assertEquals(1400, os.stream().mapToInt(ExperienceOrb::m_20801_).sum());
        assertTrue(os.stream().allMatch(o -> o.m_20801_() <= 50));
        // 1400 reaches level 30 (1395 in xpRules). Only the player 3 blocks away gets the
        // advancement, not the one 20 away.
        assertTrue(near.m_8960_().isDone(ADV));
        assertFalse(far.m_8960_().isDone(ADV));
    }

    @Test
    void belowLevel30AndStateChange() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = place(l, p, 1394);
        ServerPlayer pl = TestHost.player(l, p.m_123341_() + 2, p.m_123342_(), p.m_123343_());
        // Changing only FACING must keep the same block entity and its XP, and must drop nothing.
        l.m_46597_(p, l.m_8055_(p).m_61124_(MembrainBlock.FACING, Direction.EAST));
        assertSame(be, l.m_7702_(p));
        assertEquals(1394, be.getStoredXP());
        assertTrue(orbs(l, p).isEmpty());
        l.m_46597_(p, Blocks.AIR.m_49966_());
        // 1394 splits into 27 orbs of 50 and one of 44 (27 × 50 + 44 = 1394), listed by first
        // appearance.
        assertEquals(List.of(50, 44), orbs(l, p).stream().map(ExperienceOrb::m_20801_).distinct().toList());
        assertEquals(1394, orbs(l, p).stream().mapToInt(ExperienceOrb::m_20801_).sum());
        // 1394 is level 29, one point short of 1395, so no advancement is awarded.
        assertFalse(pl.m_8960_().isDone(ADV));
    }

    @Test
    void redstoneLeaksXp() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = place(l, p, 30);
        press(l, p.m_7494_());
        // Nothing happens in the first 3 ticks; the fourth releases a 10-point orb 1.2 above the
        // block's base y.
        TestHost.tick(3);
        assertTrue(orbs(l, p).isEmpty());
        TestHost.tick(1);
        List<ExperienceOrb> os = orbs(l, p);
        assertEquals(1, os.size());
        assertEquals(10, os.get(0).m_20801_());
        assertEquals(p.m_123342_() + 1.0, os.get(0).m_20186_() - 0.2, 1e-9);
        assertEquals(20, be.getStoredXP());
        // Later releases come every second tick: 20 left at tick 5, 10 at tick 6 and 0 at tick 8,
        // three orbs in all, and once the store is empty no further tick stays scheduled.
        TestHost.tick(1);
        assertEquals(20, be.getStoredXP());
        TestHost.tick(1);
        assertEquals(10, be.getStoredXP());
        TestHost.tick(2);
        assertEquals(0, be.getStoredXP());
        assertEquals(3, orbs(l, p).size());
        assertFalse(l.hasScheduledTick(p, Beepsotherend.MEMBRAIN.get()));
    }

    @Test
    void orbSizesComparatorAndSave() {
        ServerLevel l = TestHost.end();
        TestHost.clear(l);
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = place(l, p, 0);
        BlockState st = l.m_8055_(p);
        MembrainBlock b = (MembrainBlock) st.m_60734_();
        be.addXP(500);
        // Called directly while unpowered, the tick drops nothing.
        b.m_213897_(st, l, p, l.f_46441_);
        assertTrue(orbs(l, p).isEmpty());
        press(l, p.m_7494_());
        // Each pair is stored XP and expected orb size. Below 10 one orb takes everything (5 → 5),
        // and the size steps up at 160, 550 and 1395, the last being the level-30 total from
        // xpRules.
        int[][] cases = {{5, 5}, {159, 10}, {160, 25}, {549, 25}, {550, 50}, {1394, 50}, {1395, 100}};
        for (int[] c : cases) {
            // Clearing removes the previous orb so that get(0) is the new one, and
            // removeXP(MAX_VALUE) empties the store before each case.
            TestHost.clear(l);
            be.removeXP(Integer.MAX_VALUE);
            be.addXP(c[0]);
            b.m_213897_(st, l, p, l.f_46441_);
            assertEquals(c[1], orbs(l, p).get(0).m_20801_(), "stored " + c[0]);
            assertEquals(c[0] - c[1], be.getStoredXP());
        }
        int cap = Config.Server.membrainCapacity;
        // The comparator reads 0 when empty, 7 at half capacity and 15 once addXP(cap) has clamped
        // at capacity.
        assertTrue(b.m_7278_(st));
        be.removeXP(Integer.MAX_VALUE);
        assertEquals(0, b.m_6782_(st, l, p));
        be.addXP(cap / 2);
        assertEquals(7, b.m_6782_(st, l, p));
        be.addXP(cap);
        assertEquals(15, b.m_6782_(st, l, p));
        // removeXP returns the amount it actually took: cap, not cap + 9.
        assertEquals(cap, be.removeXP(cap + 9));
        l.m_46597_(p.m_7494_(), Blocks.AIR.m_49966_());
        be.addXP(1234);
        // The saved tag, a fresh entity loaded from it and both sync tags all carry StoredXP 1234.
        CompoundTag saved = be.m_187482_();
        assertEquals(1234, saved.m_128451_("StoredXP"));
        MembrainBlockEntity loaded = new MembrainBlockEntity(p, st);
        loaded.m_142466_(saved);
        assertEquals(1234, loaded.getStoredXP());
        assertEquals(1234, be.m_5995_().m_128451_("StoredXP"));
        assertEquals(1234, ((ClientboundBlockEntityDataPacket) be.m_58483_()).tag().m_128451_("StoredXP"));
    }

    @Test
    void rendererAndHud() {
        int cap = Config.Server.membrainCapacity;
        BlockPos p = TestHost.spot();
        MembrainBlockEntity be = new MembrainBlockEntity(p, Beepsotherend.MEMBRAIN.get().m_49966_());
        BlockEntityRenderer<MembrainBlockEntity> r = BlockEntityRenderers.create(Beepsotherend.MEMBRAIN_BLOCK_ENTITY.get());
        MultiBufferSource buf = new MultiBufferSource();
        // With nothing stored, no vertices are emitted.
        r.m_6922_(be, 0, new PoseStack(), buf, 0xF000F0, 0);
        assertTrue(buf.buffers.values().stream().allMatch(v -> v.vertices.isEmpty()));
        be.addXP(cap / 2);
        r.m_6922_(be, 0, new PoseStack(), buf, 0xF000F0, 0);
        List<VertexConsumer.Vertex> vs = buf.buffers.values().iterator().next().vertices;
        // At half capacity there are 24 vertices, and the top sits at 0.125 + 0.75 × fill, which
        // is 0.5 for a fill of 0.5; four upward-facing vertices lie at that height.
        assertEquals(24, vs.size());
        double top = 0.125 + 0.75 * (cap / 2) / (double) cap;
        assertEquals(top, vs.stream().mapToDouble(VertexConsumer.Vertex::y).max().orElse(0), 1e-4);
        assertEquals(4, vs.stream().filter(v -> v.ny() == 1 && Math.abs(v.y() - top) < 1e-4).count());

        Minecraft mc = Minecraft.m_91087_();
        var hit0 = mc.f_91077_;
        try {
            // 373 XP is level 16 with progress 0.5 (see xpRules), which appears below as the text
            // 16 and a bar 91 wide, half of 182.
            place(mc.f_91073_, p, 373);
            mc.f_91077_ = new BlockHitResult(Vec3.m_82512_(p), Direction.UP, p, false);
            GuiGraphics g = new GuiGraphics();
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(g, VanillaGuiOverlay.CROSSHAIR.type()));
            List<GuiGraphics.Call> blits = g.calls("blit");
            assertEquals(2, blits.size());
            assertEquals(List.of(0, 64, 182, 5), blits.get(0).args().subList(3, 7));
            assertEquals(List.of(0, 69, 91, 5), blits.get(1).args().subList(3, 7));
            List<GuiGraphics.Call> txt = g.calls("drawString");
            assertEquals(5, txt.size());
            assertTrue(txt.stream().allMatch(c -> c.args().get(0).equals("16")));
            assertEquals(List.of(0, 0, 0, 0, 0x80FF20), txt.stream().map(c -> c.args().get(3)).toList());
            GuiGraphics none = new GuiGraphics();
            // The hotbar overlay draws nothing, and neither does the crosshair overlay while
            // aiming at stone.
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(none, VanillaGuiOverlay.HOTBAR.type()));
            BlockPos q = p.m_7918_(0, 5, 0);
            mc.f_91073_.m_46597_(q, Blocks.STONE.m_49966_());
            mc.f_91077_ = new BlockHitResult(Vec3.m_82512_(q), Direction.UP, q, false);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(none, VanillaGuiOverlay.CROSSHAIR.type()));
            assertTrue(none.calls.isEmpty());
        } finally {
            // Puts the client's hit result back for later tests.
            mc.f_91077_ = hit0;
        }
    }

    @Test
    void recipeJsonAndNetwork() {
        var ser = ModRecipes.MEMBRAIN_SERIALIZER.get();
        ResourceLocation id = new ResourceLocation("beepsotherend", "t");
        JsonObject j = JsonParser.parseString("{\"ingredient\":{\"item\":\"minecraft:glass_bottle\"},"
                + "\"result\":{\"item\":\"minecraft:experience_bottle\",\"count\":2},\"xp_cost\":25}").getAsJsonObject();
        MembrainRecipe r = ser.m_6729_(id, j);
        assertTrue(r.matches(new ItemStack(Items.GLASS_BOTTLE)));
        assertFalse(r.matches(new ItemStack(Items.SNOWBALL)));
        assertEquals(Items.EXPERIENCE_BOTTLE, r.getResultItem().m_41720_());
        assertEquals(2, r.getResultItem().m_41613_());
        assertEquals(25, r.getXpCost());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // The buffer round trip must keep the ingredient, the result with its count and the cost.
        ser.m_6178_(buf, r);
        MembrainRecipe back = ser.m_8005_(id, buf);
        assertEquals(r.getIngredient(), back.getIngredient());
        assertEquals(Items.EXPERIENCE_BOTTLE, back.getResultItem().m_41720_());
        assertEquals(2, back.getResultItem().m_41613_());
        assertEquals(25, back.getXpCost());
        j.remove("xp_cost");
        // Without xp_cost the cost defaults to 10.
        assertEquals(10, ser.m_6729_(id, j).getXpCost());
    }

    @Test
    void breakTriggerMinLevel() {
        MembrainBreakTrigger.TriggerInstance i = ModTriggers.BREAK_MEMBRAIN.createInstance(JsonParser.parseString("{\"min_level\":30}").getAsJsonObject());
        // min_level is inclusive: 30 and 31 match, 29 does not.
        assertTrue(i.matches(30));
        assertTrue(i.matches(31));
        assertFalse(i.matches(29));
        assertEquals(30, i.m_7683_(SerializationContext.INSTANCE).get("min_level").getAsInt());
        // An empty object gives min_level 0, which matches 0 and is written back as 0.
        MembrainBreakTrigger.TriggerInstance z = ModTriggers.BREAK_MEMBRAIN.createInstance(new JsonObject());
        assertTrue(z.matches(0));
        assertEquals(0, z.m_7683_(SerializationContext.INSTANCE).get("min_level").getAsInt());
    }

    @Test
    void xpRules() {
        // 16 → 352 and 17 → 394 differ by 42; 30 → 1395 is the threshold used by the break and
        // orb-size tests.
        assertEquals(352, MembrainBlock.getTotalXpForLevel(16));
        assertEquals(394, MembrainBlock.getTotalXpForLevel(17));
        assertEquals(1395, MembrainBlock.getTotalXpForLevel(30));
        assertEquals(1507, MembrainBlock.getTotalXpForLevel(31));
        assertEquals(1628, MembrainBlock.getTotalXpForLevel(32));
        // Levels round down, so 393 is still level 16; zero and negative XP both give level 0.
        assertEquals(16, MembrainBlock.getLevelFromXp(393));
        assertEquals(17, MembrainBlock.getLevelFromXp(394));
        assertEquals(29, MembrainBlock.getLevelFromXp(1394));
        assertEquals(30, MembrainBlock.getLevelFromXp(1395));
        assertEquals(0, MembrainBlock.getLevelFromXp(0));
        assertEquals(0, MembrainBlock.getLevelFromXp(-5));
        // 373 is 21 points into the 42 from 352 to 394, giving progress 0.5; exactly 352 gives 0.
        assertEquals(0.5f, MembrainBlock.getProgressToNextLevel(373), 1e-6);
        assertEquals(0f, MembrainBlock.getProgressToNextLevel(352), 1e-6);
    }
}
