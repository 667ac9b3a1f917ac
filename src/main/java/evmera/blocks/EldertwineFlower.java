package evmera.blocks;

import java.util.List;

/**
 * Flower that an Eldertwine grows at its tip. It hangs only under an Eldertwine.
 */
public class EldertwineFlower extends HybiscusBlossom {
    public EldertwineFlower() {
        super(Eldertwine.class, List.of(), null);
    }
}
