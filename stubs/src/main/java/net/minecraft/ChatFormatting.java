// Minecraft stand-in.
package net.minecraft;
public enum ChatFormatting {
    GOLD, GRAY, DARK_AQUA, DARK_GRAY, GREEN, YELLOW, AQUA, LIGHT_PURPLE, UNDERLINE
}
