// Stand-in for Minecraft 1.20.1's BlockEntity, not the real class: the data a block keeps at a position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    private BlockState blockState;
    private boolean remove;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    /** getType */
    public BlockEntityType<?> m_58903_() { return type; }

    /** getBlockPos */
    public BlockPos m_58899_() { return f_58858_; }

    /** getBlockState */
    public BlockState m_58900_() { return blockState; }

    /** setBlockState */
    public void m_155250_(BlockState state) { blockState = state; }

    /** setLevel */
    public void m_142339_(Level level) { f_58857_ = level; }

    /** load: reads the saved data */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional: writes the data to save */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata: the data the level saves for it */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** setChanged: the data needs saving (the stand-in keeps all in memory) */
    public void m_6596_() {
    }

    /** setRemoved */
    public void m_7651_() { remove = true; }

    /** isRemoved */
    public boolean m_58901_() { return remove; }
}
