// Minecraft stand-in.
package net.minecraft.network.chat;
public record HoverEvent(Action action, Component value) {
    public enum Action {
        SHOW_TEXT
    }
}
