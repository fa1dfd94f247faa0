// JEI stand-in.
package mezz.jei.api.registration;
import java.util.*;
import mezz.jei.api.recipe.RecipeType;
public class IRecipeRegistration {
    private final Map<RecipeType<?>, List<?>> recipes = new HashMap<>();
    public <T> List<T> getRecipes(RecipeType<T> type) { return (List<T>) recipes.computeIfAbsent(type, key -> new ArrayList<>()); }
    public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { getRecipes(type).addAll(recipes); }
}
