// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Holds its criteria directly as trigger instances keyed by name, with no parent, display, rewards
 * or requirements, unlike the game's Advancement.
 */
public class Advancement {
    private final ResourceLocation id;
    public final Map<String, AbstractCriterionTriggerInstance> criteria;
    public final Component title, description;
    public final ItemStack icon;

    public Advancement(ResourceLocation id, Map<String, AbstractCriterionTriggerInstance> criteria, Component title, Component description, ItemStack icon) {
        this.id = id;
        this.criteria = Collections.unmodifiableMap(new LinkedHashMap<>(criteria));
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public ResourceLocation m_138327_() { return id; }

    @Override
    public String toString() { return id.toString(); }
}
