package evmera.blocks.dw_blocks;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Sapling that keeps its own reference to the grower, since SaplingBlock does not expose it. The
 * sapling tooltip reads it through getTreeGrower.
 */
public class DWSapling extends SaplingBlock {
    private final AbstractTreeGrower treeGrower;

    public DWSapling(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(treeGrower, properties);
        this.treeGrower = treeGrower;
    }

    public AbstractTreeGrower getTreeGrower() {
        return this.treeGrower;
    }
}
