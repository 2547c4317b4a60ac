// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();
    public boolean spectator;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    @Override
    public void tick() {
        super.tick();
        for (int i = 0; i < inventory.items.size(); i++) {
            ItemStack s = inventory.items.get(i);
            if (!s.m_41619_()) s.m_41720_().m_6883_(s, m_9236_(), this, i, i == inventory.selected);
        }
    }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    @Override
    public boolean m_5833_() { return spectator; }

    public boolean m_7578_() { return false; }

    public float m_36336_() { return 0; }

    /**
     * Stores the message instead of showing it, and the action-bar flag is ignored.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.m_6844_(slot); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else super.setItemSlot(slot, stack);
    }

    /**
     * The randomly flag is ignored and the item gets no throw velocity or pickup delay, unlike
     * Minecraft.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), eyeY() - 0.3, m_20189_(), stack.m_41777_());
        e.setThrower(this);
        m_9236_().m_7967_(e);
        return e;
    }
}
