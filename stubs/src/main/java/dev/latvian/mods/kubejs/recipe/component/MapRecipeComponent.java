// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
import dev.latvian.mods.kubejs.util.TinyMap;
public record MapRecipeComponent<K, V>(RecipeComponent<K> key, RecipeComponent<V> value) implements RecipeComponent<TinyMap<K, V>> { }
