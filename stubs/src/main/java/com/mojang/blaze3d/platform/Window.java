// Stand-in for Mojang's Window (host stand-in so the mod can build and run here).
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 427, guiScaledHeight = 240;

    public int m_85445_() { return guiScaledWidth; }

    public int m_85446_() { return guiScaledHeight; }
}
