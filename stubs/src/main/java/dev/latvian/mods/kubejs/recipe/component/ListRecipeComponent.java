// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
import dev.latvian.mods.kubejs.util.IntBounds;
import java.util.List;
public record ListRecipeComponent<T>(RecipeComponent<T> component, IntBounds bounds) implements RecipeComponent<List<T>> {
    public ListRecipeComponent<T> withBounds(IntBounds bounds) { return new ListRecipeComponent<>(component, bounds); }
}
