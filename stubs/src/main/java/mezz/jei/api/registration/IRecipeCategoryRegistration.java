// JEI stand-in.
package mezz.jei.api.registration;
import java.util.*;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
public class IRecipeCategoryRegistration {
    public final List<AbstractRecipeCategory<?>> categories = new ArrayList<>();
    public IJeiHelpers getJeiHelpers() { return new IJeiHelpers(); }
    public void addRecipeCategories(AbstractRecipeCategory<?>... categories) { this.categories.addAll(List.of(categories)); }
}
