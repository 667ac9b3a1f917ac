package evmera;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;

class ResourcePackCreatorTest {
    @Test
    void clientSetupCopiesBothPacksWithMarkersAndTheNextStartLeavesThemAlone() throws Exception {
        TestGame.load();
        Path packs = TestGame.DIR.resolve("resourcepacks");
        String[][] expected = {{"DWBushyLeaves.zip", ".evmera_bushy_leaves_generated"},
                {"DWBushyLeaves-DENSE-No-AO.zip", ".evmera_bushy_leaves_dense_no_ao_generated"}};
        for (String[] pack : expected) {
            byte[] inJar = ResourcePackCreator.class.getResourceAsStream("/assets/evmera/resourcepack/" + pack[0]).readAllBytes();
            assertArrayEquals(inJar, Files.readAllBytes(packs.resolve(pack[0])));
            assertTrue(Files.exists(packs.resolve(pack[1])));
            Files.setLastModifiedTime(packs.resolve(pack[1]), FileTime.fromMillis(0));
        }

        ResourcePackCreator.createLeafResourcePack(LogManager.getLogger());
        for (String[] pack : expected) {
            assertEquals(0, Files.getLastModifiedTime(packs.resolve(pack[1])).toMillis(), pack[1]);
        }
    }
}
