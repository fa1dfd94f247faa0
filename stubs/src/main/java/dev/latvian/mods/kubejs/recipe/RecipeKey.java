// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
public record RecipeKey<T>(RecipeComponent<T> component, String name, Role role) {
    public enum Role {
        INPUT, OTHER
    }
}
