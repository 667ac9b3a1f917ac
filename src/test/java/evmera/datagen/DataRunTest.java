/*
 * Runs the mod's data generation in a separate Java process, then checks the JSON files it wrote
 * to a temporary directory. The read helper parses each file into a Gson object. The one test
 * asserts on block-state variants, item and block models, the language file and a loot table under
 * that directory.
 */
package evmera.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest {
    private static JsonObject read(Path file) throws Exception { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }

    /** Forge's data run is a run of its own: the host's part started with "data OUT" in a new JVM. */
    @Test
    void theDataRunWritesBlockStatesModelsLanguageAndLootTables(@TempDir Path out) throws Exception {
        // The child process uses the same Java installation and class path as the test, so it
        // loads the same classes. Its arguments are the mode and the output directory, and its
        // combined output goes to log.txt in that directory.
        Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraftforge.fml.ModLoader", "data", out.toString())
                .redirectErrorStream(true).redirectOutput(out.resolve("log.txt").toFile()).start();
        // A non-zero exit code fails the test here, before any file is read; log.txt then holds
        // what the child printed.
        assertEquals(0, run.waitFor(), () -> "data run failed");

        Path assets = out.resolve("assets/evmera");
        assertTrue(read(assets.resolve("blockstates/pine_pressure_plate.json")).getAsJsonObject("variants").has("powered=true"));
        JsonObject buttons = read(assets.resolve("blockstates/pine_button.json")).getAsJsonObject("variants");
        // Ceiling buttons are turned 180 degrees on x and wall buttons 90, both checked on the
        // unpowered north-facing variant.
        assertEquals(180, buttons.getAsJsonObject("face=ceiling,facing=north,powered=false").get("x").getAsInt());
        assertEquals(90, buttons.getAsJsonObject("face=wall,facing=north,powered=false").get("x").getAsInt());
        assertEquals("evmera:block/pine_button_inventory", read(assets.resolve("models/item/pine_button.json")).get("parent").getAsString());
        assertTrue(Files.exists(assets.resolve("models/block/pine_button_pressed.json")));
        assertTrue(read(assets.resolve("lang/en_us.json")).has("itemGroup.evmera"));
        // Reads the name of the first entry of the first pool, which must be the sign's own id.
        JsonObject loot = read(out.resolve("data/evmera/loot_tables/blocks/pine_sign.json"));
        assertEquals("evmera:pine_sign", loot.getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
    }
}
