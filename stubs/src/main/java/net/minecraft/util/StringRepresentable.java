// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
