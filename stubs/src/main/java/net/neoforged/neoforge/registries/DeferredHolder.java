// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
public record DeferredHolder<R, T extends R>(Registry<R> registry, ResourceLocation id) implements Supplier<T> {
    /**
     * Each call looks the id up again, and an unregistered id throws IllegalStateException here,
     * while NeoForge's DeferredHolder throws NullPointerException.
     */
    public T get() { R value = registry.get(id); if (value == null) throw new IllegalStateException("Not registered yet: " + id); return (T) value; }
}
