// Minecraft stand-in: renders nothing.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public final class Style {
    public static final Style EMPTY = new Style();
    /**
     * Style values are discarded here, unlike Minecraft.
     */
    public Style withColor(ChatFormatting color) { return this; }
    public Style withClickEvent(ClickEvent event) { return this; }
    public Style withHoverEvent(HoverEvent event) { return this; }
}
