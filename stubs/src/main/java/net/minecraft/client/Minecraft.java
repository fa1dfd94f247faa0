// Minecraft stand-in: the host sets the world.
package net.minecraft.client;
import net.minecraft.client.gui.Font;
import net.minecraft.world.level.Level;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public final Font font = new Font();
    public static Minecraft getInstance() { return INSTANCE; }
}
