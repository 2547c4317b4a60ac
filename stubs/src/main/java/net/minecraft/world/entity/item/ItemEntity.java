// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft, this entity has no pickup delay or age and does not merge with nearby stacks.
 */
public class ItemEntity extends Entity {
    private ItemStack item;
    private Entity thrower;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }

    public Entity m_19749_() { return thrower; }

    public void setThrower(Entity thrower) { this.thrower = thrower; }
}
