package com.zenvazo.beepsotherend.item;

import com.zenvazo.beepsotherend.Beepsotherend;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Compass item that, while held in the End, stores the position of the nearest outer-island
 * gateway in its stack tag. The stored target is dropped in any other dimension.
 */
public class GatewayCompassItem extends Item {
    // NBT keys
    private static final String TAG_GATEWAY_POS = "GatewayPos";
    private static final String TAG_LAST_SEARCH_TIME = "LastSearchTime";
    
    // Search every 5 seconds (100 ticks)
    private static final int SEARCH_INTERVAL_TICKS = 100;
    
    // Search radius for gateways in blocks
    private static final int SEARCH_RADIUS_BLOCKS = 512;
    
    // Minimum horizontal distance from the End's origin for a gateway to be considered a return gateway
    private static final double OUTER_ISLANDS_MIN_DISTANCE = 1000.0;

    public GatewayCompassItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Searching runs on the server only, and the ServerLevel cast below relies on this return.
        if (level.m_5776_()) {
            return; // Client-side, do nothing
        }

        // Check if player is in the end dimension
        if (level.m_46472_() != Level.f_46430_) {
            // Reset compass if not in end
            clearGatewayPos(stack);
            return;
        }

        CompoundTag tag = stack.m_41784_();
        long lastSearchTime = tag.m_128454_(TAG_LAST_SEARCH_TIME);
        long currentTime = level.m_46467_();

        // Search for gateways every 5 seconds
        if (currentTime - lastSearchTime >= SEARCH_INTERVAL_TICKS) {
            // The timestamp is written before searching, so a search that finds nothing still
            // waits the full 100 ticks.
            tag.m_128356_(TAG_LAST_SEARCH_TIME, currentTime);

            // Search for end gateways within 512 blocks
            BlockPos gatewayPos = findNearestReturnGateway((ServerLevel) level, entity.m_20183_());
            if (gatewayPos != null) {
                CompoundTag posTag = new CompoundTag();
                posTag.m_128405_("X", gatewayPos.m_123341_());
                posTag.m_128405_("Y", gatewayPos.m_123342_());
                posTag.m_128405_("Z", gatewayPos.m_123343_());
                tag.m_128365_(TAG_GATEWAY_POS, posTag);
            } else {
                // A miss removes the old target, so hasTarget turns false once no gateway is in
                // range.
                tag.m_128473_(TAG_GATEWAY_POS);
            }
        }

        // Check if player is within 20 blocks of the gateway position
        if (entity instanceof ServerPlayer player && tag.m_128441_(TAG_GATEWAY_POS)) {
            CompoundTag posTag = tag.m_128469_(TAG_GATEWAY_POS);
            BlockPos gatewayPos = new BlockPos(
                posTag.m_128451_("X"),
                posTag.m_128451_("Y"),
                posTag.m_128451_("Z")
            );

            // Squared block distance is compared with 20 * 20 = 400 to avoid a square root.
            double distanceSq = entity.m_20183_().m_123331_(gatewayPos);
            if (distanceSq <= 20.0 * 20.0) {
                grantWayHomeAdvancement(player);
            }
        }
    }

    private void grantWayHomeAdvancement(ServerPlayer player) {
        // The id and the "found_gateway" criterion must match the advancement definition. An
        // unknown id grants nothing.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(
            new ResourceLocation("beepsotherend", "end/the_way_home")
        );
        if (advancement != null) {
            player.m_8960_().m_135988_(advancement, "found_gateway");
        }
    }

    /**
     * Returns null when no gateway is in range or every candidate lies within 1000 blocks of the
     * origin.
     */
    @Nullable
    private BlockPos findNearestReturnGateway(ServerLevel level, BlockPos playerPos) {
        // Query POI manager for end gateways within 512 blocks
        PoiManager poiManager = level.m_8904_();
        
        // Get all POI records of our custom end_gateway type
        Stream<PoiRecord> gatewayPois = poiManager.m_27181_(
            holder -> holder.m_203565_(Beepsotherend.END_GATEWAY_POI.getKey()),
            playerPos,
            SEARCH_RADIUS_BLOCKS,
            PoiManager.Occupancy.ANY
        );

        // Filter to return gateways only (distance > 1000 from the origin)
        // and find the nearest one
        Optional<BlockPos> nearest = gatewayPois
            .map(PoiRecord::m_27257_)
            .filter(this::isReturnGateway)
            .min(Comparator.comparingDouble(pos -> pos.m_123331_(playerPos)));

        return nearest.orElse(null);
    }

    /**
     * Only X and Z count, and Y is ignored. The double casts keep x * x from overflowing int,
     * since 50000 squared is 2.5e9. For example, (800, 70, 700) gives sqrt(1130000) ≈ 1063, which
     * counts, while exactly 1000 does not.
     */
    private boolean isReturnGateway(BlockPos gatewayPos) {
        // Check if gateway is more than 1000 blocks horizontally from the origin
        double gatewayDistanceFromOrigin = Math.sqrt(
            (double) gatewayPos.m_123341_() * gatewayPos.m_123341_() +
            (double) gatewayPos.m_123343_() * gatewayPos.m_123343_()
        );
        return gatewayDistanceFromOrigin > OUTER_ISLANDS_MIN_DISTANCE;
    }

    private void clearGatewayPos(ItemStack stack) {
        // A stack with no tag has nothing to clear.
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128473_(TAG_GATEWAY_POS);
        }
    }

    // Utility method to get stored gateway position
    public static @Nullable BlockPos getGatewayPos(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_GATEWAY_POS)) {
            CompoundTag posTag = tag.m_128469_(TAG_GATEWAY_POS);
            return new BlockPos(
                posTag.m_128451_("X"),
                posTag.m_128451_("Y"),
                posTag.m_128451_("Z")
            );
        }
        return null;
    }

    // Check if compass has a target set
    public static boolean hasTarget(ItemStack stack) {
        return getGatewayPos(stack) != null;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Comparing items rather than stacks keeps the periodic tag rewrites from replaying the
        // re-equip animation.
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }
}
