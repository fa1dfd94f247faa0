// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
public final class NumberComponent { public static final RecipeComponent<Double> DOUBLE = RecipeComponent.named("double"); }
