package evmera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraftforge.fml.ModLoader;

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
}
