// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final AABB FULL = new AABB(0, 0, 0, 1, 1, 1);
    private static final VoxelShape BLOCK = new VoxelShape(List.of(FULL)), EMPTY = new VoxelShape(List.of());
    public static VoxelShape m_83144_() { return BLOCK; }
    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return m_83124_(a, b); }
    /**
     * Boxes are only concatenated, not merged as in the real union, and isFullBlock matches only
     * the shared FULL instance, as this AABB has no equals.
     */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... rest) {
        List<AABB> l = new ArrayList<>(first.boxes);
        for (VoxelShape s : rest) l.addAll(s.boxes);
        return new VoxelShape(l);
    }
    public static boolean isFullBlock(VoxelShape s) { return s.boxes.contains(FULL); }
}
