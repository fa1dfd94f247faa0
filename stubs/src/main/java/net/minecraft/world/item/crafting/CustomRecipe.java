// Minecraft stand-in.
package net.minecraft.world.item.crafting;
public abstract class CustomRecipe implements CraftingRecipe {
    /**
     * The category is ignored here; the public class stores it.
     */
    public CustomRecipe(CraftingBookCategory category) { }
}
