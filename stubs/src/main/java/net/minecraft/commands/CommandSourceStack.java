// Minecraft stand-in.
package net.minecraft.commands;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
public class CommandSourceStack {
    public final List<Component> messages = new ArrayList<>();
    /**
     * The message is collected and allowLogging is ignored, unlike Minecraft.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { messages.add(message.get()); }
    public void sendFailure(Component message) { messages.add(message); }
}
