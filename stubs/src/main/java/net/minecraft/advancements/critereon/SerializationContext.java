// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.advancements.critereon;

public class SerializationContext {
    public static final SerializationContext INSTANCE = new SerializationContext();
}
