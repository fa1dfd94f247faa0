// KubeJS stand-in.
package dev.latvian.mods.kubejs.recipe.component;
import net.minecraft.world.item.crafting.Ingredient;
public final class IngredientComponent { public static final RecipeComponent<Ingredient> INGREDIENT = RecipeComponent.named("ingredient"); }
