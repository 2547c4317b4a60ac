// Gateway compass, its needle beepsotherend:angle, and the search rules: interval, 1000-block ring, End only.
package com.zenvazo.beepsotherend;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvazo.beepsotherend.item.GatewayCompassItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class GatewayCompassTest {
    /**
     * Advancement whose found_gateway criterion compass() checks.
     */
    private static final ResourceLocation HOME = new ResourceLocation("beepsotherend", "end/the_way_home");

    /**
     * Replaces slot 0 and returns that same stack object, so values the inventory tick writes into
     * its tag can be read through the return value.
     */
    private static ItemStack carry(ServerPlayer p) {
        ItemStack s = new ItemStack(Beepsotherend.GATEWAY_COMPASS.get());
        p.m_150109_().items.set(0, s);
        return s;
    }

    private static void searchDue(ServerLevel end) {
        // Brings game time up to at least 100, so the first tick after carry() can run a search;
        // at time 37 it ticks 63, and at time 250 Math.max makes it tick 0.
        TestHost.tick((int) Math.max(0, 100 - end.m_46467_()));
    }

    @Test
    void compass() {
        ServerLevel end = TestHost.end();
        searchDue(end);
        BlockPos pos = TestHost.spot();
        BlockPos near = pos.m_7918_(30, 0, 0), far = pos.m_7918_(-100, 5, 0);
        end.m_46597_(near, Blocks.f_50446_.m_49966_());
        end.m_46597_(far, Blocks.f_50446_.m_49966_());
        ServerPlayer p = TestHost.player(end, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        ItemStack s = carry(p);
        TestHost.tick(1);
        // Both gateways are in range, and the one 30 blocks away wins over the one about 100 away.
        assertEquals(near, GatewayCompassItem.getGatewayPos(s));
        assertEquals(end.m_46467_(), s.m_41783_().m_128454_("LastSearchTime"));
        assertFalse(p.m_8960_().completedCriteria(HOME).contains("found_gateway"));
        // Standing 19 blocks from near completes found_gateway, which was still open at 30 blocks.
        p.m_6034_(near.m_123341_() - 19, near.m_123342_(), near.m_123343_());
        TestHost.tick(1);
        assertTrue(p.m_8960_().completedCriteria(HOME).contains("found_gateway"));

        GatewayCompassItem item = (GatewayCompassItem) s.m_41720_();
        ItemStack other = s.m_41777_();
        other.m_41784_().m_128356_("LastSearchTime", 1);
        // A stack that differs only in LastSearchTime causes no re-equip animation unless the slot
        // changed; a different item causes one even without a slot change.
        assertFalse(item.shouldCauseReequipAnimation(s, other, false));
        assertTrue(item.shouldCauseReequipAnimation(s, other, true));
        assertTrue(item.shouldCauseReequipAnimation(s, new ItemStack(Beepsotherend.PURPUR_JAR_ITEM.get()), false));
        p.m_146870_();
    }

    @Test
    void searchRules() {
        ServerLevel end = TestHost.end();
        searchDue(end);
        // The player is at z -1100. inner, at z -990, is 110 away and outer, at z -1400, is 300
        // away, but inner lies within 1000 blocks of the origin, so outer is chosen even though it
        // is farther.
        BlockPos inner = new BlockPos(0, 64, -990), outer = new BlockPos(0, 64, -1400);
        end.m_46597_(inner, Blocks.f_50446_.m_49966_());
        end.m_46597_(outer, Blocks.f_50446_.m_49966_());
        ServerPlayer p = TestHost.player(end, 0, 64, -1100);
        ItemStack s = carry(p);
        TestHost.tick(1);
        assertEquals(outer, GatewayCompassItem.getGatewayPos(s));

        BlockPos closer = new BlockPos(0, 64, -1150);
        end.m_46597_(closer, Blocks.f_50446_.m_49966_());
        // closer is only 50 away but is not picked up for 99 ticks; the 100th tick runs the next
        // search.
        TestHost.tick(99);
        assertEquals(outer, GatewayCompassItem.getGatewayPos(s));
        TestHost.tick(1);
        assertEquals(closer, GatewayCompassItem.getGatewayPos(s));

        end.m_46597_(closer, Blocks.AIR.m_49966_());
        end.m_46597_(outer, Blocks.AIR.m_49966_());
        // With closer and outer gone and inner still inside the ring, the next search finds
        // nothing and clears the stored position.
        TestHost.tick(100);
        assertNull(GatewayCompassItem.getGatewayPos(s));
        end.m_46597_(inner, Blocks.AIR.m_49966_());
        p.m_146870_();

        ServerPlayer q = TestHost.player(TestHost.overworld(), 0, 64, -1100);
        ItemStack t = carry(q);
        // A stored GatewayPos is cleared after one tick in the Overworld, so the compass keeps a
        // target only in the End.
        t.m_41784_().m_128365_("GatewayPos", tag(1, 2, 3));
        TestHost.tick(1);
        assertNull(GatewayCompassItem.getGatewayPos(t));
        q.m_146870_();
    }

    /**
     * Builds the X, Y, Z int tag that getGatewayPos reads back as a BlockPos.
     */
    private static CompoundTag tag(int x, int y, int z) {
        CompoundTag t = new CompoundTag();
        t.m_128405_("X", x);
        t.m_128405_("Y", y);
        t.m_128405_("Z", z);
        return t;
    }

    @Test
    void needle() {
        TestHost.server();
        ClampedItemPropertyFunction f = ItemProperties.m_117829_(Beepsotherend.GATEWAY_COMPASS.get(), new ResourceLocation("beepsotherend", "angle"));
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel cl = mc.f_91073_;
        ItemStack s = new ItemStack(Beepsotherend.GATEWAY_COMPASS.get());
        assertEquals(0f, f.m_142187_(s, cl, null, 0));
        s.m_41784_().m_128365_("GatewayPos", tag(10, 64, 0));
        Player holder = new Player(cl);
        holder.m_7678_(0.5, 64, 0.5, 0, 0);
        // A gateway at x 10 seen from a holder at x 0.5 with yaw 0 reads a quarter turn.
        assertEquals(0.25f, f.m_142187_(s, cl, holder, 0), 1e-5);
        s.holder = holder;
        holder.yRot = 180;
        // With a null level and a null entity the function falls back to the stack's holder. Yaw
        // 180 adds half a turn, 0.25 + 0.5 = 0.75, and seed 7 changes nothing here.
        assertEquals(0.75f, f.m_142187_(s, null, null, 7), 1e-5);
        s.holder = new Player(TestHost.end());
        // A holder in the server End level gives 0.
        assertEquals(0f, f.m_142187_(s, null, null, 0));

        Player local = mc.f_91074_;
        local.m_7678_(0.5, 64, 0.5, 0, 0);
        cl.tick();
        float first = f.m_142187_(s, cl, local, 0);
        // For the local player the first reading is not yet 0.25, and a second call within the
        // same client tick returns the same value.
        assertEquals(first, f.m_142187_(s, cl, local, 0));
        assertNotEquals(0.25f, first, 0.01);
        for (int i = 0; i < 80; i++) {
            cl.tick();
            f.m_142187_(s, cl, local, 0);
        }
        // After 80 more client ticks the needle has settled to within 0.01 of 0.25.
        assertEquals(0.25f, f.m_142187_(s, cl, local, 0), 0.01);

        ClientLevel over = new ClientLevel(Level.f_46428_, cl.m_7465_());
        over.tick();
        float a = f.m_142187_(s, over, holder, 0), b = f.m_142187_(s, over, holder, 1);
        // In the Overworld the reading turns with the seed. ((x % 1) + 1) % 1 keeps the gap in [0,
        // 1), so a raw difference of -0.382 still counts as 0.618.
        assertEquals(0.618f, ((b - a) % 1 + 1) % 1, 0.01);
        s.m_41783_().m_128473_("GatewayPos");
        float c = f.m_142187_(s, cl, holder, 0), d = f.m_142187_(s, cl, holder, 1);
        // Without GatewayPos, the End client level gives the same 0.618 step per seed.
        assertEquals(0.618f, ((d - c) % 1 + 1) % 1, 0.01);
    }
}
