// KubeJS stand-in.
package dev.latvian.mods.kubejs.event;
import dev.latvian.mods.kubejs.script.ScriptType;
import java.util.List;
import java.util.function.Consumer;
public record EventHandler(String name, ScriptType scriptType, List<Consumer<KubeEvent>> listeners) {
    public void listen(Consumer<KubeEvent> listener) { listeners.add(listener); }
    public void post(ScriptType type, KubeEvent event) { if (type == scriptType) listeners.forEach(listener -> listener.accept(event)); }
}
