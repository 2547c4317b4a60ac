// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR, WALL, CEILING;
    public String m_7912_() { return name().toLowerCase(); }
}
