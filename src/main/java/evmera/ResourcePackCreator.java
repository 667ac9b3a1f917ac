/*
 * Copies leaf resource packs bundled in the mod jar into the game's resourcepacks folder and drops
 * a marker file beside each one. createLeafResourcePack walks the fixed RESOURCE_PACKS table. For
 * each entry, processResourcePack asks shouldCreateOrUpdate whether the installed copy is missing,
 * lacks its marker or differs byte for byte from the bundled ZIP, and only then overwrites it and
 * rewrites the marker. Exceptions are logged rather than thrown to the caller. The other public
 * methods only inspect the disk: one lists pack locations, and two test by table position that a
 * pack and its marker both exist.
 */
package evmera;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.Logger;

/**
 * Creates resource packs from internal ZIP files when the mod loads.
 * Supports multiple resource packs with different configurations.
 */
public class ResourcePackCreator {
    
    // Define all resource packs in one place for easy management
    private static final ResourcePackInfo[] RESOURCE_PACKS = {
        new ResourcePackInfo(
            "DWBushyLeaves.zip",
            "/assets/evmera/resourcepack/DWBushyLeaves.zip",
            ".evmera_bushy_leaves_generated"
        ),
        new ResourcePackInfo(
            "DWBushyLeaves-DENSE-No-AO.zip",
            "/assets/evmera/resourcepack/DWBushyLeaves-DENSE-No-AO.zip",
            ".evmera_bushy_leaves_dense_no_ao_generated"
        )
    };
    
    /**
     * Main method to create all resource packs
     */
    public static void createLeafResourcePack(Logger logger) {
        // Any unexpected exception ends the whole run here and is only logged, so pack
        // installation never stops client setup.
        try {
            Path gameDir = FMLPaths.GAMEDIR.get();
            // Packs go into the game directory's resourcepacks folder, where the client's pack
            // menu lists them; nothing here enables them.
            Path resourcepacksDir = gameDir.resolve("resourcepacks");
            
            logger.debug("Game directory: " + gameDir.toAbsolutePath());
            logger.debug("Resourcepacks directory: " + resourcepacksDir.toAbsolutePath());
            
            // Create resourcepacks directory if it doesn't exist
            if (!Files.exists(resourcepacksDir)) {
                try {
                    Files.createDirectories(resourcepacksDir);
                    logger.debug("Created resourcepacks directory");
                } catch (IOException e) {
                    logger.error("Failed to create resourcepacks directory: ", e);
                    // Without the folder no pack can be written, so the loop is skipped entirely.
                    return;
                }
            }
            
            List<String> createdPacks = new ArrayList<>();
            
            // Process each resource pack
            for (ResourcePackInfo packInfo : RESOURCE_PACKS) {
                // Entries are handled in table order, and one failed pack does not stop the next,
                // since processResourcePack reports failure as false rather than throwing.
                if (processResourcePack(packInfo, resourcepacksDir, logger)) {
                    createdPacks.add(packInfo.outputName);
                }
            }
            
            if (!createdPacks.isEmpty()) {
                logger.info("==========================================");
                logger.info("Evmera resource packs have been installed!");
                logger.info("Created/updated packs: " + String.join(", ", createdPacks));
                logger.info("Enable them in Minecraft's Resource Pack menu.");
                logger.info("==========================================");
            } else {
                logger.debug("All Evmera resource packs are already up to date.");
            }
            
        } catch (Exception e) {
            logger.error("Failed to create Evmera resource packs: ", e);
        }
    }
    
    /**
     * Process a single resource pack
     */
    private static boolean processResourcePack(ResourcePackInfo packInfo, Path resourcepacksDir, Logger logger) {
        try {
            Path resourcepackFile = resourcepacksDir.resolve(packInfo.outputName);
            // The marker is a separate hidden file beside the pack; shouldCreateOrUpdate and
            // isResourcePackCreated check only whether it exists, never its content.
            Path markerFile = resourcepacksDir.resolve(packInfo.markerFileName);
            
            // Check if we need to create or update
            if (shouldCreateOrUpdate(packInfo, resourcepackFile, markerFile, logger)) {
                logger.info("Creating/updating Evmera resource pack: " + packInfo.outputName);
                
                // Copy from internal path
                try (InputStream is = ResourcePackCreator.class.getResourceAsStream(packInfo.internalPath)) {
                    
                    if (is == null) {
                        logger.error("Internal resource pack not found: " + packInfo.internalPath);
                        logger.error("Make sure your ZIP file is at: src/main/resources" + packInfo.internalPath);
                        return false;
                    }
                    
                    // Copy file
                    Files.copy(is, resourcepackFile, StandardCopyOption.REPLACE_EXISTING);
                    
                    // Create marker file to track that we generated this
                    String markerContent = String.format(
                        "Generated by Evmera Mod%n" +
                        "Resource Pack: %s%n" +
                        "Timestamp: %d%n" +
                        "Version: 1.0",
                        packInfo.outputName,
                        System.currentTimeMillis()
                    );
                    // The marker is written only after the copy succeeds. If writing it fails, the
                    // catch below returns false, and the next launch finds no marker and copies
                    // the pack again.
                    Files.write(markerFile, markerContent.getBytes());
                    
                    logger.info("✓ Successfully created: " + packInfo.outputName);
                    logger.info("  Location: " + resourcepackFile.toAbsolutePath());
                    // Integer division truncates: a 1,536-byte pack logs as 1 KB, and anything
                    // under 1,024 bytes logs as 0 KB.
                    logger.info("  Size: " + (Files.size(resourcepackFile) / 1024) + " KB");
                    return true;
                    
                } catch (IOException e) {
                    logger.error("Failed to copy resource pack " + packInfo.outputName + ": ", e);
                    return false;
                }
            } else {
                // Also reached when the comparison could not run, so an unreadable or missing
                // source leaves the existing file untouched.
                logger.debug("Resource pack already exists: " + packInfo.outputName);
                return false;
            }
            
        } catch (Exception e) {
            logger.error("Error processing resource pack " + packInfo.outputName + ": ", e);
            return false;
        }
    }
    
