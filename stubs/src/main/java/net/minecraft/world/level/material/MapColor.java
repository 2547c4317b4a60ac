// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0), f_283743_ = new MapColor(1), f_283748_ = new MapColor(2), f_283750_ = new MapColor(3), f_283761_ = new MapColor(4), f_283765_ = new MapColor(5), f_283772_ = new MapColor(6), f_283779_ = new MapColor(7), f_283784_ = new MapColor(8), f_283808_ = new MapColor(9), f_283811_ = new MapColor(10), f_283818_ = new MapColor(11), f_283832_ = new MapColor(12), f_283869_ = new MapColor(13), f_283889_ = new MapColor(14), f_283892_ = new MapColor(15), f_283913_ = new MapColor(16), f_283915_ = new MapColor(17), f_283916_ = new MapColor(18), f_283927_ = new MapColor(19), f_283931_ = new MapColor(20);
    /**
     * Only an id is kept here; the real class also carries a colour value.
     */
    public final int id;
    private MapColor(int id) { this.id = id; }
}
