// Stand-in for Minecraft 1.20.1's SignBlockEntity, not the real class: the block entity of a sign
// (the stand-in keeps no sign text).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    /** A vanilla sign's block entity; the stand-in registers no vanilla block entity types. */
    public SignBlockEntity(BlockPos pos, BlockState state) { this(null, pos, state); }

    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