    /**
     * Check if we should create or update the resource pack
     */
    private static boolean shouldCreateOrUpdate(ResourcePackInfo packInfo, Path resourcepackFile, Path markerFile, Logger logger) {
        // Always create if it doesn't exist
        if (!Files.exists(resourcepackFile)) {
            logger.debug("Resource pack doesn't exist: " + packInfo.outputName);
            return true;
        }
        
        // Recreate if the marker file is missing
        if (!Files.exists(markerFile)) {
            // A pack file without its marker is overwritten with the bundled copy, replacing
            // whatever file was there.
            logger.debug("Marker file doesn't exist for: " + packInfo.outputName);
            return true;
        }
        
        // Check if internal resource pack is different (by size and content)
        try (InputStream is = ResourcePackCreator.class.getResourceAsStream(packInfo.internalPath)) {
            if (is == null) {
                logger.warn("Cannot compare versions - internal resource pack not found: " + packInfo.internalPath);
                return false; // Don't update if we can't find the source
            }
            
            // Both ZIPs are read fully into memory, so the check costs memory in proportion to the
            // pack size on every launch.
            byte[] internalBytes = is.readAllBytes();
            byte[] existingBytes = Files.readAllBytes(resourcepackFile);
            
            // Compare file sizes
            if (internalBytes.length != existingBytes.length) {
                // For example, a bundled pack of 2,048 bytes against an installed 2,000-byte file
                // returns true here without reading further.
                logger.info("Resource pack size changed: " + packInfo.outputName);
                return true;
            }
            
            // If sizes are the same, compare the whole content
            int bytesToCheck = Math.min(internalBytes.length, existingBytes.length);
            // Reached only with equal lengths, so bytesToCheck is simply that length; the first
            // differing byte triggers a rewrite.
            for (int i = 0; i < bytesToCheck; i++) {
                if (internalBytes[i] != existingBytes[i]) {
                    logger.info("Resource pack content changed: " + packInfo.outputName);
                    return true;
                }
            }
            
        } catch (IOException e) {
            // An I/O error during the comparison falls through to false, keeping the installed
            // file.
            logger.warn("Failed to compare versions for " + packInfo.outputName + ": ", e);
            // If we can't compare, don't update (assume it's fine)
        }
        
        return false; // Already exists and matches
    }
    
    /**
     * Get paths of all resource packs for diagnostics
     */
    public static List<String> getResourcePackPaths() {
        // Holds one entry per table row, in table order: the absolute path if the pack file
        // exists, otherwise a placeholder naming it. A failure appends a message line after
        // whatever entries were already added.
        List<String> paths = new ArrayList<>();
        
        try {
            Path gameDir = FMLPaths.GAMEDIR.get();
            Path resourcepacksDir = gameDir.resolve("resourcepacks");
            
            for (ResourcePackInfo packInfo : RESOURCE_PACKS) {
                Path packPath = resourcepacksDir.resolve(packInfo.outputName);
                if (Files.exists(packPath)) {
                    paths.add(packPath.toAbsolutePath().toString());
                } else {
                    paths.add("(Not created) " + packInfo.outputName);
                }
            }
        } catch (Exception e) {
            paths.add("Unable to determine paths");
        }
        
        return paths;
    }
    
    /**
     * Helper class to store resource pack info
     */
    private static class ResourcePackInfo {
        /**
         * File name in the resourcepacks folder; it is also shown in the logs and in the
         * created-pack summary.
         */
        final String outputName;
        /**
         * Classpath path inside the jar; the leading slash makes getResourceAsStream resolve it
         * from the root rather than relative to this class's package.
         */
        final String internalPath;
        final String markerFileName;
        
        ResourcePackInfo(String outputName, String internalPath, String markerFileName) {
            this.outputName = outputName;
            this.internalPath = internalPath;
            this.markerFileName = markerFileName;
        }
    }
    
	/**
	 * Index 1 is the dense no-AO entry only because of its position in RESOURCE_PACKS, so
	 * reordering the table changes which pack these two methods report on.
	 */
	public static boolean isDenseNoAOCreated() {
	    return isResourcePackCreated(1);
	}

    public static boolean isBushyLeavesCreated() {
        return isResourcePackCreated(0);
    }

	/**
	 * Check if the resource pack at the given index and its marker file exist
	 */
	private static boolean isResourcePackCreated(int index) {
	    try {
	        if (index < 0 || index >= RESOURCE_PACKS.length) return false;
	        ResourcePackInfo packInfo = RESOURCE_PACKS[index];

	        Path gameDir = FMLPaths.GAMEDIR.get();
	        Path resourcepackFile = gameDir.resolve("resourcepacks").resolve(packInfo.outputName);
	        Path markerFile = gameDir.resolve("resourcepacks").resolve(packInfo.markerFileName);

	        // Both files are needed: a pack present without its marker counts as not created,
	        // matching the case that shouldCreateOrUpdate overwrites.
	        return Files.exists(resourcepackFile) && Files.exists(markerFile);
	    } catch (Exception e) {
	        // Any exception reads as not created.
	        return false;
	    }
	}


}
