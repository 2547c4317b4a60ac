// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_244244_ = new SoundType("wood"), f_256908_ = new SoundType("hanging_sign"), f_56710_ = new SoundType("nylium"),
            f_56740_ = new SoundType("grass"), f_56742_ = new SoundType("stone"), f_56744_ = new SoundType("glass"), f_56745_ = new SoundType("wool"),
            f_56749_ = new SoundType("metal"), f_56751_ = new SoundType("slime_block");
}
