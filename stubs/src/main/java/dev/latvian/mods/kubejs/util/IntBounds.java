// KubeJS stand-in.
package dev.latvian.mods.kubejs.util;
public record IntBounds(int min, int max) {
    public static IntBounds of(int min, int max) { return new IntBounds(min, max); }
}
