// Stand-in for Minecraft 1.20.1's DataGenerator (with Forge 47's additions), not the real class:
// the providers of a data run, run one after another in the order they were added.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataGenerator {
    private static final Logger LOGGER = LogManager.getLogger();
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path rootOutputFolder) { this.packOutput = new PackOutput(rootOutputFolder); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** run */
    public void m_123917_() {
        for (DataProvider provider : providers) {
            LOGGER.info("Starting provider: {}", provider.m_6055_());
            provider.m_213708_(CachedOutput.f_236016_).join();
        }
    }
}
