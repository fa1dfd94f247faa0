// Minecraft stand-in: Ctrl is a key state the host sets.
package net.minecraft.client.gui.screens;
public class Screen {
    private static boolean controlDown;
    public static boolean hasControlDown() { return controlDown; }
    public static void setControlDown(boolean down) { controlDown = down; }
}
