// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) { super(level); }

    @Override
    public boolean m_7578_() { return true; }
}
