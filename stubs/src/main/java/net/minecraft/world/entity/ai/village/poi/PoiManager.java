// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.ai.village.poi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class PoiManager {
    private final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();

    /**
     * The occupancy argument is ignored, so every matching record is returned, while Minecraft
     * filters by free or taken tickets.
     */
    public Stream<PoiRecord> m_27181_(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
        double max = (double) radius * radius;
        return new ArrayList<>(records.values()).stream()
                .filter(r -> type.test(r.m_218018_()) && r.m_27257_().m_123331_(pos) <= max);
    }

    public void update(BlockPos pos, BlockState state) {
        records.remove(pos);
        for (PoiType t : ForgeRegistries.POI_TYPES) {
            if (t.is(state)) {
                records.put(pos, new PoiRecord(pos, Holder.of(ForgeRegistries.POI_TYPES.getKey(t), t)));
                return;
            }
        }
    }

    public enum Occupancy { HAS_SPACE, IS_OCCUPIED, ANY }
}
