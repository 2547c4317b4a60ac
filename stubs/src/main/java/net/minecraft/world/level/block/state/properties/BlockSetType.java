// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, SoundType soundType, SoundEvent doorClose, SoundEvent doorOpen,
                           SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent f_271234_, SoundEvent f_271481_,
                           SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
    public static BlockSetType m_272115_(BlockSetType type) { return type; }
}
