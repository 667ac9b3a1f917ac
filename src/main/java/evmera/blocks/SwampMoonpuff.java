package evmera.blocks;

import java.util.List;

import evmera.registry.EvmeraModParticleTypes;

/**
 * Blossom that a SwampMoonpuffVine grows at its tip. It hangs only under a SwampMoonpuffVine,
 * with fireflies and glowing motes rising around it.
 */
public class SwampMoonpuff extends HybiscusBlossom {
    public SwampMoonpuff() {
        super(SwampMoonpuffVine.class, List.of(EvmeraModParticleTypes.SWAMP_MOONPUFF_FIREFLY, EvmeraModParticleTypes.SWAMP_MOONPUFF_GLOW), null);
    }
}
