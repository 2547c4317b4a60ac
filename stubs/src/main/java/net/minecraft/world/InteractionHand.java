// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
