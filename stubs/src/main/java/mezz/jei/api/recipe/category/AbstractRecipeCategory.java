// JEI stand-in.
package mezz.jei.api.recipe.category;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.recipe.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public abstract class AbstractRecipeCategory<T> {
    private final RecipeType<T> recipeType;
    private final Component title;
    /**
     * The icon, width and height are dropped here; JEI keeps them for getIcon, getWidth and
     * getHeight.
     */
    public AbstractRecipeCategory(RecipeType<T> recipeType, Component title, IDrawable icon, int width, int height) { this.recipeType = recipeType; this.title = title; }
    public RecipeType<T> getRecipeType() { return recipeType; }
    public Component getTitle() { return title; }
    public ResourceLocation getRegistryName(T recipe) { return null; }
    public abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
    public void draw(T recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) { }
    public void createRecipeExtras(IRecipeExtrasBuilder builder, T recipe, IFocusGroup focuses) { }
}
