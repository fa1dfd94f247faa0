// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.schema;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
public record RecipeSchema(RecipeKey<?>... keys) { }
