/*
 * At the end of every server tick, ray-casts from each player in every level and advances any
 * PhantomGlassBlock they look at. Players where m_5833_ is true are skipped, as are players
 * wearing Items.f_42047_ in the head slot. A hit block in Phase.NONE goes through the block's own
 * setDirect. One in Phase.INDIRECT is switched to Phase.DIRECT inline and given a scheduled tick.
 * A block already DIRECT is left unchanged.
 */
package com.zenvazo.beepsotherend.event;

import com.zenvazo.beepsotherend.block.PhantomGlassBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "beepsotherend")
public class PhantomGlassHandler {

    private static final double RAYCAST_DISTANCE = 32.0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        event.getServer().m_129785_().forEach(level -> {
            level.m_6907_().forEach(player -> {
                if (player.m_5833_()) {
                    return;
                }

                ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
                boolean hasGlassesOn = helmet.m_150930_(Items.f_42047_);
                if (hasGlassesOn) {
                    return;
                }

                // Reaches RAYCAST_DISTANCE (32) blocks, and any result other than a block hit,
                // such as a miss, ends the check for this player.
                HitResult hitResult = player.m_19907_(RAYCAST_DISTANCE, 0, false);

                if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
                    return;
                }

                // The BLOCK type check above is what makes this cast hold.
                BlockHitResult blockHit = (BlockHitResult) hitResult;
                BlockPos pos = blockHit.m_82425_();
                BlockState state = level.m_8055_(pos);
                Block block = state.m_60734_();

                if (!(block instanceof PhantomGlassBlock phantomGlass)) {
                    return;
                }

                PhantomGlassBlock.Phase currentPhase = state.m_61143_(PhantomGlassBlock.PHASE);

                if (currentPhase == PhantomGlassBlock.Phase.NONE) {
                    phantomGlass.setDirect(level, pos);
                } else if (currentPhase == PhantomGlassBlock.Phase.INDIRECT) {
                    // Flag 2 is the well-known client update without a neighbour update. m_186460_
                    // then queues phantomGlass at this position with a delay of 5 ticks.
                    level.m_7731_(pos, state.m_61124_(PhantomGlassBlock.PHASE, PhantomGlassBlock.Phase.DIRECT), 2);
                    level.m_186460_(pos, phantomGlass, 5);
                }
            });
        });
    }
}
