// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    boolean m_46749_(BlockPos pos);

    default boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }
}
