// Stand-in for Minecraft 1.20.1's SoundType, not the real class: the sound sets the mod names,
// told apart by name alone (the stand-in plays no sound).
package net.minecraft.world.level.block;

public class SoundType {
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_154660_ = new SoundType("f_154660_");
    public static final SoundType f_154669_ = new SoundType("f_154669_");
    public static final SoundType f_271094_ = new SoundType("f_271094_");
    public static final SoundType f_271137_ = new SoundType("f_271137_");
    public static final SoundType f_271497_ = new SoundType("f_271497_");
    public static final SoundType f_56711_ = new SoundType("f_56711_");
    public static final SoundType f_56736_ = new SoundType("f_56736_");
    public static final SoundType f_56740_ = new SoundType("f_56740_");
    /** LILY_PAD */
    public static final SoundType f_56741_ = new SoundType("lily_pad");
    public static final SoundType f_56744_ = new SoundType("f_56744_");
    public static final SoundType f_56752_ = new SoundType("f_56752_");
    public static final SoundType f_56754_ = new SoundType("f_56754_");
    public static final SoundType f_56755_ = new SoundType("f_56755_");
    public static final SoundType f_56760_ = new SoundType("f_56760_");

    private final String name;

    public SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
