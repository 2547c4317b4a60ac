// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    public final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean isEmpty() { return boxes.isEmpty(); }
    /**
     * An empty shape gives 0 here, while the real min and max give positive and negative infinity.
     */
    public double min(Direction.Axis a) { return boxes.stream().mapToDouble(b -> a == Direction.Axis.X ? b.f_82288_ : a == Direction.Axis.Y ? b.f_82289_ : b.f_82290_).min().orElse(0); }
    public double max(Direction.Axis a) { return boxes.stream().mapToDouble(b -> a == Direction.Axis.X ? b.f_82291_ : a == Direction.Axis.Y ? b.f_82292_ : b.f_82293_).max().orElse(0); }
    public String toString() { return "VoxelShape" + boxes; }
}
