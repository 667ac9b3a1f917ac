// Stand-in for Minecraft 1.20.1's LootContextParamSets, not the real class: the context kinds the
// mod names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("minecraft:block");
}
