// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.util.TinyMap;
import java.util.List;
public interface RecipeComponent<T> {
    /**
     * Components here carry only a name for toString and no codec, unlike KubeJS components.
     */
    static <T> RecipeComponent<T> named(String name) {
        return new RecipeComponent<>() {
            public String toString() { return name; }
        };
    }
    static CustomObjectRecipeComponent builder(CustomObjectRecipeComponent.Key... keys) { return new CustomObjectRecipeComponent(List.of(keys)); }
    default RecipeComponent<T> instance() { return this; }
    default ListRecipeComponent<T> asList() { return new ListRecipeComponent<>(this, null); }
    default <K> RecipeComponent<TinyMap<K, T>> asMap(RecipeComponent<K> key) { return new MapRecipeComponent<>(key, this); }
    default RecipeKey<T> inputKey(String name) { return new RecipeKey<>(this, name, RecipeKey.Role.INPUT); }
    default RecipeKey<T> otherKey(String name) { return new RecipeKey<>(this, name, RecipeKey.Role.OTHER); }
}
