// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> states, int maxTickets, int validRange) {
    public boolean is(BlockState state) { return states.contains(state); }
}
