// Stand-in for Forge 47's ConfigTracker, not the real class: keeps the registered configs and
// loads them from <gamedir>/config/, writing the defaults where the file lacks them.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    public synchronized void trackConfig(ModConfig config) {
        for (ModConfig other : configs) {
            if (other.getFileName().equals(config.getFileName())) {
                throw new IllegalStateException("Config conflict: " + config.getFileName() + " is registered twice");
            }
        }
        configs.add(config);
    }

    /** Loads every registered config of this type, as Forge does once the mods are constructed. */
    public synchronized List<Path> loadConfigs(ModConfig.Type type, Path configDir) {
        List<Path> files = new ArrayList<>();
        for (ModConfig config : configs) {
            if (config.getType() != type) {
                continue;
            }
            Path file = configDir.resolve(config.getFileName());
            try {
                Files.createDirectories(file.getParent());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            CommentedFileConfig fileConfig = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
            fileConfig.load();
            config.getSpec().acceptConfig(fileConfig);
            files.add(file);
        }
        return files;
    }
}
