// Purpur jar: use, break drops, save/load, loot table fill; a pending loot table drops nothing.
package com.zenvazo.beepsotherend;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvazo.beepsotherend.block.entity.PurpurJarBlockEntity;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * jar takes one jar through every use case in turn, each step depending on what the previous one
 * left in the jar and in the hand. pendingLootTableDropsNothing checks breaking on its own.
 */
class PurpurJarTest {
    private static final InteractionHand H = InteractionHand.MAIN_HAND;

    /**
     * Puts held in the main hand first, then calls the block's use with a hit at the block centre
     * from above, and returns the block's answer.
     */
    private static InteractionResult use(Level level, BlockPos pos, ServerPlayer p, ItemStack held) {
        p.m_21008_(H, held);
        BlockState s = level.m_8055_(pos);
        return s.m_60734_().m_6227_(s, level, pos, p, H, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /**
     * Every item entity in the level. The tests clear the level first, so these can only be the
     * jar's drops.
     */
    private static List<ItemEntity> drops(ServerLevel level) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
    }

    @Test
    void jar() {
        ServerLevel level = TestHost.end();
        TestHost.clear(level);
        BlockPos pos = TestHost.spot();
        level.m_46597_(pos, Beepsotherend.PURPUR_JAR.get().m_49966_());
        PurpurJarBlockEntity jar = (PurpurJarBlockEntity) level.m_7702_(pos);
        ServerPlayer p = TestHost.player(level, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());

        // An empty hand on an empty jar passes. Sounds are cleared just before each action whose
        // sound is checked, so index 0 is that action's sound.
        assertEquals(InteractionResult.PASS, use(level, pos, p, ItemStack.f_41583_));
        level.sounds.clear();
        assertEquals(InteractionResult.CONSUME, use(level, pos, p, new ItemStack(Items.ENDER_PEARL, 10)));
        assertEquals(10, jar.getStoredItem().m_41613_());
        assertTrue(p.m_21120_(H).m_41619_());
        assertEquals(SoundEvents.f_184215_, level.sounds.get(0).sound());
        // The jar already holds 10 pearls and takes only 6 more, up to 16, the ender pearl's stack
        // size, leaving 4 in hand. With the jar full, those 4 are refused with PASS.
        ItemStack held = new ItemStack(Items.ENDER_PEARL, 10);
        assertEquals(InteractionResult.CONSUME, use(level, pos, p, held));
        assertEquals(16, jar.getStoredItem().m_41613_());
        assertEquals(4, p.m_21120_(H).m_41613_());
        assertEquals(InteractionResult.PASS, use(level, pos, p, held));
        // A different item swaps: the 3 snowballs go in and the 16 stored pearls come back to the
        // hand.
        assertEquals(InteractionResult.CONSUME, use(level, pos, p, new ItemStack(Items.SNOWBALL, 3)));
        assertEquals(Items.SNOWBALL, jar.getStoredItem().m_41720_());
        assertEquals(16, p.m_21120_(H).m_41613_());
        assertEquals(Items.ENDER_PEARL, p.m_21120_(H).m_41720_());
        level.sounds.clear();
        // An empty hand takes everything out, all 3 snowballs, leaving the jar empty. It plays a
        // different sound from inserting.
        assertEquals(InteractionResult.CONSUME, use(level, pos, p, ItemStack.f_41583_));
        assertEquals(3, p.m_21120_(H).m_41613_());
        assertEquals(Items.SNOWBALL, p.m_21120_(H).m_41720_());
        assertTrue(jar.getStoredItem().m_41619_());
        assertEquals(SoundEvents.f_184216_, level.sounds.get(0).sound());

        // Loading a tag with LootTable and LootTableSeed keeps both when saving again, so the
        // table stays unrolled until the jar is used.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("LootTable", "beepsotherend:jar_test");
        tag.m_128356_("LootTableSeed", 42L);
        jar.m_142466_(tag);
        CompoundTag saved = jar.m_187482_();
        assertEquals("beepsotherend:jar_test", saved.m_128461_("LootTable"));
        assertEquals(42L, saved.m_128454_("LootTableSeed"));
        // The first empty-hand use rolls the table, which the test expects to yield 5 chorus
        // fruit, and hands the result over. The table is then cleared and no longer saved.
        assertEquals(InteractionResult.CONSUME, use(level, pos, p, ItemStack.f_41583_));
        assertEquals(Items.CHORUS_FRUIT, p.m_21120_(H).m_41720_());
        assertEquals(5, p.m_21120_(H).m_41613_());
        assertFalse(jar.hasLootTable());
        assertFalse(jar.m_187482_().m_128441_("LootTable"));

        use(level, pos, p, new ItemStack(Items.EGG, 7));
        // Contents are saved under Item with their count.
        CompoundTag item = jar.m_187482_();
        assertEquals(7, ItemStack.m_41712_(item.m_128469_("Item")).m_41613_());
        // Loading an empty tag and then the saved one must restore the 7 eggs. Replacing the block
        // with air then drops them as a single stack.
        jar.m_142466_(new CompoundTag());
        jar.m_142466_(item);
        level.m_46597_(pos, Blocks.AIR.m_49966_());
        assertEquals(Items.EGG, drops(level).get(0).m_32055_().m_41720_());
        assertEquals(7, drops(level).get(0).m_32055_().m_41613_());
    }

    @Test
    void pendingLootTableDropsNothing() {
        ServerLevel level = TestHost.end();
        TestHost.clear(level);
        BlockPos pos = TestHost.spot();
        level.m_46597_(pos, Beepsotherend.PURPUR_JAR.get().m_49966_());
        CompoundTag tag = new CompoundTag();
        // Both a stored stack and an unrolled loot table are set. Breaking the jar must drop
        // nothing, not even the 2 eggs.
        tag.m_128365_("Item", new ItemStack(Items.EGG, 2).m_41739_(new CompoundTag()));
        tag.m_128359_("LootTable", "beepsotherend:jar_test");
        ((PurpurJarBlockEntity) level.m_7702_(pos)).m_142466_(tag);
        level.m_46597_(pos, Blocks.AIR.m_49966_());
        assertTrue(drops(level).isEmpty());
    }
}
