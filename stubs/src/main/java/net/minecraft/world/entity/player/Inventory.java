// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int selected;

    public ItemStack getSelected() { return items.get(selected); }

    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack s = items.get(i);
                if (pass == 1 && s.m_41619_()) {
                    // The whole rest goes into one empty slot, even over its max size; Minecraft
                    // caps each slot.
                    items.set(i, stack.m_41777_());
                    stack.m_41764_(0);
                } else if (pass == 0 && !s.m_41619_() && ItemStack.m_150942_(s, stack)) {
                    int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                    s.m_41769_(n);
                    stack.m_41774_(n);
                }
            }
        return stack.m_41619_();
    }
}
