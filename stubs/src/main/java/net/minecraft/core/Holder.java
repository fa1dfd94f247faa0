// Minecraft stand-in.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
public interface Holder<T> {
    T value();
    record Reference<T>(ResourceKey<T> getKey, T value) implements Holder<T> {
        /**
         * toString gives only the key's location here, while Minecraft's Holder.Reference prints
         * both the key and the value.
         */
        public String toString() { return getKey.location().toString(); }
    }
}
