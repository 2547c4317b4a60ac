/*
 * Checks the ender clam block and its block entity through a server level, a client level, and the
 * level's recorded sounds, particles and item renders. Inserting an item, whether by hand or
 * through a container face, takes one from the stack, closes the clam and starts a countdown. When
 * the countdown ends, the result is thrown out as an item entity on the facing side and the clam
 * reopens. Items with no recipe come back unchanged after 20 ticks, and chorus fruit takes 60.
 * Other tests cover cancelling, refusals, drops on break, rotation and mirroring, saved and synced
 * tags, client particles, the renderer's pose, and the recipe serializer's JSON and buffer forms.
 */
package com.zenvazo.beepsotherend;

// Ender clam: digest, handling, container faces, break, save/sync, particles, rotate, renderer, recipe serializer.
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zenvazo.beepsotherend.block.EnderClamBlock;
import com.zenvazo.beepsotherend.block.entity.EnderClamBlockEntity;
import com.zenvazo.beepsotherend.recipe.EnderClamRecipe;
import com.zenvazo.beepsotherend.recipe.ModRecipes;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class EnderClamTest {
    static final InteractionHand H = InteractionHand.MAIN_HAND;

    static Block clam() { return Beepsotherend.ENDER_CLAM.get(); }

    /**
     * Sets the state with flag 3 and casts the block entity found there. If the position holds no
     * clam entity, the cast throws.
     */
    static EnderClamBlockEntity place(Level lv, BlockPos p, BlockState s) {
        lv.m_7731_(p, s, 3);
        return (EnderClamBlockEntity) lv.m_7702_(p);
    }

    /**
     * Puts the stack in the main hand before the call, because the clam reads what is held rather
     * than taking it as an argument. The hit is the block centre on the UP face.
     */
    static InteractionResult use(Level lv, BlockPos p, ServerPlayer pl, ItemStack held) {
        pl.m_21008_(H, held);
        return clam().m_6227_(lv.m_8055_(p), lv, p, pl, H, new BlockHitResult(Vec3.m_82512_(p), Direction.UP, p, false));
    }

    static boolean open(Level lv, BlockPos p) { return lv.m_8055_(p).m_61143_(EnderClamBlock.OPEN); }

    /**
     * Searches with no area bound and keeps item entities whose block position gives an m_123331_
     * value below 9 from p.
     */
    static List<ItemEntity> items(Level lv, BlockPos p) {
        return lv.m_6443_(ItemEntity.class, null, e -> e.m_20183_().m_123331_(p) < 9);
    }

    /**
     * Counts only sounds recorded from index `from` on. A sound matches if it is event ev at the
     * block's centre x and z; y is not compared.
     */
    static long sounds(Level lv, BlockPos p, int from, SoundEvent ev) {
        return lv.sounds.subList(from, lv.sounds.size()).stream()
                .filter(s -> s.sound() == ev && s.x() == p.m_123341_() + 0.5 && s.z() == p.m_123343_() + 0.5).count();
    }

    @Test
    void digestsChorusFruitIntoPearl() {
        ServerLevel lv = TestHost.end();
        TestHost.clear(lv);
        BlockPos p = TestHost.spot();
        ServerPlayer pl = TestHost.player(lv, p.m_123341_() - 2, 64, 0.5);
        // With the player two blocks toward -x and yRot 90, placement picks EAST and starts open.
        pl.yRot = 90;
        BlockState s = clam().m_5573_(new BlockPlaceContext(lv, pl, H, new ItemStack(clam()), null));
        assertEquals(Direction.EAST, s.m_61143_(EnderClamBlock.FACING));
        assertTrue(s.m_61143_(EnderClamBlock.OPEN));
        place(lv, p, s);
        int n = lv.sounds.size();
        // Exactly one chorus fruit is taken from the stack of three, the clam closes, and one
        // f_12412_ sound plays.
        assertEquals(InteractionResult.CONSUME, use(lv, p, pl, new ItemStack(Items.CHORUS_FRUIT, 3)));
        assertEquals(2, pl.m_21120_(H).m_41613_());
        assertFalse(open(lv, p));
        assertEquals(1, sounds(lv, p, n, SoundEvents.f_12412_));
        // During the first 59 ticks nothing is ejected. Those ticks play four f_215697_ and seven
        // f_11970_ sounds.
        TestHost.tick(59);
        assertTrue(items(lv, p).isEmpty());
        assertEquals(4, sounds(lv, p, n, SoundEvents.f_215697_));
        assertEquals(7, sounds(lv, p, n, SoundEvents.f_11970_));
        TestHost.tick(1);
        List<ItemEntity> out = items(lv, p);
        assertEquals(1, out.size());
        ItemEntity e = out.get(0);
        assertEquals(Items.ENDER_PEARL, e.m_32055_().m_41720_());
        assertEquals(1, e.m_32055_().m_41613_());
        // The pearl appears 0.7 past the centre along EAST, so x is 0.5 + 0.7 = 1.2 and y is 0.7.
        // It moves at (0.3, 0.2, 0), away from the face.
        assertEquals(p.m_123341_() + 1.2, e.m_20185_(), 1e-9);
        assertEquals(p.m_123342_() + 0.7, e.m_20186_(), 1e-9);
        assertEquals(p.m_123343_() + 0.5, e.m_20189_(), 1e-9);
        Vec3 v = e.m_20184_();
        assertArrayEquals(new double[]{0.3, 0.2, 0}, new double[]{v.f_82479_, v.f_82480_, v.f_82481_}, 1e-9);
        assertTrue(open(lv, p));
        assertEquals(1, sounds(lv, p, n, SoundEvents.f_12416_));
    }

    @Test
    void noRecipeGivesSameItemBackAfter20Ticks() {
        ServerLevel lv = TestHost.end();
        TestHost.clear(lv);
        BlockPos p = TestHost.spot();
        EnderClamBlockEntity be = place(lv, p, clam().m_49966_());
        ServerPlayer pl = TestHost.player(lv, p.m_123341_(), 64, 3);
        // A snowball has no recipe, but it is still accepted with a total time of 20 ticks.
        assertEquals(InteractionResult.CONSUME, use(lv, p, pl, new ItemStack(Items.SNOWBALL, 5)));
        assertEquals(20, be.getTotalProcessingTime());
        TestHost.tick(19);
        assertTrue(items(lv, p).isEmpty());
        TestHost.tick(1);
        List<ItemEntity> out = items(lv, p);
        assertEquals(1, out.size());
        assertEquals(Items.SNOWBALL, out.get(0).m_32055_().m_41720_());
        assertEquals(1, out.get(0).m_32055_().m_41613_());
        // The default facing is NORTH, so the returned item appears at z = 0.5 − 0.7 = −0.2
        // relative to the block.
        assertEquals(p.m_123343_() + 0.5 - 0.7, out.get(0).m_20189_(), 1e-9);
        assertTrue(open(lv, p));
    }

    @Test
    void handlingContainerBreakAndRotation() {
        ServerLevel lv = TestHost.end();
        TestHost.clear(lv);
        BlockPos p = TestHost.spot();
        EnderClamBlockEntity be = place(lv, p, clam().m_49966_());
        ServerPlayer pl = TestHost.player(lv, p.m_123341_(), 64, 3);
        assertEquals(InteractionResult.CONSUME, use(lv, p, pl, new ItemStack(Items.CHORUS_FRUIT)));
        // A second insert while processing is refused with PASS, and the clam keeps the first
        // item.
        assertEquals(InteractionResult.PASS, use(lv, p, pl, new ItemStack(Items.SNOWBALL)));
        assertTrue(be.isProcessing());
        // An empty hand cancels processing. The single fruit goes back into the hand, the clam
        // reopens and slot 0 is empty.
        assertEquals(InteractionResult.CONSUME, use(lv, p, pl, ItemStack.f_41583_));
        assertEquals(Items.CHORUS_FRUIT, pl.m_21120_(H).m_41720_());
        assertEquals(1, pl.m_21120_(H).m_41613_());
        assertTrue(open(lv, p));
        assertFalse(be.isProcessing());
        assertTrue(be.m_8020_(0).m_41619_());

        ItemStack fruit = new ItemStack(Items.CHORUS_FRUIT, 4);
        // When facing NORTH, the SOUTH, EAST, UP and DOWN faces all expose slot 0 and accept
        // fruit.
        for (Direction d : new Direction[]{Direction.SOUTH, Direction.EAST, Direction.UP, Direction.DOWN}) {
            assertArrayEquals(new int[]{0}, be.m_7071_(d));
            assertTrue(be.m_7155_(0, fruit, d));
        }
        // Setting the slot through the container works like a hand insert. It starts 60 ticks,
        // takes one of the four fruit and closes the clam.
        be.m_6836_(0, fruit);
        assertEquals(60, be.getProcessingTime());
        assertEquals(3, fruit.m_41613_());
        assertFalse(open(lv, p));
        // Extraction is blocked while processing. Removing from slot 0 in either way returns empty
        // and leaves the fruit inside.
        assertFalse(be.m_7157_(0, be.m_8020_(0), Direction.DOWN));
        assertTrue(be.m_7407_(0, 1).m_41619_());
        assertTrue(be.m_8016_(0).m_41619_());
        assertEquals(Items.CHORUS_FRUIT, be.m_8020_(0).m_41720_());

        // Replacing the clam with air drops the single item it was digesting.
        lv.m_7731_(p, Blocks.AIR.m_49966_(), 3);
        List<ItemEntity> drops = items(lv, p);
        assertEquals(1, drops.size());
        assertEquals(Items.CHORUS_FRUIT, drops.get(0).m_32055_().m_41720_());
        assertEquals(1, drops.get(0).m_32055_().m_41613_());

        BlockState n = clam().m_49966_();
        // Starting from NORTH, clockwise 90 gives EAST and 180 gives SOUTH. LEFT_RIGHT mirrors it
        // to SOUTH, while FRONT_BACK leaves it NORTH.
        Direction f = n.m_60717_(Rotation.CLOCKWISE_90).m_61143_(EnderClamBlock.FACING);
        assertEquals(Direction.EAST, f);
        assertEquals(Direction.SOUTH, n.m_60717_(Rotation.CLOCKWISE_180).m_61143_(EnderClamBlock.FACING));
        assertEquals(Direction.SOUTH, clam().m_6943_(n, Mirror.LEFT_RIGHT).m_61143_(EnderClamBlock.FACING));
        assertEquals(Direction.NORTH, clam().m_6943_(n, Mirror.FRONT_BACK).m_61143_(EnderClamBlock.FACING));
    }

    @Test
    void saveLoadUpdateTagAndClientParticles() {
        ServerLevel lv = TestHost.end();
        BlockPos p = TestHost.spot();
        EnderClamBlockEntity be = place(lv, p, clam().m_49966_());
        be.m_6836_(0, new ItemStack(Items.CHORUS_FRUIT));
        TestHost.tick(5);
        EnderClamBlockEntity copy = new EnderClamBlockEntity(p, lv.m_8055_(p));
        // After 5 of 60 ticks, the saved tag loaded into a fresh entity keeps the input and 55
        // remaining ticks.
        copy.m_142466_(be.m_187482_());
        assertEquals(Items.CHORUS_FRUIT, copy.getInputItem().m_41720_());
        assertEquals(55, copy.getProcessingTime());
        assertEquals(60, copy.getTotalProcessingTime());
        // The update tag carries the same ProcessingTime, TotalProcessingTime and InputItem keys.
        CompoundTag u = be.m_5995_();
        assertEquals(55, u.m_128451_("ProcessingTime"));
        assertEquals(60, u.m_128451_("TotalProcessingTime"));
        assertTrue(u.m_128441_("InputItem"));

        ClientLevel cl = Minecraft.m_91087_().f_91073_;
        BlockPos q = TestHost.spot();
        EnderClamBlockEntity ce = place(cl, q, lv.m_8055_(p));
        // On the client level the loaded update tag alone drives particles. Over 60 client ticks
        // at least one is ParticleTypes.f_123760_, and all of them stay within 1 block of the
        // centre in x and z.
        ce.m_142466_(u);
        int n = cl.particles.size();
        for (int i = 0; i < 60; i++) cl.tick();
        List<Level.Particle> ps = cl.particles.subList(n, cl.particles.size());
        assertTrue(ps.stream().anyMatch(x -> x.type() == ParticleTypes.f_123760_));
        assertTrue(ps.stream().allMatch(x -> Math.abs(x.x() - q.m_123341_() - 0.5) < 1 && Math.abs(x.z() - q.m_123343_() - 0.5) < 1));
        // The client does not count down; the value stays at the 55 that was loaded.
        assertEquals(55, ce.getProcessingTime());
        // An empty tag clears the client entity, and after that no further particles appear.
        ce.m_142466_(new CompoundTag());
        n = cl.particles.size();
        for (int i = 0; i < 60; i++) cl.tick();
        assertEquals(n, cl.particles.size());
    }

    @Test
    void rendererShowsInputOnlyWhileProcessingClosed() {
        ServerLevel lv = TestHost.end();
        BlockPos p = TestHost.spot();
        EnderClamBlockEntity be = place(lv, p, clam().m_49966_());
        BlockEntityRenderer<EnderClamBlockEntity> r = BlockEntityRenderers.create(Beepsotherend.ENDER_CLAM_BLOCK_ENTITY.get());
        ItemRenderer ir = Minecraft.m_91087_().m_91291_();
        PoseStack ps = new PoseStack();
        int n = ir.renders.size();
        // Nothing is rendered while the clam is idle.
        r.m_6922_(be, 0, ps, null, 15, 7);
        assertEquals(n, ir.renders.size());
        be.m_6836_(0, new ItemStack(Items.CHORUS_FRUIT));
        // While it is processing and closed, exactly one FIXED render of the input is made, with
        // the passed light 15 and overlay 7. The pose stack is back at depth 1 afterwards.
        r.m_6922_(be, 0.5f, ps, null, 15, 7);
        assertEquals(n + 1, ir.renders.size());
        ItemRenderer.Render d = ir.renders.get(n);
        assertEquals(Items.CHORUS_FRUIT, d.stack().m_41720_());
        assertEquals(ItemDisplayContext.FIXED, d.context());
        assertEquals(15, d.light());
        assertEquals(7, d.overlay());
        assertEquals(1, ps.depth());
        // The pose scales by 0.3 and turns (gameTime + partialTick) × 3 degrees. At t = 10 that is
        // 30°, so m00 = 0.3 × cos 30° ≈ 0.26. It is placed at 0.5, 0.25 + sin(0.15t) × 0.05, 0.5,
        // which at t = 10 gives y ≈ 0.2999.
        float t = lv.m_46467_() + 0.5f;
        double a = Math.toRadians(t * 3.0f);
        Matrix4f m = d.pose();
        assertEquals(0.3 * Math.cos(a), m.m00(), 1e-4);
        assertEquals(0.3 * Math.sin(a), m.m20(), 1e-4);
        assertEquals(0.3, m.m11(), 1e-5);
        assertEquals(0.5, m.m30(), 1e-5);
        assertEquals(0.25 + Math.sin(t * 0.15) * 0.05, m.m31(), 1e-5);
        assertEquals(0.5, m.m32(), 1e-5);
        // Setting OPEN while still processing is enough to stop the render.
        lv.m_7731_(p, lv.m_8055_(p).m_61124_(EnderClamBlock.OPEN, true), 3);
        assertTrue(be.isProcessing());
        r.m_6922_(be, 0, ps, null, 15, 7);
        assertEquals(n + 1, ir.renders.size());
    }

    @Test
    void recipeJsonAndNetworkForms() {
        TestHost.server();
        RecipeSerializer<EnderClamRecipe> s = ModRecipes.ENDER_CLAM_SERIALIZER.get();
        ResourceLocation id = new ResourceLocation("beepsotherend", "t");
        JsonObject j = JsonParser.parseString("{\"ingredient\":{\"item\":\"minecraft:chorus_fruit\"},"
                + "\"result\":{\"item\":\"minecraft:ender_pearl\",\"count\":2},\"processing_time\":35}").getAsJsonObject();
        // Parses the recipe from JSON, writes it to a buffer and reads it back. An empty buffer
        // afterwards shows that the write and read layouts agree, and both copies must match
        // chorus fruit, give two pearls and take 35 ticks.
        EnderClamRecipe r = s.m_6729_(id, j);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        s.m_6178_(buf, r);
        EnderClamRecipe b = s.m_8005_(id, buf);
        assertEquals(0, buf.readableBytes());
        for (EnderClamRecipe x : new EnderClamRecipe[]{r, b}) {
            assertTrue(x.matches(new ItemStack(Items.CHORUS_FRUIT)));
            assertFalse(x.matches(new ItemStack(Items.SNOWBALL)));
            assertEquals(Items.ENDER_PEARL, x.getResultItem().m_41720_());
            assertEquals(2, x.getResultItem().m_41613_());
            assertEquals(35, x.getProcessingTime());
        }
        // Without processing_time the parsed recipe defaults to 60 ticks.
        j.remove("processing_time");
        assertEquals(60, s.m_6729_(id, j).getProcessingTime());
    }

    @Test
    void refusals() {
        ServerLevel lv = TestHost.end();
        BlockPos p = TestHost.spot();
        BlockState s = clam().m_49966_().m_61124_(EnderClamBlock.FACING, Direction.WEST);
        EnderClamBlockEntity be = place(lv, p, s);
        ServerPlayer pl = TestHost.player(lv, p.m_123341_(), 64, 3);
        ItemStack fruit = new ItemStack(Items.CHORUS_FRUIT);
        // The face the clam points to (WEST here) has no slots and refuses insertion.
        assertEquals(0, be.m_7071_(Direction.WEST).length);
        assertFalse(be.m_7155_(0, fruit, Direction.WEST));
        int n = lv.sounds.size();
        // Cancelling an idle clam returns empty. An empty-hand use and an empty-stack insert are
        // both refused, no sound plays and the clam stays open.
        assertTrue(be.cancelProcessing(lv, p, s).m_41619_());
        assertEquals(InteractionResult.PASS, use(lv, p, pl, ItemStack.f_41583_));
        assertFalse(be.tryInsertItem(ItemStack.f_41583_, lv, p, s));
        assertEquals(n, lv.sounds.size());
        assertTrue(open(lv, p));
        assertFalse(be.isProcessing());
        assertTrue(be.tryInsertItem(fruit, lv, p, s));
        ItemStack ball = new ItemStack(Items.SNOWBALL, 2);
        // Once the clam is busy, a second item is refused by tryInsertItem and by the EAST face.
        assertFalse(be.tryInsertItem(ball, lv, p, lv.m_8055_(p)));
        assertFalse(be.m_7155_(0, ball, Direction.EAST));
        // Setting a stack directly into the slot is also ignored while busy. The two snowballs
        // stay uncounted and the fruit keeps its 60 ticks.
        be.m_6836_(0, ball);
        assertEquals(2, ball.m_41613_());
        assertEquals(Items.CHORUS_FRUIT, be.getInputItem().m_41720_());
        assertEquals(60, be.getProcessingTime());
    }
}
