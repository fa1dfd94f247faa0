// Minecraft stand-in.
package net.minecraft.core;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) { registry.add(id, value); return value; }
    /**
     * A repeated id replaces the earlier holder here; Minecraft's registries reject duplicate
     * keys.
     */
    private void add(ResourceLocation id, T value) { holders.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value)); }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { Holder.Reference<T> holder = holders.get(id); return holder == null ? null : holder.value(); }
    public ResourceLocation getKey(T value) { return holders.values().stream().filter(holder -> holder.value() == value).map(holder -> holder.getKey().location()).findFirst().orElse(null); }
    public Stream<Holder.Reference<T>> holders() { return holders.values().stream(); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getOrThrow(key); }
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = holders.get(key.location());
        if (holder == null) throw new IllegalStateException("Missing " + key.location());
        return holder;
    }
}
