// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
import java.util.List;
public record CustomObjectRecipeComponent(List<Key> keys) implements RecipeComponent<List<CustomObjectRecipeComponent.Value>> {
    public record Key(String name, RecipeComponent<?> component, boolean optional) {
        public Key(String name, RecipeComponent<?> component) { this(name, component, false); }
    }
    public static final class Value { }
}
