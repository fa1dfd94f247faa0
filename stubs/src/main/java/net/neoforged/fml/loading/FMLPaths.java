// FML stand-in: the host sets the game directory.
package net.neoforged.fml.loading;
import java.nio.file.Path;
public enum FMLPaths {
    GAMEDIR;
    private Path path;
    public Path get() { return path; }
    public void set(Path path) { this.path = path; }
}
