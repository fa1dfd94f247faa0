// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
public final class StringComponent { public static final RecipeComponent<String> ID = RecipeComponent.named("id"); }
