package evmera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

/** The game every test runs in: the mod loaded once per test run by the host's part, in a fresh game directory. */
public final class TestGame {
    public static final Path DIR = Path.of("target", "test-game").toAbsolutePath();

    static {
        try (Stream<Path> old = Files.exists(DIR) ? Files.walk(DIR) : Stream.empty()) {
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ModLoader load() { return ModLoader.load(DIR); }

    /** Edits one value in one of the mod's config files; Forge reloads a config file when it changes on disk. */
    public static void editConfig(String file, String key, Object value) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve("evmera").resolve(file)).build()) {
            config.load();
            config.set(key, value);
            config.save();
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
    }
}
