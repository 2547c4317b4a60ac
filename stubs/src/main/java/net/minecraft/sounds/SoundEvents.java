// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11770_ = r("block.brewing_stand.brew");
    public static final SoundEvent f_11871_ = r("entity.experience_orb.pickup");
    public static final SoundEvent f_11970_ = r("block.chorus_flower.grow");
    public static final SoundEvent f_12230_ = r("block.glass.break");
    public static final SoundEvent f_12275_ = r("entity.player.levelup");
    public static final SoundEvent f_12387_ = r("block.slime_block.fall");
    public static final SoundEvent f_12412_ = r("block.shulker_box.close");
    public static final SoundEvent f_12416_ = r("block.shulker_box.open");
    public static final SoundEvent f_144243_ = r("block.amethyst_block.chime");
    public static final SoundEvent f_184215_ = r("block.decorated_pot.insert");
    public static final SoundEvent f_184216_ = r("block.decorated_pot.take");
    public static final SoundEvent f_215697_ = r("block.chorus_flower.death");
    public static final SoundEvent f_243719_ = r("block.wood_door.close");
    public static final SoundEvent f_244275_ = r("block.wood_door.open");
    public static final SoundEvent f_244033_ = r("block.wood_trapdoor.close");
    public static final SoundEvent f_244318_ = r("block.wood_trapdoor.open");
    public static final SoundEvent f_243893_ = r("block.wood_pressure_plate.click_off");
    public static final SoundEvent f_244210_ = r("block.wood_pressure_plate.click_on");
    public static final SoundEvent f_244344_ = r("block.wood_button.click_off");
    public static final SoundEvent f_244414_ = r("block.wood_button.click_on");
    public static final SoundEvent f_244579_ = r("block.wood_fence_gate.open");
    public static final SoundEvent f_244593_ = r("block.wood_fence_gate.close");
    public static final SoundEvent BELL = r("block.bell.use");

    /**
     * Builds an event from a location alone, while Minecraft's SoundEvent also carries a fixed or
     * variable range.
     */
    private static SoundEvent r(String id) { return new SoundEvent(new ResourceLocation("minecraft", id)); }
}
