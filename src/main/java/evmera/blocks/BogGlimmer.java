/*
 * Keeps a LIT block-state property in step with day and night. LIT is declared in the state
 * definition and starts false in the default state. On a server random tick it is rewritten only
 * when it differs from the level's night flag, so most ticks change nothing.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Bog plant that glimmers at night. A random tick sets LIT to whether it is night; the registry
 * gives light 12 while LIT.
 */
public class BogGlimmer extends BushBlock {
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public BogGlimmer(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean night = level.m_46462_();
        // Comparing first avoids a needless block update and client sync when the state already
        // matches.
        if (state.m_61143_(LIT) != night) {
            // Flag 3 notifies neighbours and sends the change to clients.
            level.m_7731_(pos, state.m_61124_(LIT, night), 3);
        }
    }
}
