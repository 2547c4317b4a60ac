// Stand-in for Minecraft's Font (host stand-in so the mod can build and run here): every character is 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) { return text.length() * CHAR_WIDTH; }
}
