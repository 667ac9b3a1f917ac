// Stand-in for Minecraft 1.20.1's FireBlock, not the real class: keeps which blocks burn and how
// readily (Forge's getBurnOdds / getIgniteOdds).
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends Block {
    private final Map<Block, Integer> igniteOdds = new IdentityHashMap<>();
    private final Map<Block, Integer> burnOdds = new IdentityHashMap<>();

    public FireBlock(BlockBehaviour.Properties properties) { super(properties); }

    public int getBurnOdds(BlockState state) { return burnOdds.getOrDefault(state.m_60734_(), 0); }

    public int getIgniteOdds(BlockState state) { return igniteOdds.getOrDefault(state.m_60734_(), 0); }
}
