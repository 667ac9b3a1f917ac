// Stand-in for Forge 47's FMLPaths, not the real enum: the game directory comes from the
// system property fml.gameDir (default ./run), read on each call.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public Path get() {
        return Path.of(System.getProperty("fml.gameDir", "run")).toAbsolutePath().normalize().resolve(relative);
    }
}
