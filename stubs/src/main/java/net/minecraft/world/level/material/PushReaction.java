// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
