/*
 * Starts the game twice as child processes on one game directory, which is cleared first, and
 * compares what each start prints. The first start writes the default config and the two resource
 * pack markers. Between the starts, the test sets both markers' modified time to 0 and turns
 * amanitaPoison off in the file. The second start must print three fewer brewing recipes and still
 * name both packs. The markers must keep time 0, which shows the packs were not copied again.
 */
package evmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** The game started again: each start is a new JVM running the host's part on one game directory of its own. */
class RestartTest {
    private static String start(Path gameDir) throws Exception {
        // Runs ModLoader's main class in a new JVM with this test's java binary and classpath.
        // Merging stderr into stdout lets one read capture everything the game prints.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "net.minecraftforge.fml.ModLoader", gameDir.toString()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child never blocks on a full pipe. A nonzero
        // exit code fails the test with the output as the message.
        String printed = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), printed);
        return printed;
    }

    @Test
    void aRestartBrewsByTheEditedConfigAndLeavesTheCopiedPacksAlone() throws Exception {
        Path dir = Path.of("target", "restart-game").toAbsolutePath();
        try (Stream<Path> old = Files.exists(dir) ? Files.walk(dir) : Stream.empty()) {
            // Sorting paths in reverse order deletes files before the directories holding them, so
            // each directory is already empty when its turn comes.
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        assertTrue(start(dir).contains("Brewing recipes: 13"));

        List<Path> markers = List.of(dir.resolve("resourcepacks/.evmera_bushy_leaves_generated"),
                dir.resolve("resourcepacks/.evmera_bushy_leaves_dense_no_ao_generated"));
        // Setting the time to 0 means any rewrite of a marker during the second start would give a
        // later time, which the final check would catch.
        for (Path marker : markers) Files.setLastModifiedTime(marker, FileTime.fromMillis(0));
        Path config = dir.resolve("config/evmera/evmera-common.toml");
        String defaults = Files.readString(config);
        assertTrue(defaults.contains("amanitaPoison = true"));
        Files.writeString(config, defaults.replace("amanitaPoison = true", "amanitaPoison = false"));

        // Amanita's brewing chain and its extension (three recipes) are not added; the packs are not copied again.
        String printed = start(dir);
        assertTrue(printed.contains("Brewing recipes: 10"), printed);
        assertTrue(printed.contains("Resource pack: DWBushyLeaves.zip") && printed.contains("Resource pack: DWBushyLeaves-DENSE-No-AO.zip"));
        for (Path marker : markers) assertEquals(0, Files.getLastModifiedTime(marker).toMillis(), marker.toString());
    }
}
