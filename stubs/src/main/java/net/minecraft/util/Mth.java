// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.util;

public class Mth {
    public static float m_14091_(float a, float b) { return (a % b + b) % b; }
    public static double m_14109_(double a, double b) { return (a % b + b) % b; }
}
