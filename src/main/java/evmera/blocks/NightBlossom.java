package evmera.blocks;

import java.util.List;

import evmera.registry.EvmeraModParticleTypes;

/**
 * Blossom that a NightBlossomVine grows at its tip. It hangs only under a NightBlossomVine and
 * sheds pollen: some drifting around it, some falling from beneath it.
 */
public class NightBlossom extends HybiscusBlossom {
    public NightBlossom() {
        super(NightBlossomVine.class, List.of(EvmeraModParticleTypes.NIGHT_BLOSSOM_AIR_POLLEN), EvmeraModParticleTypes.NIGHT_BLOSSOM_FALLING_POLLEN);
    }
}
