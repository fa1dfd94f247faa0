// KubeJS stand-in.
package dev.latvian.mods.kubejs.plugin;
import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
public interface KubeJSPlugin {
    default void init() { }
    default void registerEvents(EventGroupRegistry registry) { }
    default void registerRecipeSchemas(RecipeSchemaRegistry registry) { }
}
