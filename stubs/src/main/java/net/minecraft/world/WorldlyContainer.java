// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    int[] m_7071_(Direction side);

    boolean m_7155_(int slot, ItemStack stack, Direction direction);

    boolean m_7157_(int slot, ItemStack stack, Direction direction);
}
