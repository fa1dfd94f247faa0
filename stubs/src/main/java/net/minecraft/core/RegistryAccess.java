// Minecraft stand-in.
package net.minecraft.core;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
public class RegistryAccess implements HolderLookup.Provider {
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Only these four registries exist; any other key throws NoSuchElementException, not
        // Minecraft's IllegalStateException.
        return (Registry<T>) Stream.of(BuiltInRegistries.ATTRIBUTE, BuiltInRegistries.ITEM, BuiltInRegistries.RECIPE_SERIALIZER, BuiltInRegistries.RECIPE_TYPE)
                .filter(registry -> registry.key().equals(key)).findFirst().orElseThrow();
    }
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return registryOrThrow(key); }
}
