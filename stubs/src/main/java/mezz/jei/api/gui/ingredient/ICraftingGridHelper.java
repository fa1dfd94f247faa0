// JEI stand-in.
package mezz.jei.api.gui.ingredient;
import java.util.List;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import net.minecraft.world.item.crafting.Ingredient;
public class ICraftingGridHelper {
    public void createAndSetIngredients(IRecipeLayoutBuilder builder, List<Ingredient> ingredients, int width, int height) {
        for (int i = 0; i < ingredients.size(); i++) {
            // Width and height are ignored here; slots always fill three 18-pixel columns.
            builder.addInputSlot(i % 3 * 18, i / 3 * 18).addItemStacks(List.of(ingredients.get(i).getItems()));
        }
    }
}
