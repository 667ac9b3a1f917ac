// Stand-in for Minecraft 1.20.1's NormalNoise, not the real class: only the noise parameters
// that worldgen data names by key.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;

public class NormalNoise {
    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
    }
}
