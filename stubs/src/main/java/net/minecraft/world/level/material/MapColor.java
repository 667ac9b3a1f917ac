// Stand-in for Minecraft 1.20.1's MapColor, not the real class: the map colours the mod names,
// with the game's ids and colours (the stand-in draws no maps).
package net.minecraft.world.level.material;

public class MapColor {
    /** NONE */
    public static final MapColor f_283808_ = new MapColor(0, 0);
    /** ICE */
    public static final MapColor f_283828_ = new MapColor(5, 10526975);
    /** PLANT */
    public static final MapColor f_283915_ = new MapColor(7, 31744);
    /** WOOD */
    public static final MapColor f_283825_ = new MapColor(13, 9402184);
    /** COLOR_LIGHT_BLUE */
    public static final MapColor f_283869_ = new MapColor(17, 6724056);
    /** COLOR_YELLOW */
    public static final MapColor f_283832_ = new MapColor(18, 15066419);
    /** COLOR_GRAY */
    public static final MapColor f_283818_ = new MapColor(21, 5000268);
    /** COLOR_LIGHT_GRAY */
    public static final MapColor f_283779_ = new MapColor(22, 10066329);
    /** COLOR_PURPLE */
    public static final MapColor f_283889_ = new MapColor(24, 8339378);
    /** COLOR_BLUE */
    public static final MapColor f_283743_ = new MapColor(25, 3361970);
    /** COLOR_BROWN */
    public static final MapColor f_283748_ = new MapColor(26, 6704179);
    /** COLOR_GREEN */
    public static final MapColor f_283784_ = new MapColor(27, 6717235);
    /** COLOR_RED */
    public static final MapColor f_283913_ = new MapColor(28, 10040115);
    /** COLOR_BLACK */
    public static final MapColor f_283927_ = new MapColor(29, 1644825);
    /** TERRACOTTA_WHITE */
    public static final MapColor f_283919_ = new MapColor(36, 13742497);

    /** col: the colour, as 0xRRGGBB */
    public final int f_283871_;
    /** id */
    public final int f_283805_;

    private MapColor(int id, int col) { this.f_283805_ = id; this.f_283871_ = col; }
}
