// Stand-in for Minecraft 1.20.1's HangingSignBlockEntity, not the real class: the block entity of a
// hanging sign.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HangingSignBlockEntity extends SignBlockEntity {
    /** A vanilla hanging sign's block entity; the stand-in registers no vanilla block entity types. */
    public HangingSignBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
}
