// KubeJS stand-in.
package dev.latvian.mods.kubejs.event;
import dev.latvian.mods.kubejs.script.ScriptType;
import java.util.*;
import java.util.function.Supplier;
public record EventGroup(String name, List<EventHandler> handlers) {
    public static EventGroup of(String name) { return new EventGroup(name, new ArrayList<>()); }
    /**
     * The event type supplier is ignored here; KubeJS keeps it on the handler.
     */
    public EventHandler server(String name, Supplier<Class<? extends KubeEvent>> eventType) {
        handlers.add(new EventHandler(this.name + "." + name, ScriptType.SERVER, new ArrayList<>()));
        return handlers.get(handlers.size() - 1);
    }
}
