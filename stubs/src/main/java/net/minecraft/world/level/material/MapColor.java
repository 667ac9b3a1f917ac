// Stand-in for Minecraft 1.20.1's MapColor, not the real class: the map colours the mod names,
// told apart by id alone (the stand-in draws no maps).
package net.minecraft.world.level.material;

public class MapColor {
    /** NONE */
    public static final MapColor f_283808_ = new MapColor(0);
    public static final MapColor f_283743_ = new MapColor(1);
    public static final MapColor f_283748_ = new MapColor(2);
    public static final MapColor f_283779_ = new MapColor(3);
    public static final MapColor f_283784_ = new MapColor(4);
    public static final MapColor f_283818_ = new MapColor(5);
    public static final MapColor f_283825_ = new MapColor(6);
    public static final MapColor f_283828_ = new MapColor(7);
    public static final MapColor f_283832_ = new MapColor(8);
    public static final MapColor f_283869_ = new MapColor(9);
    public static final MapColor f_283889_ = new MapColor(10);
    public static final MapColor f_283913_ = new MapColor(11);
    public static final MapColor f_283915_ = new MapColor(12);
    public static final MapColor f_283919_ = new MapColor(13);
    public static final MapColor f_283927_ = new MapColor(14);

    /** id */
    public final int f_283805_;

    private MapColor(int id) { this.f_283805_ = id; }
}
