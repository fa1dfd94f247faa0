// KubeJS stand-in.
package dev.latvian.mods.kubejs.util;
public class TinyMap<K, V> { }
