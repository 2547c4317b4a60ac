// Stand-in for Forge (host stand-in so the mod can build and run here).
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
}
