// JEI stand-in: drawables draw nothing.
package mezz.jei.api.helpers;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import net.minecraft.world.level.ItemLike;
public class IGuiHelper {
    public ICraftingGridHelper createCraftingGridHelper() { return new ICraftingGridHelper(); }
    public IDrawable getRecipeArrow() { return (guiGraphics, x, y) -> { }; }
    public IDrawable createDrawableItemLike(ItemLike item) { return (guiGraphics, x, y) -> { }; }
}
