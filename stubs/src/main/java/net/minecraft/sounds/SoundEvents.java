// Stand-in for Minecraft 1.20.1's SoundEvents, not the real class: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** BUBBLE_COLUMN_BUBBLE_POP */
    public static final SoundEvent f_11773_ = sound("block.bubble_column.bubble_pop");
    /** BUBBLE_COLUMN_UPWARDS_AMBIENT */
    public static final SoundEvent f_11774_ = sound("block.bubble_column.upwards_ambient");
    /** SWEET_BERRY_BUSH_PICK_BERRIES */
    public static final SoundEvent f_12457_ = sound("block.sweet_berry_bush.pick_berries");
    /** BUNDLE_INSERT */
    public static final SoundEvent f_184215_ = sound("item.bundle.insert");
    /** fallen-leaves step */
    public static final SoundEvent f_271105_ = sound("block.pink_petals.step");
    /** CHERRY_WOOD_FENCE_GATE_OPEN */
    public static final SoundEvent f_271273_ = sound("block.cherry_wood_fence_gate.open");
    /** CHERRY_WOOD_FENCE_GATE_CLOSE */
    public static final SoundEvent f_271336_ = sound("block.cherry_wood_fence_gate.close");
    /** fallen-leaves break */
    public static final SoundEvent f_271457_ = sound("block.pink_petals.break");

    private static SoundEvent sound(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
