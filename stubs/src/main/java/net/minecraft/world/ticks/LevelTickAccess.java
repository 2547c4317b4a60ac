// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public interface LevelTickAccess<T> {
    boolean m_183582_(BlockPos pos, T type);
}
