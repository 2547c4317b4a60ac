// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
