/*
 * Opens the packaged jar and follows the chain a loader follows. The manifest's MixinConfigs
 * attribute names the mixin config file. The config's "package" value joined to the first entry of
 * its "mixins" array gives a class name. That class file and META-INF/mods.toml must both be
 * entries in the jar.
 */
package evmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

/** Run by failsafe on the packaged mod jar, as Forge reads it. */
class ModJarIT {
    @Test
    void theJarNamesItsMixinConfigAndHoldsItWithTheMixin() throws IOException {
        // The jar path is relative to the working directory, so the jar must already be built
        // under target when this runs.
        try (JarFile jar = new JarFile("target/evmera-1.0.0.jar")) {
            String config = jar.getManifest().getMainAttributes().getValue("MixinConfigs");
            assertEquals("evmera.mixins.json", config);
            JsonObject mixins = JsonParser.parseReader(new InputStreamReader(jar.getInputStream(jar.getEntry(config)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            String mixin = mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("mixins").get(0).getAsString();
            assertEquals("evmera.mixin.RecipeManagerMixin", mixin);
            assertNotNull(jar.getEntry(mixin.replace('.', '/') + ".class"));
            assertNotNull(jar.getEntry("META-INF/mods.toml"));
        }
    }
}
