// Minecraft stand-in.
package net.minecraft.world.inventory;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
public record CraftingContainer(CraftingInput asCraftInput) implements Container {
    public CraftingContainer(int width, int height, List<ItemStack> items) { this(new CraftingInput(width, height, List.copyOf(items))); }
}
