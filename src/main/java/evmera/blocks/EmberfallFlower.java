package evmera.blocks;

import java.util.List;

import evmera.registry.EvmeraModParticleTypes;

/**
 * Blossom ("emberfall_blossom") that an EmberfallVine grows at its tip. It hangs only under an
 * EmberfallVine and drops petals from beneath it.
 */
public class EmberfallFlower extends HybiscusBlossom {
    public EmberfallFlower() {
        super(EmberfallVine.class, List.of(), EvmeraModParticleTypes.EMBERFALL_FLOWER_FALLING);
    }
}
